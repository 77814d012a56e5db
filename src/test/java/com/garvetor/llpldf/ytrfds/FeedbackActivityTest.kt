/*
 * Drives FeedbackActivity against StubBackend, started before each test, checking submission, the
 * type buttons, input validation, the 200-character warning and the contact dialog. Sent requests
 * are read back from StubBackend as JSON objects keyed by FeedbackRequest's field names.
 */
package com.garvetor.llpldf.ytrfds

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import backend.StubBackend
import com.lq.mappilot.hanghang.R
import com.lq.mappilot.hanghang.idleUntil
import com.lq.mappilot.hanghang.start
import com.lq.mappilot.hanghang.startBackend
import common.util.core.DeviceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun backend() = startBackend()

    private fun open() = start(Intent(app, FeedbackActivity::class.java)).get() as FeedbackActivity

    private fun FeedbackActivity.fill(content: String, phone: String) {
        findViewById<EditText>(R.id.et_idea).setText(content)
        findViewById<EditText>(R.id.et_phone).setText(phone)
    }

    private fun FeedbackActivity.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun validFeedbackReachesTheBackendAndClosesTheScreen() {
        val feedback = open()
        // Counting first lets the check index only this test's request, whatever earlier tests
        // sent.
        val sent = StubBackend.feedback().size
        feedback.click(R.id.rb_gz)
        // Surrounding spaces show the content is trimmed before sending.
        feedback.fill("  地图不显示  ", "13800138000")
        feedback.click(R.id.tv_commit)
        // Submission runs off the main thread, so the test waits for the screen to finish rather
        // than asserting at once.
        idleUntil { feedback.isFinishing }
        assertEquals("反馈提交成功", ShadowToast.getTextOfLatestToast())
        val request = StubBackend.feedback()[sent]
        assertEquals("地图不显示", request["content"].asString)
        assertEquals("13800138000", request["contactInformation"].asString)
        assertEquals(3, request["feedbackType"].asInt)
        assertEquals("xxdtdh", request["appSource"].asString)
        assertEquals("1.0.0", request["appVersion"].asString)
        // The request carries the same persisted id DeviceUtil gives everywhere else.
        assertEquals(DeviceUtil.getUniqueDeviceId(), request["deviceId"].asString)
    }

    @Test
    fun eachTypeButtonSetsItsTypeAndColours() {
        val feedback = open()
        // Button to type: 1, 2 and 3 for the first three, and 99 for the last, not 4.
        val buttons = listOf(R.id.rb_jy to 1, R.id.rb_ts to 2, R.id.rb_gz to 3, R.id.rb_qt to 99)
        // Walking in reverse makes every click move the check away from the button just tested.
        for ((checked, type) in buttons.reversed()) {
            feedback.click(checked)
            assertEquals(type, feedback.feedbackType)
            for ((id, _) in buttons) {
                // Only the checked button uses text_login; all others use text_select_del.
                val colour = if (id == checked) R.color.text_login else R.color.text_select_del
                assertEquals(app.getColor(colour), feedback.findViewById<RadioButton>(id).currentTextColor)
            }
        }
    }

    @Test
    fun badPhoneOrEmptyContentIsNotSent() {
        val feedback = open()
        val sent = StubBackend.feedback().size
        // Ten digits, a second digit of 2, and a leading space with ten digits each fail the phone
        // check.
        for (phone in listOf("1380013800", "12800138000", " 1380013800")) {
            feedback.fill("内容", phone)
            feedback.click(R.id.tv_commit)
            assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        }
        // Whitespace-only content counts as empty even with a valid phone.
        feedback.fill("   ", "13800138000")
        feedback.click(R.id.tv_commit)
        assertEquals("反馈内容或者联系人不能为空", ShadowToast.getTextOfLatestToast())
        // Gives a send, had one started, time to reach the backend so the unchanged count means
        // something.
        Thread.sleep(200)
        assertEquals(sent, StubBackend.feedback().size)
        assertFalse(feedback.isFinishing)
    }

    @Test
    fun twoHundredCharactersShowTheLimitWarning() {
        val idea = open().findViewById<EditText>(R.id.et_idea)
        idea.setText("字".repeat(199))
        // 199 characters raise no toast; the 200th triggers the warning.
        assertNull(ShadowToast.getTextOfLatestToast())
        idea.append("字")
        assertEquals("已达到最大输入限制", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun contactDialogCopiesTheNumberAndCloses() {
        val feedback = open()
        feedback.click(R.id.tv_lxkf)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_contact_copy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts this fixed number on the system clipboard.
        assertEquals("123456789", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.fl_close).performClick()
        assertFalse(dialog.isShowing)
        // The back icon finishes the screen directly.
        feedback.click(R.id.iv_back)
        assertTrue(feedback.isFinishing)
    }
}
