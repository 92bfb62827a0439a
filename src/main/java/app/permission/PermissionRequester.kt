/*
 * Sorts requested permissions into a runtime set and a special set, then wraps both sets and the
 * host activity or fragment in a PermissionRequest. Membership in
 * PermissionManifest.specialPermissions() decides the set. Background location is moved to the
 * runtime set on Android 10, and on Android 11 when the app targets below 11.
 */
package app.permission

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import permissionmanifest.PermissionManifest
import permissionrequest.PermissionRequest

class PermissionRequester {
    /**
     * Each constructor sets exactly one of activity or fragment; the other stays null.
     */
    var activity: FragmentActivity? = null
    var fragment: Fragment? = null

    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    fun createRequest(permissions: List<String>): PermissionRequest {
        // Sets drop duplicate names in the input.
        val runtimePermissions = mutableSetOf<String>()
        val backgroundPermissions = mutableSetOf<String>()
        val sdkVersion = Build.VERSION.SDK_INT
        val targetSdkVersion = if (activity != null) {
            activity!!.applicationInfo.targetSdkVersion
        } else {
            // The fragment must be attached to a context here, or the !! throws.
            fragment!!.context!!.applicationInfo.targetSdkVersion
        }
        permissions.forEach {
            if (PermissionManifest.specialPermissions().contains(it)) {
                backgroundPermissions.add(it)
            } else {
                runtimePermissions.add(it)
            }
        }

        // Android 10，或 Android 11 且 targetSdkVersion 低于 Android 11 时，后台定位权限与普通权限一起申请
        if (backgroundPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")
            && (sdkVersion == Build.VERSION_CODES.Q || (sdkVersion == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R))) {
            // Example: a device on SDK 30 with target 29 moves background location into the
            // runtime set; with target 30, or on SDK 31, it stays special.
            backgroundPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
            runtimePermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
        }
        return PermissionRequest(activity, fragment, runtimePermissions, backgroundPermissions)
    }

    fun createRequestFor(vararg permissions: String): PermissionRequest = createRequest(permissions.toList())

}
