/*
 * Declares a router-provided service contract for the current user: a logout, a refresh of the
 * user data, and string getters for profile fields such as uid, phone, level and the child account
 * name.
 */
package com.tellatec.serviceinterface.interfacc

import com.alibaba.android.arouter.facade.template.IProvider

interface IUserInfoService : IProvider {
    /**
     * 退出登录
     */
    fun logout()

    /**
     * 刷新用户信息
     */
    fun refreshUserInfo()

    fun getUid(): String

    fun getUserName(): String

    fun getPhone(): String

    fun getEmail(): String

    fun getAvatar(): String

    fun getNickname(): String

    fun getGender(): String

    fun getBirthday(): String

    fun getCity(): String

    fun getAddress(): String

    fun getSignature(): String

    fun getLevel(): String

    fun getGrade(): String

    fun getUserNo(): String

    fun getRealname(): String

    /**
     * 当前登录的孩子账号名
     */
    fun getChildAccount(): String
}
