/*
 * Exercises MainActivity's bottom tabs, back-to-exit and the placeholder screen under Robolectric.
 * Tab checks read text colours, the icon resource each ImageView was made from, and events logged
 * under the MobclickAgent tag.
 */
package com.garvetor.llpldf

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.lq.mappilot.hanghang.R
import com.lq.mappilot.hanghang.start
import kotlinx.android.synthetic.main.activity_main.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val white = app.getColor(R.color.colorWhite)
    private val gray = app.getColor(R.color.color_706B7A)

    private fun open() = start(Intent(app, MainActivity::class.java)).get() as MainActivity

    /**
     * Fragment transactions commit through the main looper, so each tab switch needs this before
     * fragments are checked.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun events() = ShadowLog.getLogsForTag("MobclickAgent").map { it.msg }

    /**
     * Robolectric's shadow keeps the resource id the drawable was created from, so icons compare
     * by id.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    private fun assertHighlighted(main: MainActivity, tab: TextView) {
        listOf(main.tv_one, main.tv_two, main.tv_three, main.tv_five).forEach {
            assertEquals(if (it === tab) white else gray, it.currentTextColor)
        }
    }

    @Test
    fun tabsShowTheirFragmentsAndHighlightTheChosenTab() {
        val main = open()
        // The first tab is shown at launch with its selected icon and white label.
        assertTrue(main.diaryFragment!!.isVisible)
        assertTrue(main.ll_one.isSelected)
        assertEquals(white, main.tv_one.currentTextColor)
        assertEquals(R.mipmap.ic_header, icon(main.iv_one))

        main.ll_two.performClick()
        idle()
        val home = main.homeFragment!!
        assertTrue(home.isVisible)
        // Switching hides the old fragment rather than removing it, and swaps its icon to the grey
        // one.
        assertTrue(main.diaryFragment!!.isHidden)
        assertHighlighted(main, main.tv_two)
        assertEquals(R.mipmap.ic_three_header, icon(main.iv_two))
        assertEquals(R.mipmap.ic_header_gray, icon(main.iv_one))
        assertFalse(main.ll_one.isSelected)
        assertEquals("onEvent home", events().last())

        main.ll_three.performClick()
        idle()
        assertTrue(main.threeFragment!!.isVisible)
        assertTrue(home.isHidden)
        assertEquals(R.mipmap.ic_two_header, icon(main.iv_three))

        main.ll_five.performClick()
        idle()
        assertTrue(main.mineFragment!!.isVisible)
        assertHighlighted(main, main.tv_five)
        assertEquals(R.mipmap.ic_five_header, icon(main.iv_five))

        // Two clicks before one idle: only the final tab must end visible, the home fragment must
        // be the same object as before, and the last event is diary.
        main.ll_two.performClick()
        main.ll_one.performClick()
        idle()
        assertSame(home, main.homeFragment)
        assertTrue(main.diaryFragment!!.isVisible)
        assertTrue(main.mineFragment!!.isHidden)
        assertHighlighted(main, main.tv_one)
        assertEquals("onEvent diary", events().last())
    }

    @Test
    fun tappingTheCurrentTabDoesNothing() {
        val main = open()
        main.ll_one.performClick()
        idle()
        // Reselecting the current tab logs nothing, and homeFragment stays null, so fragments are
        // made only when first chosen.
        assertTrue(events().isEmpty())
        assertTrue(main.diaryFragment!!.isVisible)
        assertEquals(null, main.homeFragment)
    }

    @Test
    fun secondBackWithinTwoSecondsExits() {
        val main = open()
        // The first press only shows the toast.
        main.onBackPressed()
        assertEquals("请再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // A press more than 2 s after the last one only shows the toast again.
        main.lastBackPressTime = System.currentTimeMillis() - 2001
        main.onBackPressed()
        assertFalse(main.isFinishing)
        // This press comes within 2 s of the previous one, so the activity finishes.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun placeholderShowsItsLayout() {
        val placeholder = start(Intent(app, PlaceholderActivity::class.java)).get()
        // The placeholder layout's root is the TextView itself, the content frame's first child.
        val content = placeholder.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertEquals(app.getString(R.string.placeholder), content.text)
    }
}
