/*
 * Sets a TextView's colour; color is a packed ARGB int, not a resource id.
 */
package lib.ui.view

import android.widget.TextView

object ViewUtils {
    fun setTextColor(view: TextView, color: Int) {
        view.setTextColor(color)
    }
}
