/*
 * Final permission outcome: an all-granted flag, then the granted and denied lists.
 */
package callback

interface PermissionCallback {
    fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>)
}
