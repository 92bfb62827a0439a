package com.tellatec.passservice.user.data.model

/**
 * Row kinds of the profile lists.
 */
enum class UserInfoEnum {
    IMAGE, SELECT, SHOW, EDIT
}
