/*
 * Shows a PermissionX rationale dialog that lists the Android permission groups behind the
 * requested permissions, one row per group. onCreate inflates the layout, sets the message and
 * then calls showPermissionGroups. That method looks up each permission in a fixed
 * permission-to-group map and adds a row the first time it meets a group, using shownGroups to
 * skip repeats. Finally onCreate widens the window. The overrides give the library the inflated
 * buttons and the permission list, which is returned unchanged.
 */
package permission.ui

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import com.tellatec.archservice.R
import com.tellatec.archservice.databinding.PermissionDialogLayoutBinding
import com.tellatec.archservice.databinding.PermissionItemBinding
import com.permissionx.guolindev.dialog.RationaleDialog

class PermissionRationaleDialog(
    context: Context,
    private val message: String,
    private val permissions: List<String>
) : RationaleDialog(context, R.style.PermissionxDialog) {
    /**
     * Holds the message text, the permissions container and both buttons of the inflated layout.
     */
    private lateinit var binding: PermissionDialogLayoutBinding
    //权限与权限组的映射
    private val permissionGroups = mapOf(
        Manifest.permission.READ_CALENDAR to Manifest.permission_group.CALENDAR,
        Manifest.permission.WRITE_CALENDAR to Manifest.permission_group.CALENDAR,

        Manifest.permission.READ_CALL_LOG to Manifest.permission_group.CALL_LOG,
        Manifest.permission.WRITE_CALL_LOG to Manifest.permission_group.CALL_LOG,
        Manifest.permission.PROCESS_OUTGOING_CALLS to Manifest.permission_group.CALL_LOG,

        Manifest.permission.CAMERA to Manifest.permission_group.CAMERA,

        Manifest.permission.READ_CONTACTS to Manifest.permission_group.CONTACTS,
        Manifest.permission.WRITE_CONTACTS to Manifest.permission_group.CONTACTS,
        Manifest.permission.GET_ACCOUNTS to Manifest.permission_group.CONTACTS,

        Manifest.permission.ACCESS_FINE_LOCATION to Manifest.permission_group.LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION to Manifest.permission_group.LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION to Manifest.permission_group.LOCATION,

        Manifest.permission.RECORD_AUDIO to Manifest.permission_group.MICROPHONE,

        Manifest.permission.READ_PHONE_STATE to Manifest.permission_group.PHONE,
        Manifest.permission.READ_PHONE_NUMBERS to Manifest.permission_group.PHONE,
        Manifest.permission.CALL_PHONE to Manifest.permission_group.PHONE,
        Manifest.permission.ANSWER_PHONE_CALLS to Manifest.permission_group.PHONE,
        Manifest.permission.ADD_VOICEMAIL to Manifest.permission_group.PHONE,
        Manifest.permission.USE_SIP to Manifest.permission_group.PHONE,
        Manifest.permission.ACCEPT_HANDOVER to Manifest.permission_group.PHONE,

        Manifest.permission.BODY_SENSORS to Manifest.permission_group.SENSORS,
        Manifest.permission.ACTIVITY_RECOGNITION to Manifest.permission_group.ACTIVITY_RECOGNITION,

        Manifest.permission.SEND_SMS to Manifest.permission_group.SMS,
        Manifest.permission.RECEIVE_SMS to Manifest.permission_group.SMS,
        Manifest.permission.READ_SMS to Manifest.permission_group.SMS,
        Manifest.permission.RECEIVE_WAP_PUSH to Manifest.permission_group.SMS,
        Manifest.permission.RECEIVE_MMS to Manifest.permission_group.SMS,

        Manifest.permission.READ_EXTERNAL_STORAGE to Manifest.permission_group.STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE to Manifest.permission_group.STORAGE,
        Manifest.permission.ACCESS_MEDIA_LOCATION to Manifest.permission_group.STORAGE
    )

    /**
     * Keeps each group to one row. For example, READ_CONTACTS and WRITE_CONTACTS both map to
     * CONTACTS, so only the first of them adds a row.
     */
    private val shownGroups = HashSet<String>()
    // 显示每个权限组
    private fun showPermissionGroups() {
        // Goes through permissions in the given order, so rows appear in the order in which each
        // group is first met.
        for (permission in permissions) {
            // Null for any permission that is not a key of permissionGroups, so such permissions
            // get no row.
            val groupName = permissionGroups[permission]
            groupName?.let { group ->
                if (!shownGroups.contains(group)) {
                    // Uses the container for layout parameters but does not attach the row, so the
                    // addView call below attaches it exactly once.
                    val itemBinding = PermissionItemBinding.inflate(layoutInflater, binding.permissionsLayout, false)
                    // Takes the label from the system's PermissionGroupInfo.
                    // getPermissionGroupInfo throws NameNotFoundException if the platform does not
                    // know the group name.
                    itemBinding.root.text =
                        context.packageManager.getPermissionGroupInfo(group, 0).loadLabel(
                            context.packageManager
                        )
                    binding.permissionsLayout.addView(itemBinding.root)
                    // Marked only after the row is added, so a failed label lookup leaves the
                    // group unmarked.
                    shownGroups.add(group)
                }
            }
        }
    }
    override fun getNegativeButton(): View {
        return binding.negativeBtn
    }

    /**
     * Every permission passed in is returned, including those that produced no row because they
     * have no group.
     */
    override fun getPermissionsToRequest(): List<String> {
        return permissions
    }

    override fun getPositiveButton(): View {
        return binding.positiveBtn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so getNegativeButton(), getPositiveButton() and showPermissionGroups must not run before this line.
        binding = PermissionDialogLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.messageText.text = message
        showPermissionGroups()

        // Width is 80% of the screen width in pixels, truncated. For example, 1080 px gives 864.
        // The height stays at the window's current layout height.
        val dialogWidth = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
        window?.let {
            it.setLayout(dialogWidth, it.attributes.height)
        }
    }
}
