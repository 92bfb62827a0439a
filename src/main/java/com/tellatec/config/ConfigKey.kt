package com.tellatec.config

/**
 * One requested config key with the version the app holds ("" for none yet).
 */
data class ConfigKey(val key: String, val modify_ver: String)
