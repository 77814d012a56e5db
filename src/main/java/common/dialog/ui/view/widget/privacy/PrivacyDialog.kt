/*
 * Builds and shows a full-screen privacy dialog on the given activity, with four links and Agree
 * and Reject buttons that report to a listener. Each link opens the URL stored in SpUtils under
 * its key in a viewing app.
 */
package common.dialog.ui.view.widget.privacy

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.lq.mappilot.hanghang.R
import common.util.core.SpUtils

/**
 * The privacy consent dialog: links to the stored agreement pages, and Agree and Reject.
 */
object PrivacyDialog {
    interface OnAgreeListener {
        fun onAgree()
        fun onReject()
    }

    fun showPolicyDialog(activity: Activity, listener: OnAgreeListener) {
        val dialog = Dialog(activity, R.style.main_dialog_style_full_screen)
        dialog.setContentView(R.layout.dialog_privacy)
        // Back presses and outside taps cannot close it; only Agree or Reject can.
        dialog.setCancelable(false)
        // Each link reads its URL when tapped, so a list fetched after the dialog shows is used.
        mapOf(
            R.id.tv_privacy_agreement to "privacy_agreement",
            R.id.tv_user_agreement to "user_agreement",
            R.id.tv_sdk_list_agreement to "sdk_list_agreement",
            R.id.tv_detailed_list_agreement to "detailed_list_agreement",
        ).forEach { (id, key) ->
            dialog.findViewById<TextView>(id).setOnClickListener {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(SpUtils.getString(key))))
            }
        }
        dialog.findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            // Dismissed before the listener runs, so the callback may finish the activity or open
            // another screen without leaving this dialog attached.
            dialog.dismiss()
            listener.onAgree()
        }
        dialog.findViewById<TextView>(R.id.tv_reject).setOnClickListener {
            dialog.dismiss()
            listener.onReject()
        }
        dialog.show()
    }
}
