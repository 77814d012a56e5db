/*
 * Checks ClickDebouncer's two throttles on a virtual clock: bindClick passes one click per two
 * seconds, bindShortClick one per second.
 */
package app.util.common

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ClickDebouncerTest {
    private val clock = TestScheduler()

    /**
     * Restores the real schedulers so later tests are not left on the virtual clock.
     */
    @After
    fun resetClock() = RxJavaHooks.reset()

    @Test
    fun clicksPassOncePerTwoSecondsOrPerSecond() {
        // The debouncer times on the computation scheduler, which is swapped for the TestScheduler
        // so time moves only on advanceTimeBy.
        RxJavaHooks.setOnComputationScheduler { clock }
        val long = View(RuntimeEnvironment.getApplication())
        val short = View(RuntimeEnvironment.getApplication())
        var longClicks = 0
        var shortClicks = 0
        ClickDebouncer.bindClick(long, object : ClickDebouncer.Event {
            override fun onClick() { longClicks++ }
        })
        ClickDebouncer.bindShortClick(short, object : ClickDebouncer.Event {
            override fun onClick() { shortClicks++ }
        })
        fun clickBoth() { long.performClick(); short.performClick() }

        repeat(3) { clickBoth() }
        assertEquals(1, longClicks)
        assertEquals(1, shortClicks)
        // At 1 s only the short window has closed, so short reaches 2 while long stays 1; at 2 s
        // long reaches 2 and short 3.
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        clickBoth()
        assertEquals(1, longClicks)
        assertEquals(2, shortClicks)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        clickBoth()
        assertEquals(2, longClicks)
        assertEquals(3, shortClicks)
    }
}
