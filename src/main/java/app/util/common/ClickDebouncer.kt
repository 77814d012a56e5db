/*
 * Binds a view's clicks to an Event callback through RxBinding's throttleFirst: the first click
 * runs onClick, and further clicks are dropped for two seconds, or for one second with
 * bindShortClick.
 */
package app.util.common

import android.view.View
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

object ClickDebouncer {
    fun bindClick(view: View, onEvent: Event) {
        RxView.clicks(view)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe {
                onEvent.onClick()
            }
    }

    fun bindShortClick(view: View, onEvent: Event) {
        RxView.clicks(view)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onEvent.onClick()
            }
    }

    interface Event {
        fun onClick()
    }
}
