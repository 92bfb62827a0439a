/*
 * Checks the share card and the creations list against the test backend. The card opens at
 * /mine/share with a word id and the home-jump flag. Each card test waits until the content text
 * is filled before clicking share or download. Sharing must stop at the WeChat-installed check.
 * Saving needs storage permissions granted on the shadow application, and then a non-empty jpg
 * must exist in the DCIM Camera folder.
 */
package com.tellatec.minebusiness

import android.Manifest
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.minebusiness.ui.MyCreationActivity
import com.tellatec.minebusiness.ui.ShareActivity
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.waitFor
import com.tellatec.passservice.waitForStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.BackendRule
import java.io.File

/** The share card (ShareActivity, /mine/share) and my creations (MyCreationActivity, /mine/mycreation). */
@RunWith(RobolectricTestRunner::class)
class ShareJobTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun start() = startMineApp()

    @Test
    fun aWordCardIsSharedOnlyWithWeChatInstalled() {
        loggedIn(backend, "13800000041", name = "小明")
        val card = openRoute("/mine/share", ShareActivity::class.java) {
            withString("wordId", "1")
            withBoolean("isHomeJump", true)
        }
        // Content loads asynchronously, so empty text means the card is not filled yet.
        waitFor("the card") { card.findViewById<TextView>(R.id.tv_share_content).text.isNotEmpty() }
        assertEquals("春风吹绿了河边的柳树。", card.findViewById<TextView>(R.id.tv_share_content).text.toString())
        // The card title is built from the name passed to loggedIn.
        assertEquals("小明的词语卡片", card.findViewById<TextView>(R.id.tv_share_name).text.toString())

        card.findViewById<View>(R.id.iv_share_wx).performClick()
        // Robolectric's package manager has no WeChat package, so the share click must end at this
        // toast.
        waitFor("the WeChat check") { ShadowToast.getTextOfLatestToast() == "尚未安装微信!" }
    }

    @Test
    fun aCreationOpensItsShareCard() {
        loggedIn(backend, "13800000042")
        val creations = openRoute("/mine/mycreation", MyCreationActivity::class.java)
        val list = creations.findViewById<RecyclerView>(R.id.rv_my_creation)
        // The creations list is read right away, without waiting, and must hold 4 items.
        assertEquals(4, list.adapter!!.itemCount)
        list.row(0).findViewById<View>(R.id.item_click_layout).performClick()
        waitForStart(ShareActivity::class.java)
    }

    @Test
    fun aWordCardIsSavedToTheAlbumWithTheStoragePermission() {
        loggedIn(backend, "13800000043")
        // Granted before the card opens, so the download finds both permissions already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val card = openRoute("/mine/share", ShareActivity::class.java) {
            withString("wordId", "1")
            withBoolean("isHomeJump", true)
        }
        waitFor("the card") { card.findViewById<TextView>(R.id.tv_share_content).text.isNotEmpty() }

        card.findViewById<View>(R.id.iv_share_download).performClick()
        waitFor("the saved toast") { ShadowToast.getTextOfLatestToast() == "图片已保存到相册" }
        val album = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
        // listFiles returns null when the folder does not exist, and the !! then fails the test.
        assertTrue(album.listFiles()!!.any { it.name.endsWith(".jpg") && it.length() > 0 })
    }
}
