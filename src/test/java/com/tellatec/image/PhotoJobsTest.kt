/*
 * Checks four image jobs under Robolectric with native graphics, so bitmaps are really drawn,
 * encoded and decoded: crop and upload, pick and compress, the clone guide state, and the
 * save-image dialog. Each test reads back what the app sent through `backend.area(...)` or the
 * repository and compares it with what it expects. `picture` writes gradient PNGs into the cache
 * directory, and tests pass them to activities as file URIs. JUnit builds a new test object for
 * each method, so each test gets its own `BackendRule`.
 */
package com.tellatec.image

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.net.Uri
import android.view.View
import backend.ImageEndpoints
import com.tellatec.image.clip.ClipImageActivity
import com.tellatec.image.clip.FirstActivity
import com.tellatec.image.data.repo.ImageSelectRepo
import com.tellatec.passservice.loggedIn
import com.tellatec.passservice.waitFor
import component.event.EventDispatcher
import component.imageselect.matisse.internal.ui.widget.NewNoteSaveImageDialog
import event.EventListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.BackendRule
import java.io.File

/** Cropping and uploading a face photo, picking a photo, the clone state and the save-image dialog, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoJobsTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * This is a getter, so the application is looked up again on each use, since Robolectric
     * creates one per test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun croppingAndUploadingPutsTheFileOnTheStandInUnderItsKey() {
        // The returned role's userId is the prefix the upload key must carry, checked below.
        val role = loggedIn(backend, "13800000041")
        // The image is 800x600 and not square, so the square check at the end proves the crop
        // actually changed it.
        val photo = picture(File(app.cacheDir, "face.png"), 800, 600)
        val intent = Intent(app, ClipImageActivity::class.java).setData(Uri.fromFile(photo)).putExtra("type", 1)
        // `setup()` runs create, start and resume, so the OK button exists before it is clicked.
        val clip = Robolectric.buildActivity(ClipImageActivity::class.java, intent).setup().get()

        clip.findViewById<View>(com.tellatec.archservice.R.id.bt_ok).performClick()
        // The click starts work off the main thread, so the test polls until the screen finishes,
        // which comes after its result is set.
        waitFor("the crop's upload and report") { clip.isFinishing }

        val result = shadowOf(clip)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val key = result.resultIntent.getStringExtra("imgKey")!!
        // The key is passed as the assertion message, so a failure shows the key that came back.
        assertTrue(key, key.startsWith("digital/${role.userId}/") && key.endsWith(".png"))
        val cropped = File(result.resultIntent.data!!.path!!)
        // The bytes stored under the key must equal the cropped file named by the result URI, so
        // the upload is that exact file.
        assertArrayEquals(cropped.readBytes(), backend.area(ImageEndpoints::class.java).uploads[key])
        val bitmap = BitmapFactory.decodeFile(cropped.path)
        assertEquals(bitmap.width, bitmap.height)
    }

    @Test
    fun aPickedPhotoComesBackCompressedUnderTheAskedSize() {
        // Permissions are granted before the click, so the screen goes straight to the picker
        // instead of waiting on a permission request.
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // At 4000x3000, scaling each side by a quarter gives the 1000x750 checked below, which
        // keeps the 4:3 ratio.
        val big = picture(File(app.cacheDir, "big.png"), 4000, 3000)
        val first = Robolectric.buildActivity(FirstActivity::class.java).setup().get()

        first.findViewById<View>(com.tellatec.archservice.R.id.photo).performClick()
        var picker: Intent? = null
        // `peekNextStartedActivityForResult` leaves the request queued; the loop keeps its intent
        // and stops once one exists.
        waitFor("the gallery picker") { shadowOf(first).peekNextStartedActivityForResult()?.let { picker = it.intent } != null }
        // This answers the picker's request with the big file, as if the gallery had returned it.
        shadowOf(first).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(big)))

        val crop = shadowOf(first).nextStartedActivity
        assertEquals(ClipImageActivity::class.java.name, crop.component!!.className)
        assertEquals(2, crop.getIntExtra("type", 0))
        val compressed = File(crop.data!!.path!!)
        // The limit is 1024 * 1024 = 1,048,576 bytes.
        assertTrue(compressed.length() <= 1024 * 1024)
        // `inJustDecodeBounds` makes `decodeFile` fill in only `outWidth` and `outHeight`, without
        // allocating pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(compressed.path, bounds)
        assertEquals(1000, bounds.outWidth)
        assertEquals(750, bounds.outHeight)
    }

    @Test
    fun theCloneStateLeavesTheGuideOnceTheSkipIsReported() {
        loggedIn(backend, "13800000043")
        // The repository calls are suspend functions, so `runBlocking` waits for each one. A
        // freshly logged-in user must start in the guide state and leave it once the skip has been
        // reported.
        assertTrue(runBlocking { ImageSelectRepo.getCloneState(mapOf()) }.isGuide())
        runBlocking { ImageSelectRepo.getReportCloneState(mapOf()) }
        assertFalse(runBlocking { ImageSelectRepo.getCloneState(mapOf()) }.isGuide())
    }

    @Test
    fun confirmingTheSaveImageDialogClosesItAndAsksForTheUpload() {
        val posted = ArrayList<Any?>()
        // This collects the data of every event posted under the id registered below.
        val listener = EventListener { posted.add(it.data) }
        // The dispatcher is a shared instance, so the listener is unregistered once the checks are
        // done.
        EventDispatcher.getInstance().register(-202, listener)
        var confirmed = false
        val dialog = NewNoteSaveImageDialog(Robolectric.buildActivity(Activity::class.java).setup().get())
        dialog.setDialogClickListener(object : NewNoteSaveImageDialog.DialogClickListener {
            override fun onConfirm() { confirmed = true }
        })
        dialog.show()
        dialog.findViewById<View>(com.tellatec.archservice.R.id.confirm_text).performClick()

        assertFalse(dialog.isShowing)
        assertTrue(confirmed)
        // Exactly one event must have been posted, and its data must be "UPLOAD".
        assertEquals(listOf("UPLOAD"), posted)
        EventDispatcher.getInstance().unregister(-202, listener)

        // over a screen that is closing it is not shown
        val closing = Robolectric.buildActivity(Activity::class.java).setup().get()
        // `finish()` makes `isFinishing` true, so the dialog below is shown over a closing
        // activity.
        closing.finish()
        val late = NewNoteSaveImageDialog(closing)
        late.show()
        assertFalse(late.isShowing)
    }

    /**
     * Draws a diagonal two-colour gradient over the whole bitmap, so the image is not one flat
     * colour, then writes it as PNG and returns the same file. PNG is lossless, so the quality
     * argument of 100 has no effect.
     */
    private fun picture(file: File, width: Int, height: Int): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply {
            shader = LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), 0xFF3366CC.toInt(), 0xFFFFCC33.toInt(), Shader.TileMode.CLAMP)
        }
        Canvas(bitmap).drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
