package testsupport

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The device is online, as a phone that starts the app is (Robolectric's default network has no internet). */
fun goOnline() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
}

/** Brings up the activity that the app started with that intent (see waitForStart in PassTestSupport). */
fun <T : Activity> launch(intent: Intent, type: Class<T>): T =
    Robolectric.buildActivity(type, intent).setup().get()

/** Lays the window out at phone size and returns the list's row at that position. */
fun item(activity: Activity, rv: RecyclerView, position: Int): View {
    layOut(activity.window.decorView)
    return rv.findViewHolderForAdapterPosition(position)!!.itemView
}

fun layOut(root: View) {
    shadowOf(Looper.getMainLooper()).idle()
    root.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
    )
    root.layout(0, 0, 1080, 1920)
}

/** The texts of the screen's TextViews, laid out. */
fun texts(activity: Activity): List<String> {
    layOut(activity.window.decorView)
    val out = mutableListOf<String>()
    fun walk(view: View) {
        if (view is TextView) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(activity.window.decorView)
    return out
}

fun findText(view: View, text: String): TextView? {
    if (view is TextView && view.text.toString() == text) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
    return null
}
