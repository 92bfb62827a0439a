/*
 * Click handler that receives the tapped View; it has one method.
 */
package click

import android.view.View

interface OnViewClickListener {
    fun onViewClick(v: View)
}
