/*
 * Checks that CoroutineServiceLoader yields exactly one exception handler, the Android pre-handler
 * keyed as a CoroutineExceptionHandler. It also checks that its main-dispatcher factory builds a
 * dispatcher that queues work on the main looper instead of running it on the caller's thread.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.internal.MainDispatcherFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class CoroutineServiceLoaderTest {
    @Test
    fun handsOutTheAndroidPreHandler() {
        val handlers = CoroutineServiceLoader.loadExceptionHandlers()
        val handler = handlers.next() as CoroutineExceptionHandler
        assertEquals("kotlinx.coroutines.android.AndroidExceptionPreHandler", handler.javaClass.name)
        assertSame(CoroutineExceptionHandler, handler.key)
        assertFalse(handlers.hasNext())
    }

    @Test
    fun mainDispatcherRunsWorkOnTheMainLooper() {
        val factory = CoroutineServiceLoader.loadMainDispatcherFactories().next() as MainDispatcherFactory
        val dispatcher = factory.createDispatcher(emptyList())
        var ranOn: Thread? = null
        // Dispatching from a separate thread and joining it shows that the block is only queued.
        // It has not run until the paused main looper is idled, and then it runs on the main
        // thread.
        thread { dispatcher.dispatch(EmptyCoroutineContext, Runnable { ranOn = Thread.currentThread() }) }.join()
        assertNull(ranOn)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper().thread, ranOn)
    }
}
