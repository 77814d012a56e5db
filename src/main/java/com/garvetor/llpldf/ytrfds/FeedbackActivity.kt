/*
 * Collects a feedback text, a phone number and a feedback type, checks them, and passes a
 * FeedbackRequest to the view model, whose result is shown as a toast before the activity closes.
 * Views are looked up through a cache map, so each id costs one findViewById while it resolves.
 * The radio group keeps feedbackType and the button colours in step, and onSubmitClick reads that
 * field when it builds the request. A contact dialog is created on first use, kept in
 * serviceDialog, and reused on later opens. Its close and copy buttons call back into this
 * activity.
 */
package com.garvetor.llpldf.ytrfds

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout

import app.check.common.PhoneUtils
import app.util.common.AppUtils
import app.util.common.DeviceUtils
import app.util.common.StatusBarUtils
import app.util.common.StringUtils
import app.util.common.ToastUtils

import com.etdgfv.ssxxcd.FeedbackViewModel
import com.lq.mappilot.hanghang.R
import com.vnnbbb.bngjds.FeedbackRequest
import com.garvetor.llpldf.pplldf.BaseViewModelActivity

import lib.di.core.viewmodel.ext.android.ViewModelUtils
import lib.ui.view.ViewUtils

/**
 * 功能反馈
 */
class FeedbackActivity : BaseViewModelActivity<FeedbackViewModel>() {

    /**
     * Stays null until showContactDialog first runs, and is then kept for the life of the
     * activity.
     */
    @JvmField
    var serviceDialog: Dialog? = null

    // 反馈类型，由选中的单选按钮决定
    @JvmField
    var feedbackType = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_app_feedback
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Applies the top status-bar inset to the header layout, then asks for a light status bar.
        StatusBarUtils.applyTopInset(this, (findCachedView(R.id.rl_top) as ConstraintLayout))
        StatusBarUtils.setLightStatusBar(this, true)

        (findCachedView(R.id.iv_back) as ImageView).setOnClickListener{ onBackClick(this,it) }

        // 文本输入框监听
        (findCachedView(R.id.et_idea) as EditText).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Reads the field through the cache, not from s. The toast fires on every
                    // change while the text has 200 or more characters, so typing at 200 shows it
                    // on each keystroke.
                    if ((findCachedView(R.id.et_idea) as EditText).text.length >= 200) {
                        ToastUtils.show("已达到最大输入限制")
                    }
                }

                override fun afterTextChanged(s: Editable) {
                }
            })

        // 手机号输入框
        (findCachedView(R.id.et_phone) as EditText).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                }
            })

        // RadioGroup选择监听
        (findCachedView(R.id.rg_feedback) as RadioGroup).setOnCheckedChangeListener { group, checkedId ->
            onFeedbackTypeChanged(this, group, checkedId)
        }

        (findCachedView(R.id.iv_back) as ImageView).setOnClickListener { onCancelClick(this, it) }

        (findCachedView(R.id.tv_commit) as TextView).setOnClickListener { onSubmitClick(this, it) }
        (findCachedView(R.id.tv_lxkf) as TextView).setOnClickListener { onContactClick(this, it) }
    }

    override fun loadData() {

    }

    override fun createViewModel(): FeedbackViewModel =
        ViewModelUtils.create(this, FeedbackViewModel::class, null, null)

    override fun observeViewModel() {
        // Any result, null included, is passed on. The activity closes after every submission
        // reply, whatever the outcome.
        viewModel.resultLiveData().observe(this) { result -> onSubmitResult(this, result) }
    }

    /**
     * Maps a view id to the view found for it, so repeated lookups skip findViewById.
     */
    @JvmField
    val viewCache = mutableMapOf<Int, View>()

    fun findCachedView(id: Int): View? {
        // The return inside the lambda exits findCachedView before getOrPut stores anything. A
        // missing view is therefore never cached, and it is looked up again on the next call.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    // 关闭弹窗
    fun onDialogCloseClick(activity: FeedbackActivity, view: View) {
        // The non-null assertion holds because this listener is attached only in
        // showContactDialog, after serviceDialog has been assigned.
        activity.serviceDialog!!.dismiss()
    }

    // 复制联系号码
    fun copyQqNumber(activity: FeedbackActivity, view: View) {
        val clipboard = activity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Puts a fixed plain-text value on the clipboard and replaces whatever was there before.
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", "123456789"))
        Toast.makeText(activity.application, "复制成功", Toast.LENGTH_SHORT).show()
    }

    fun onSubmitResult(activity: FeedbackActivity, result: String?) {
        ToastUtils.show(result)
        // Finishing here ends the screen, so the user cannot resubmit after a reply.
        activity.finish()
    }

    fun onBackClick(activity: FeedbackActivity, view: View) {
        activity.finish()
    }

    fun onCancelClick(activity: FeedbackActivity, view: View) {
        activity.finish()
    }

    fun onFeedbackTypeChanged(activity: FeedbackActivity, group: RadioGroup, checkedId: Int) {
        // Maps the checked button to a type code: rb_jy gives 1, rb_ts 2, rb_gz 3 and rb_qt 99.
        // The checked button is given text_login and the other three text_select_del. An id
        // outside these four changes nothing. Without a check change, feedbackType keeps its
        // initial value of 1.
        when (checkedId) {
            R.id.rb_jy -> {
                activity.feedbackType = 1
                ViewUtils.setTextColor((activity.findCachedView(R.id.rb_jy) as RadioButton), activity.resources.getColor(R.color.text_login))
                ViewUtils.setTextColor((activity.findCachedView(R.id.rb_ts) as RadioButton), activity.resources.getColor(R.color.text_select_del))
                ViewUtils.setTextColor((activity.findCachedView(R.id.rb_gz) as RadioButton), activity.resources.getColor(R.color.text_select_del))
                ViewUtils.setTextColor((activity.findCachedView(R.id.rb_qt) as RadioButton), activity.resources.getColor(R.color.text_select_del))
            }

            R.id.rb_ts -> {
                activity.feedbackType = 2
                ViewUtils.setTextColor((activity.findCachedView(R.id.rb_jy) as RadioButton), activity.resources.getColor(R.color.text_select_del))
                ViewUtils.setTextColor((activity.findCachedView(R.id.rb_ts) as RadioButton), activity.resources.getColor(R.color.text_login))
                ViewUtils.setTextColor((activity.findCachedView(R.id.rb_gz) as RadioButton), activity.resources.getColor(R.color.text_select_del))
                ViewUtils.setTextColor((activity.findCachedView(R.id.rb_qt) as RadioButton), activity.resources.getColor(R.color.text_select_del))
            }

            R.id.rb_gz -> {
                activity.feedbackType = 3
                ViewUtils.setTextColor((activity.findCachedView(R.id.rb_jy) as RadioButton), activity.resources.getColor(R.color.text_select_del))
                ViewUtils.setTextColor((activity.findCachedView(R.id.rb_ts) as RadioButton), activity.resources.getColor(R.color.text_select_del))
                ViewUtils.setTextColor((activity.findCachedView(R.id.rb_gz) as RadioButton), activity.resources.getColor(R.color.text_login))
                ViewUtils.setTextColor((activity.findCachedView(R.id.rb_qt) as RadioButton), activity.resources.getColor(R.color.text_select_del))
            }

            R.id.rb_qt -> {
                activity.feedbackType = 99
                ViewUtils.setTextColor((activity.findCachedView(R.id.rb_jy) as RadioButton), activity.resources.getColor(R.color.text_select_del))
                ViewUtils.setTextColor((activity.findCachedView(R.id.rb_ts) as RadioButton), activity.resources.getColor(R.color.text_select_del))
                ViewUtils.setTextColor((activity.findCachedView(R.id.rb_gz) as RadioButton), activity.resources.getColor(R.color.text_select_del))
                ViewUtils.setTextColor((activity.findCachedView(R.id.rb_qt) as RadioButton), activity.resources.getColor(R.color.text_login))
            }
        }
    }

    // 显示联系客服弹窗
    fun onContactClick(activity: FeedbackActivity, view: View) {
        activity.showContactDialog()
    }

    fun onSubmitClick(activity: FeedbackActivity, view: View) {
        // The phone is checked first, on the untrimmed text. It must be exactly 11 characters long
        // and must also pass PhoneUtils.isValid. A 10-digit entry stops here, before the content
        // check runs.
        if (((activity.findCachedView(R.id.et_phone) as EditText).text.toString().length != 11 || !PhoneUtils.isValid(((activity.findCachedView(R.id.et_phone) as EditText).text.toString())))) {
            ToastUtils.show("请输入正确的手机号码")
            return
        }
        // 判断输入框为空
        if (StringUtils.isEmpty((activity.findCachedView(R.id.et_idea) as EditText).text.toString()
                .trim { it <= ' ' }) || StringUtils.isEmpty((activity.findCachedView(R.id.et_phone) as EditText).text.toString()
                .trim { it <= ' ' }) || (((activity.findCachedView(R.id.et_phone) as EditText).text.toString().length != 11))
        ) {
            // This point is reached when the trimmed feedback text is empty, for example when it
            // holds only spaces.
            ToastUtils.show("反馈内容或者联系人不能为空")
            return
        }

        // Builds the request only after both checks pass. The fixed source tag, the app version
        // and the device id come with every submission.
        val feedback = FeedbackRequest()
        feedback.setAppSource("xxdtdh")
        feedback.setAppVersion(AppUtils.versionName())
        feedback.setDeviceId(DeviceUtils.deviceId())
        // The trim removes leading and trailing characters at or below a space, control characters
        // included, so "  idea\n" is sent as "idea".
        feedback.setContent((activity.findCachedView(R.id.et_idea) as EditText).text.toString().trim { it <= ' ' })
        feedback.setContactInformation((activity.findCachedView(R.id.et_phone) as EditText).text.toString().trim { it <= ' ' })
        // Uses the code last set by onFeedbackTypeChanged.
        feedback.setFeedbackType(activity.feedbackType)

        // The reply comes back through resultLiveData, which observeViewModel sends to
        // onSubmitResult.
        activity.viewModel.submitFeedback(feedback)
    }

    /**
     * 显示联系客服弹窗
     */
    fun showContactDialog() {
        // Creates the dialog with the full-screen style only once, and later calls reuse the same
        // instance.
        if (serviceDialog == null) {
            serviceDialog = Dialog(this, R.style.main_dialog_style_full_screen)
        }
        // Setting the content view again on every open makes fresh child views. This is why the
        // two listeners below are attached again each time.
        serviceDialog!!.setContentView(R.layout.dialog_contact_service)

        serviceDialog!!.findViewById<View>(R.id.fl_close).setOnClickListener { onDialogCloseClick(this, it) }
        serviceDialog!!.findViewById<View>(R.id.tv_contact_copy).setOnClickListener { copyQqNumber(this, it) }

        // A tap outside the dialog dismisses it, just as fl_close does.
        serviceDialog!!.setCanceledOnTouchOutside(true)
        serviceDialog!!.show()
    }
}
