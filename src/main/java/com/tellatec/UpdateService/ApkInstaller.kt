/*
 * Builds intents that hand a downloaded APK to the system installer or reopen the current app, and
 * checks that an APK is signed like the installed app. installIntent is the shared core:
 * installPendingIntent wraps it for a notification and install starts it at once, both using the
 * application from AppHolder. checkSignature reads the first signer of the installed package and
 * of the archive through signatureFlags and firstSignature, which choose the API 28+
 * signing-certificate path or the older signatures array, and compares digests of the two.
 */
package com.tellatec.UpdateService

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import common.AppHolder
import app.hash.HashUtils
import java.io.File

/**
 * Интенты установки APK и проверка подписи.
 */
object ApkInstaller {

    fun installIntent(file: File): Intent {
        val app = AppHolder.getInstance().app
        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= 24) {
            // Assigning flags replaces earlier ones; NEW_TASK is added later with addFlags, so
            // both stay set.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(FileProvider.getUriForFile(app, fileProviderAuthority(), file), "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        // NEW_TASK is needed because callers start this intent from the application context, not
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    fun installPendingIntent(downloadPath: String, requestCode: Int): PendingIntent {
        val intent = installIntent(File(downloadPath))
        return PendingIntent.getActivity(AppHolder.getInstance().app, requestCode, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    fun launchPendingIntent(requestCode: Int): PendingIntent {
        val app = AppHolder.getInstance().app
        // getLaunchIntentForPackage returns null when the package has no launcher activity; the
        // safe calls then skip every change.
        val launchIntentForPackage = app.packageManager.getLaunchIntentForPackage(app.packageName)
        launchIntentForPackage?.action = Intent.ACTION_VIEW
        launchIntentForPackage?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        launchIntentForPackage?.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        launchIntentForPackage?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_UPDATE_CURRENT lets a pending intent already held under the same request code take
        // this intent's contents.
        return PendingIntent.getActivity(AppHolder.getInstance().app, requestCode, launchIntentForPackage, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Сравнивает подпись APK с подписью установленного приложения.
     */
    fun checkSignature(file: File?): Boolean {
        val app = AppHolder.getInstance().app
        // A null or missing file returns false without querying the package manager.
        if (file != null && file.exists()) {
            var matches = false
            try {
                // Any exception here, such as an unparsable archive, is printed and leaves matches
                // false.
                val signature = firstSignature(app.packageManager.getPackageInfo(app.packageName, signatureFlags()))
                val packageArchiveInfo = app.packageManager
                    .getPackageArchiveInfo(file.absolutePath, signatureFlags())
                val apkSignature = packageArchiveInfo?.let { firstSignature(it) }
                if (signature != null && apkSignature != null) {
                    // Only the first signer of each side is compared; the digests are compared
                    // with ==, which in Kotlin is structural equality.
                    matches = HashUtils.digest(signature.toByteArray()) == HashUtils.digest(apkSignature.toByteArray())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return matches
        }
        return false
    }

    private fun signatureFlags(): Int {
        return if (Build.VERSION.SDK_INT >= 28) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
    }

    private fun firstSignature(info: PackageInfo): Signature? {
        if (Build.VERSION.SDK_INT >= 28) {
            // If signingInfo is null or lists no signers, the code falls through to the older
            // signatures array.
            val signers = info.signingInfo?.apkContentsSigners
            if (!signers.isNullOrEmpty()) {
                return signers[0]
            }
        }
        return info.signatures?.firstOrNull()
    }

    fun fileProviderAuthority(): String {
        // Must match the FileProvider authority declared in the manifest, or installIntent fails
        // on API 24 and later.
        return AppHolder.getInstance().app.packageName + ".fileprovider"
    }

    fun install(file: File) {
        AppHolder.getInstance().app.startActivity(installIntent(file))
    }
}
