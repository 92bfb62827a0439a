/*
 * Collects permission settings on a fluent object and passes them to PermissionX only when request
 * is called with a result callback; the setters, request() and build() just store state and return
 * this. The request(lambda) overload copies the stored permissions, the explain-first flag and the
 * two optional callbacks onto the builder from the mediator. Before the app's callbacks see a
 * PermissionX scope, it wraps each one in PermissionDialog or PermissionDialogScope. The
 * PermissionCallback, callback and onResult entry points all end in that overload. Settings are
 * never cleared, so a second request reuses everything set before.
 */
package app.permission

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import callback.PermissionCallback
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import permission.PermissionDialog
import permission.PermissionDialogScope

/**
 * Runtime permission request on PermissionX: pick the permissions, optionally explain before
 * asking, handle the permissions denied for good, then get the result. The request starts at
 * request(callback), callback(...) or onResult(...).
 */
class PermissionRequest private constructor(private val mediator: PermissionMediator) {

    /**
     * Insertion-ordered and without duplicates: permissions("a", "b") followed by permission("a")
     * still sends [a, b].
     */
    private val permissions = LinkedHashSet<String>()
    private var explainBeforeRequest = false
    /**
     * A null callback means that step is never registered with PermissionX.
     */
    private var explainReason: ((PermissionDialog, List<String>, Boolean) -> Unit)? = null
    private var forwardToSettings: ((PermissionDialogScope, List<String>) -> Unit)? = null

    /**
     * Each factory and alias builds a new, empty request around PermissionX.init for that activity
     * or fragment.
     */
    companion object {
        @JvmStatic
        fun with(activity: FragmentActivity) = PermissionRequest(PermissionX.init(activity))

        @JvmStatic
        fun with(fragment: Fragment) = PermissionRequest(PermissionX.init(fragment))

        @JvmStatic
        fun init(activity: FragmentActivity) = with(activity)

        @JvmStatic
        fun init(fragment: Fragment) = with(fragment)

        @JvmStatic
        fun from(activity: FragmentActivity) = with(activity)

        @JvmStatic
        fun from(fragment: Fragment) = with(fragment)

        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean = PermissionX.isGranted(context, permission)

        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean = isGranted(context, permission)
    }

    /**
     * Adds to what is already chosen; nothing removes an entry.
     */
    fun permissions(list: List<String>): PermissionRequest {
        permissions.addAll(list)
        return this
    }

    fun permissions(vararg list: String): PermissionRequest = permissions(list.toList())

    fun permission(permission: String): PermissionRequest = permissions(listOf(permission))

    /**
     * Goes through permissions(list), so earlier entries are kept.
     */
    fun setPermissions(list: List<String>): PermissionRequest = permissions(list)

    fun build(): PermissionRequest = this

    /**
     * Only sets a flag; it reaches PermissionX inside request(lambda).
     */
    fun explainReasonBeforeRequest(): PermissionRequest {
        explainBeforeRequest = true
        return this
    }

    fun explainBeforeRequest(): PermissionRequest = explainReasonBeforeRequest()

    fun rationale(): PermissionRequest = explainReasonBeforeRequest()

    /** The Boolean is true when called before the system asks, false after a denial. */
    fun onExplainRequestReason(callback: (PermissionDialog, List<String>, Boolean) -> Unit): PermissionRequest {
        explainReason = callback
        return this
    }

    /**
     * These aliases share one field, so the last explain callback set is the one used.
     */
    fun onExplainReason(callback: (PermissionDialog, List<String>, Boolean) -> Unit) = onExplainRequestReason(callback)

    fun onRationale(callback: (PermissionDialog, List<String>, Boolean) -> Unit) = onExplainRequestReason(callback)

    fun showRationale(callback: (PermissionDialog, List<String>, Boolean) -> Unit) = onExplainRequestReason(callback)

    fun onForwardToSettings(callback: (PermissionDialogScope, List<String>) -> Unit): PermissionRequest {
        forwardToSettings = callback
        return this
    }

    /**
     * Both aliases overwrite the same forward-to-settings callback.
     */
    fun onDenied(callback: (PermissionDialogScope, List<String>) -> Unit) = onForwardToSettings(callback)

    fun onForeverDenied(callback: (PermissionDialogScope, List<String>) -> Unit) = onForwardToSettings(callback)

    /** The request is set up; it starts with onResult. */
    fun request(): PermissionRequest = this

    fun onResult(callback: (Boolean, List<String>, List<String>) -> Unit) = request(callback)

    /**
     * Adapts the PermissionCallback interface to the lambda overload and passes the three values
     * on unchanged.
     */
    fun request(callback: PermissionCallback) = request { allGranted, granted, denied ->
        callback.onResult(allGranted, granted, denied)
    }

    fun callback(callback: PermissionCallback) = request(callback)

    fun request(callback: (Boolean, List<String>, List<String>) -> Unit) {
        // Takes a snapshot of the set in insertion order, so later additions do not reach this
        // builder.
        val builder = mediator.permissions(permissions.toList())
        if (explainBeforeRequest) {
            builder.explainReasonBeforeRequest()
        }
        // Wraps the PermissionX scope so the app callback works with PermissionDialog; the denied
        // list and the flag pass through as they are.
        explainReason?.let { explain ->
            builder.onExplainRequestReason(ExplainReasonCallbackWithBeforeParam { scope, deniedList, beforeRequest ->
                explain(PermissionDialog(scope), deniedList, beforeRequest)
            })
        }
        forwardToSettings?.let { forward ->
            builder.onForwardToSettings(ForwardToSettingsCallback { scope, deniedList ->
                forward(PermissionDialogScope(scope), deniedList)
            })
        }
        // PermissionX's final answer goes straight to the caller's lambda.
        builder.request(RequestCallback { allGranted, grantedList, deniedList ->
            callback(allGranted, grantedList, deniedList)
        })
    }
}
