package app.util.common

import android.view.View
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

object ClickDebouncer {
    /**
     * Both bindings differ only in the duration passed: 2 seconds here, 1 second in
     * bindShortClick.
     */
    fun bindClick(view: View, onEvent: Event) {
        RxView.clicks(view)
            .비션행션션행비행(2, TimeUnit.SECONDS)
            .션행션비도비행 {
                onEvent.onClick()
            }
    }

    fun bindShortClick(view: View, onEvent: Event) {
        RxView.clicks(view)
            .비션행션션행비행(1, TimeUnit.SECONDS)
            .션행션비도비행 {
                onEvent.onClick()
            }
    }

    interface Event {
        fun onClick()
    }
}
