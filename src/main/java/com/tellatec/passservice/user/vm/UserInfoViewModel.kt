/*
 * Runs the user-profile network calls for screens and exposes each outcome as read-only LiveData.
 * Every request goes through launch from BaseViewModel, with a success block that posts the
 * repository result and an error block that toasts or logs the message. updateUserInfo also drives
 * the inherited loading state, while the avatar, token and role-creation calls toggle the
 * inherited dialog flag. When no roleId is passed, profile updates are also stored through
 * UserInfoManager. The last three methods build selectable lists synchronously from UserInfoConfig
 * maps without any request.
 */
package com.tellatec.passservice.user.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.commonservice.AppOptions.UserInfoConfig
import util.Logger
import utils.ToastUtils
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.passservice.user.data.datasource.UserInfoRepo
import com.tellatec.passservice.user.data.model.AreaListResponse
import com.tellatec.passservice.user.data.model.CreateRoleResponse
import com.tellatec.passservice.user.data.model.DefaultAvatarListResponse
import com.tellatec.passservice.user.data.model.GradeListResponse
import com.tellatec.passservice.user.data.model.SelectItemModel
import com.tellatec.image.data.model.TempTokenResponse
import com.tellatec.passservice.user.data.model.UserInfoResponse
import com.tellatec.uicomponent.view.LoadState

class UserInfoViewModel : BaseViewModel() {

    /**
     * Tag passed to Logger.f by the update and role-creation error handlers.
     */
    private val TAG = "UserInfoViewModel"

    /**
     * 用户信息返回结果
     */
    private val _userInfoResult = MutableLiveData<UserInfoResponse>()
    /**
     * Each result pairs a private MutableLiveData written only in this class with a LiveData
     * getter, so observers can read but not post.
     */
    val userInfoResult: LiveData<UserInfoResponse>
        get() = _userInfoResult

    /**
     * 保存用户信息返回结果
     */
    private val _saveInfoResult = MutableLiveData<UserInfoResponse>()
    val saveInfoResult: LiveData<UserInfoResponse>
        get() = _saveInfoResult

    /**
     * 获取临时token返回结果
     */
    private val _tempTokenResult = MutableLiveData<TempTokenResponse>()
    val tempTokenResult: LiveData<TempTokenResponse>
        get() = _tempTokenResult

    /**
     * 更新用户头像返回结果
     */
    private val _avatarResult = MutableLiveData<Boolean>()
    /**
     * Only ever set to true; see updateUserAvatar.
     */
    val avatarResult: LiveData<Boolean>
        get() = _avatarResult

    /**
     * 创建角色返回结果
     */
    private val _createChildInfo = MutableLiveData<CreateRoleResponse>()
    val createChildInfo: LiveData<CreateRoleResponse>
        get() = _createChildInfo

    /**
     * 默认头像列表
     */
    private val _defaultAvatarList = MutableLiveData<DefaultAvatarListResponse.AvatarData>()
    val defaultAvatarList: LiveData<DefaultAvatarListResponse.AvatarData>
        get() = _defaultAvatarList


    /**
     * 年级列表
     */
    private val _gradeList = MutableLiveData<GradeListResponse>()
    val gradeList: LiveData<GradeListResponse>
        get() = _gradeList

    /**
     * 地址列表
     */
    private val _areaList = MutableLiveData<AreaListResponse>()
    val areaList: LiveData<AreaListResponse>
        get() = _areaList

    /**
     * 获取用户信息
     * @param roleId
     */
    fun getUserInfo(roleId: String) {
        launch({
            val result = UserInfoRepo.getUserInfo(roleId)
            _userInfoResult.value = result
        }, {
            // A failure only toasts; userInfoResult keeps its last value and the loading state is
            // not touched.
            ToastUtils.d(it.message)
        })
    }

    /**
     * 更新用户信息
     * @param token
     */
    fun updateUserInfo(params: MutableMap<String, String>, token: String = "", roleId: String = "") {
        launch({
            // LOADING is set before the request, and CONTENT only after the result is posted, so
            // observers that react to CONTENT find saveInfoResult already filled.
            _loadingState.value = LoadState.LOADING
            val result = UserInfoRepo.updateUserInfo(params, token, roleId)
            // With the default empty roleId the returned info is also stored via UserInfoManager;
            // with a roleId it is only posted to saveInfoResult.
            if (roleId.isEmpty()) {
                UserInfoManager.saveUserInfo(result)
            }
            _saveInfoResult.value = result
            _loadingState.value = LoadState.CONTENT
        }, {
            Logger.f(TAG, "error=${it.message}")
            ToastUtils.d(it.message)
            // Every failure in the block, not only network ones, ends in NET_ERROR.
            _loadingState.value = LoadState.NET_ERROR
        })
    }

    /**
     * 获取临时token
     * @param params
     */
    fun getTempToken(params: MutableMap<String, String>) {
        this.launch({
            val result = UserInfoRepo.getTempToken(params)
            _tempTokenResult.value = result
        }, {
            // Failure is only logged and the dialog hidden; tempTokenResult is not posted, so
            // observers waiting for a token get no callback.
            Logger.e("-----获取临时token失败：${it.message}")
            showLoadingDialog(false)
        })
    }


    /**
     * 更新头像
     * @param params
     */
    fun updateUserAvatar(params: MutableMap<String, String>, roleId: String = "") {
        launch({
            // Calls the same repository update as updateUserInfo, with an empty token and the same
            // roleId rule for caching.
            val result = UserInfoRepo.updateUserInfo(params, "", roleId)
            if (roleId.isEmpty()) {
                UserInfoManager.saveUserInfo(result)
            }
            showLoadingDialog(false)
            // Success posts true. A failure shows the error and hides the dialog but posts nothing,
            // because the observer takes any post as a saved avatar.
            _avatarResult.value = true
        }, {
            Logger.f(TAG, "error=${it.message}")
            ToastUtils.d(it.message)
            showLoadingDialog(false)
        })
    }

    /**
     * 获取默认头像列表
     * @param token
     */
    fun getDefaultAvatarList(token: String = "") {
        launch({
            val data = UserInfoRepo.getDefaultAvatarList(token)
            // Errors are only toasted, so the previous avatar list stays in place.
            _defaultAvatarList.value = data
        }, {
            ToastUtils.d(it.message)
        })
    }

    /**
     * 加载年级列表
     */
    fun getGradeList(token: String = "") {
        launch({
            val result = UserInfoRepo.getGradeList(token)
            _gradeList.value = result
        }, {
            // As with the other list loads, errors are only toasted and the previous list stays.
            ToastUtils.d(it.message)
        })
    }

    /**
     * 加载地址列表
     */
    fun loadAreaList() {
        launch({
            val result = UserInfoRepo.getAreaList()
            _areaList.value = result
        }, {
            ToastUtils.d(it.message)
        })
    }

    /**
     * 显示加载提示框
     * @param isShow Boolean
     */
    fun showLoadingDialog(isShow: Boolean) {
        // The flag is set inside launch with an empty error block, so nothing is reported if this
        // step fails.
        launch({
            _showDialog.value = isShow
        }, {
        })
    }

    /**
     * 创建角色
     * @param params Map<String, String>
     */
    fun createChildInfo(token: String, params: MutableMap<String, String>) {
        launch({
            // The dialog is raised before the request and lowered on both paths, so a thrown error
            // does not leave it showing.
            _showDialog.value = true
            val result = UserInfoRepo.createChildInfo(token, params)
            _createChildInfo.value = result
            _showDialog.value = false
        }, {
            Logger.f(TAG, "error=${it.message}")
            ToastUtils.d(it.message)
            _showDialog.value = false
        })
    }

    /**
     * 获取年级列表
     * @param currentGradeId String
     */
    fun getGradeData(currentGradeId: String): List<SelectItemModel> {
        // Builds one item per map entry in the map's iteration order, and an item is selected when
        // its key equals currentGradeId. Example: keys a, b, c with currentGradeId b give three
        // items with only the second selected. An id that matches no key leaves every item
        // unselected.
        val list = mutableListOf<SelectItemModel>()
        for (map in UserInfoConfig.gradeMap) {
            list.add(SelectItemModel(map.key, map.value, map.key == currentGradeId))
        }

        return list
    }

    /**
     * 获取年级列表
     * @param currentGradeId String
     */
    fun getGraderData(currentGradeId: String): List<SelectItemModel> {
        // Same construction as getGradeData but over graderMap, still matching keys against
        // currentGradeId.
        val list = mutableListOf<SelectItemModel>()
        for (map in UserInfoConfig.graderMap) {
            list.add(SelectItemModel(map.key, map.value, map.key == currentGradeId))
        }

        return list
    }

    /**
     * 获取学段列表
     * @param currentStudyId String
     */
    fun getStudyData(currentStudyId: String): List<SelectItemModel> {
        // Same pattern over studyMap, matching keys against currentStudyId.
        val list = mutableListOf<SelectItemModel>()
        for (map in UserInfoConfig.studyMap) {
            list.add(SelectItemModel(map.key, map.value, map.key == currentStudyId))
        }

        return list
    }
}
