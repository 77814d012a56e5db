/*
 * Shows a short toast from the application context, so no activity is needed.
 */
package app.util.common

import android.widget.Toast
import com.app.base.ApplicationContext

object ToastUtils {
    fun show(message: String?) {
        Toast.makeText(ApplicationContext.getContext(), message, Toast.LENGTH_SHORT).show()
    }
}
