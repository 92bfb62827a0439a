package com.tellatec.archservice.data.net

/** A failure the server reported in its envelope (code other than success), with its message. */
class DException(val code: Int, val msg: String) : Exception(msg)
