package privacy

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.tellatec.passservice.R
import com.tellatec.passservice.databinding.DialogConsentAgreementBinding
import com.tellatec.passservice.login.LoginManager

/**
 * Asks for agreement to the login agreements (LoginManager.init2) while the box is unticked.
 */
object PrivacyDialogHelper {
    /**
     * Agreeing closes the dialog and runs onAgree; refusing closes it, and with isClose the screen
     * as well.
     */
    fun show(isClose: Boolean, context: Context, onAgree: () -> Unit) {
        val binding = DialogConsentAgreementBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context, R.style.MyDialog)
        dialog.setContentView(binding.root)
        binding.tvTitle.text = "用户协议与隐私政策"
        binding.tvAllPrivacy.text = "登录前请阅读并同意" + LoginManager.userProtocolTextList.joinToString("")
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
            if (isClose) (context as? Activity)?.finish()
        }
        binding.tvResume.setOnClickListener {
            dialog.dismiss()
            onAgree()
        }
        dialog.show()
    }
}
