/*
 * Shows a PermissionX rationale dialog built from a fixed layout and gives the library that
 * layout's two buttons and the unchanged permission list.
 */
package permission.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.tellatec.archservice.R
import com.permissionx.guolindev.dialog.RationaleDialog

class SpeechPermissionDialog(
    context: Context,
    private val message: String,
    private val permissions: List<String>
) : RationaleDialog(context,R.style.d_dialog) {
    /**
     * Both buttons are set in onCreate; getNegativeButton() and getPositiveButton() throw if called earlier.
     */
    private  lateinit var negativeBtn: TextView
    private  lateinit var positiveBtn: TextView
    override fun getNegativeButton(): View {
        return negativeBtn
    }

    override fun getPermissionsToRequest(): List<String> {
        return permissions
    }

    override fun getPositiveButton(): View {
        return positiveBtn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to come before the findViewById lookups below, because they search this layout.
        setContentView(R.layout.view_permissionx_speech_follow)
        negativeBtn = findViewById(R.id.tv_permissionx_negative)
        positiveBtn = findViewById(R.id.tv_permissionx_positive)

        // An empty message leaves the layout's own text in place, and a non-empty one replaces it.
        if (!TextUtils.isEmpty(message)) findViewById<TextView>(R.id.tv_permissionx_txt).text = message

    }
}
