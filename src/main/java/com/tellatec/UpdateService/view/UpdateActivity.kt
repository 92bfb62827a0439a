/*
 * Runs the update flow: it reads an UpdateEntity from the launching intent, shows an UpdateDialog
 * with its changelog, and on confirm starts the download through UpdateManager with itself as the
 * TransferCallback. A forced update keeps the activity open behind a non-cancelable progress
 * dialog, whose text onProgress updates. An optional update finishes the activity once the
 * download starts. onFailure tears down both dialogs and offers a retry dialog that restarts the
 * download as forced. mUploadDialog is shared with ChangelogBinder, which reads views from its
 * cache.
 */
package com.tellatec.UpdateService.view

import android.view.View
import android.widget.TextView
import com.tellatec.UpdateService.R
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.uicomponent.dialog.NormalDialogExt
import com.tellatec.UpdateService.UpdateManager
import com.tellatec.UpdateService.data.model.UpdateEntity
import component.event.EventDispatcher
import event.EventMessage
import transfer.callback.TransferCallback
import util.Logger
import utils.NetworkUtils
import utils.ToastUtils
import java.io.File

class UpdateActivity : BaseActivity(), TransferCallback {

    private var mDownloadProgressDialog: NormalDialogExt? = null
    private var mProgressTextView: TextView? = null
    private var mProgressContent: String? = null
    /**
     * Internal so ChangelogBinder can reach the dialog's cached views.
     */
    internal var mUploadDialog: UpdateDialog? = null
    private var mIsPaused: Boolean = false  //是否暂停

    override fun getLayout(): Any? {
        return 0
    }

    override fun initView() {
        val extras = intent.extras
        // Without the serializable "updateEntity" extra there is nothing to show, so the activity
        // finishes at once.
        val mCustomConfig: UpdateEntity? = extras?.getSerializable("updateEntity") as UpdateEntity?
        mCustomConfig?.let {
            showUpdateDialog(it)
        } ?: apply {
            finish()
        }
    }

    /**
     * 显示升级对话框
     */
    private fun showUpdateDialog(mCustomConfig: UpdateEntity) {
        val updateMsg: String = mCustomConfig.updateMsg
        val isForceUpdate: Boolean = mCustomConfig.isForceUpdate
        // The dialog is built only on the first call; later calls only show it again if it is
        // hidden.
        if (mUploadDialog == null) {
            // The pattern is the two characters backslash and n, not a newline. A message holding
            // "fix A\nfix B" with a literal backslash-n gives two changelog rows, and a message
            // without that sequence gives one row.
            val msgTipList = updateMsg.split("\\n")
            Logger.e("msgTipList === $msgTipList")
            Logger.e("msgTipList === $mCustomConfig")
            mUploadDialog = UpdateDialog(this)
                .withLayout(R.layout.layout_update_dialog_new1)
                .withCancelable(false)
                .withCanceledOnTouchOutside(false)
                .withContentReadyListener(ChangelogBinder(isForceUpdate, this, msgTipList))
            mUploadDialog?.let {
                // Clicks are wired on show because the views exist only after onCreate has set the
                // content view and ChangelogBinder has run.
                it.setOnShowListener {
                    val mEnsureBtn = mUploadDialog?.findCachedView<View>(R.id.ensure_button)
                    val mViewClose = mUploadDialog?.findCachedView<View>(R.id.mViewClose)
                    // ChangelogBinder makes the close view visible only for optional updates.
                    // Otherwise it keeps whatever visibility the layout gives it, and it gets no
                    // click handler here.
                    if (mViewClose != null && mViewClose.visibility == View.VISIBLE) {
                        mViewClose.setOnClickListener {
                            if (!isForceUpdate) {
                                EventDispatcher.getInstance().dispatch(EventMessage(1048711, null))
                            }
                            mUploadDialog?.cancel()
                            finish()
                        }
                    }
                    mEnsureBtn?.setOnClickListener {
                        if (!isForceUpdate) {
                            EventDispatcher.getInstance().dispatch(EventMessage(1048711, null))
                        }
                        downloadApk(isForceUpdate, mCustomConfig)
                    }
                }

            }
        }

        // The dialog is shown only while the activity is alive and the dialog is hidden. Any
        // exception from show() is caught and printed.
        if (!mUploadDialog!!.isShowing && !isFinishing && !isDestroyed) {
            try {
                mUploadDialog?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 升级APK
     */
    private fun downloadApk(isForceUpdate: Boolean, mCustomConfig: UpdateEntity) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(getString(R.string.toast_update_net_error))
        }

        mUploadDialog?.dismiss()

        // A progress dialog already on screen makes repeat presses return before a second download
        // is started.
        if (mDownloadProgressDialog != null && mDownloadProgressDialog!!.isShowing) return

        // Passing the activity as the callback routes progress and failure back to onProgress and
        // onFailure.
        UpdateManager.startDownload(isForceUpdate, this)

        //force update
        if (isForceUpdate) {
            if (mDownloadProgressDialog == null) {
                mDownloadProgressDialog = NormalDialogExt(this)
                    .withLayoutRes(R.layout.layout_progress_dialog)
                    .withCancelable(false)
                    .withCanceledOnTouchOutside(false)
            }

            //progress dialog
            mDownloadProgressDialog?.show()
            // The text view is fetched after show(). Until then mProgressTextView is null and
            // onProgress updates nothing.
            mProgressTextView = mDownloadProgressDialog?.findCachedView(R.id.progress_text_view)
        } else {
            // For optional updates the activity closes right after starting the download, so it
            // shows no progress.
            finish()
        }
    }



    override fun onSuccess(filePath: String, file: File) {
    }

    /**
     * Both dialogs are dismissed and nulled. A retry then builds a fresh progress dialog, and the
     * showing check in downloadApk does not return early.
     */
    override fun onFailure(errorCode: Int, errorMsg: String) {
        if (mDownloadProgressDialog != null) mDownloadProgressDialog?.dismiss()
        mDownloadProgressDialog = null
        if (mUploadDialog != null) mUploadDialog?.cancel()
        mUploadDialog = null

        var mErrorText = "$errorMsg，是否重新下载"
        var mButtonText = "重试"
        // Error code -2 gets an install-permission prompt with a continue button instead of the
        // retry wording.
        if (-2 == errorCode) {
            mErrorText = "请允许安装"
            mButtonText = "继续"
        }
        NormalDialogExt(this)
            .withLayoutRes(R.layout.layout_update_fail_dialog)
            .withCancelable(false)
            .withCanceledOnTouchOutside(false)
            .withText(R.id.dialog_normal_tv_sure, mButtonText)
            .withText(R.id.dialog_normal_tv_title, mErrorText)
            .withClickListener(R.id.dialog_normal_tv_sure) {
                //retry
                UpdateManager.getEntity()?.apply {
                    // A retry always runs as a forced update, so the progress dialog appears even
                    // if the first update was optional.
                    downloadApk(true, this)
                }
            }.show()
    }

    override fun onProgress(progress: Long, total: Long) {
        // When both values are positive, 512 of 2048 bytes gives 512 * 100 / 2048 = 25%.
        // Multiplying before the integer division keeps small fractions from rounding down to 0.
        mProgressContent = if (progress > 0 && total > 0) {
            "${progress * 100 / total}%"
        } else {
            "${progress * 100 / 16720299}%"
        }

        mProgressTextView?.setText(mProgressContent + "")
    }
}
