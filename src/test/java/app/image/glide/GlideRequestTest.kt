/*
 * Checks GlideRequest under Robolectric: chained options must keep the request typed and load into
 * an ImageView, and the download-only request must carry over the size while switching to Glide's
 * download options.
 */
package app.image.glide

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.lq.mappilot.hanghang.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GlideRequestTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun chainedOptionsKeepTheTypeAndLoadIntoTheView() {
        val placeholder = ColorDrawable(Color.GRAY)
        val image = ColorDrawable(Color.BLUE)
        // Declaring GlideRequest<Drawable> makes any chained option that returned a wider type
        // fail to compile.
        val request: GlideRequest<Drawable> = GlideRequest(Glide.get(context), Glide.with(context), Drawable::class.java, context)
            .placeholder(placeholder)
            .override(40)
            .dontAnimate()
            .load(image)
        val view = ImageView(context)
        request.into(view)
        // into shows the placeholder at once, before the load completes.
        assertSame(placeholder, view.drawable)
        idleUntil { view.drawable !== placeholder }
        // Blue proves the loaded drawable, not the placeholder, ended up in the view.
        assertEquals(Color.BLUE, (view.drawable as ColorDrawable).color)
    }

    @Test
    fun downloadOnlyRequestKeepsTheStateAndLoadsAFile() {
        val request = GlideRequest(Glide.get(context), Glide.with(context), Drawable::class.java, context).override(40)
        val download: GlideRequest<File> = request.getDownloadOnlyRequest()
        assertEquals(40, download.overrideWidth)
        // Low priority and no memory caching come from the download-only options, not from the
        // source request.
        assertEquals(Priority.LOW, download.priority)
        assertFalse(download.isMemoryCacheable)
    }
}
