/*
 * Runs the app's start-up under Robolectric as a program: main runs StartRun through JUnitCore,
 * prints any failure traces and exits with 1 on failure. StartRun starts a fresh backend, writes
 * its URL into the app's preferences, marks the network online and launches the launcher activity.
 * It then loops for up to 20 steps. Each step idles, prints and screenshots the screen and any
 * showing dialog, destroys finished screens, accepts the privacy dialog and launches the next
 * recorded start.
 */
package start

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarex.ciyuan.R
import com.sysarex.ciyuan.splash.SplashActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.BackendRule
import testsupport.goOnline
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The README's start command: the app as a phone would start it, with Robolectric as the host. It starts the
 * backend stand-in, points the app at it through its own environment setting, launches the launcher activity
 * and follows each screen the start-up flow opens, printing its texts and writing a PNG of it to start.out.
 * On the first-run privacy dialog it presses "agree", as a user would. -Dstart.route opens an ARouter path
 * (with query extras) after start-up.
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(StartRun::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    /**
     * Output folder from -Dstart.out, target/start by default, created up front so PNG writes find
     * it.
     */
    private val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
    /**
     * Numbers the screenshots, so their file names sort in the order they were taken.
     */
    private var shots = 0

    @Test
    fun start() {
        val backend = Backend.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        BackendRule.pointAppAt(app, backend.baseUrl())
        println("backend stand-in at ${backend.baseUrl()}")
        // a phone that starts the app is online
        goOnline()

        var activity: Activity = launch(Intent(app, SplashActivity::class.java)
            .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        val seen = mutableSetOf<Activity>()
        // At most 20 steps, so a chain of screens cannot run forever; the loop also ends once no
        // new start is recorded.
        for (step in 0 until 20) {
            idle()
            val dialog = ShadowDialog.getLatestDialog()
            // A dialog is captured only while showing, since getLatestDialog may return one
            // already dismissed.
            show(activity, dialog?.takeIf { it.isShowing })
            seen += activity
            destroyFinished()
            // Only the privacy dialog is answered; after the click the next step idles before
            // looking for a started activity.
            if (dialog != null && dialog.isShowing && dialog.findViewById<View>(R.id.privacy_tv_confirm) != null) {
                println("-> agree to the privacy terms")
                dialog.findViewById<View>(R.id.privacy_tv_confirm).performClick()
                continue
            }
            // One recorded start is taken per step; none left means the flow has settled.
            val next = shadowOf(app).nextStartedActivity ?: break
            activity = launch(next)
        }
        System.getProperty("start.route")?.takeIf { it.isNotEmpty() }?.let { route ->
            println("-> open $route")
            // The route is parsed as a URI, so its query becomes extras; the last launched
            // activity is the context.
            ARouter.getInstance().build(android.net.Uri.parse(route)).navigation(activity)
            idle()
            // Only the first start that the route causes is launched and shown.
            shadowOf(app).nextStartedActivity?.let { activity = launch(it); idle(); show(activity, null) }
        }
        backend.stop()
    }

    private val running = mutableListOf<ActivityController<Activity>>()

    private fun launch(intent: Intent): Activity {
        println("-> start ${intent.component?.className}")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs the activity through create, start, resume and visible; its controller is
        // kept so destroyFinished can end its lifecycle later.
        return Robolectric.buildActivity(type, intent).setup().also { running += it }.get()
    }

    /** As the system does, a finished screen is paused, stopped and destroyed. */
    private fun destroyFinished() {
        // Filtering makes a copy first, so removing from running during forEach is allowed.
        running.filter { it.get().isFinishing }.forEach { running -= it; it.pause().stop().destroy() }
    }

    private fun idle() {
        // Each call gives 6 s of looper time in 600 ms rounds, with 100 ms real sleeps so other
        // threads, such as network calls, can finish.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            Thread.sleep(100)
        }
    }

    private fun show(activity: Activity, dialog: Dialog?) {
        println("== ${activity.javaClass.simpleName}${if (activity.isFinishing) " (finishing)" else ""}")
        val windows = listOfNotNull(activity.window.decorView, dialog?.window?.decorView)
        windows.forEach { root -> texts(root).forEach { println("   $it") } }
        windows.forEachIndexed { i, root ->
            if (root.width <= 0 || root.height <= 0) return@forEachIndexed
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // For example, the third shot, taken of SplashActivity's dialog, is named
            // 03-SplashActivity-dialog.png.
            val file = File(out, "%02d-%s%s.png".format(++shots, activity.javaClass.simpleName, if (i > 0) "-dialog" else ""))
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   [${file.path}]")
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // A hidden view is skipped with its whole subtree, and blank texts are dropped.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
