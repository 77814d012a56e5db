/*
 * Stores the agreement flag as agreement_status in the app_config store; isAgreed reads false
 * until setAgreed writes a value.
 */
package app.config.common

import app.util.common.SpHelper

object Transformer {

    // APP AGREEMENT STATUS
    fun isAgreed(): Boolean = SpHelper.getInstance("app_config").getBoolean("agreement_status", false)

    fun setAgreed(agreed: Boolean) {
        SpHelper.getInstance("app_config").put("agreement_status", agreed)
    }

}
