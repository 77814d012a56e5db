/*
 * Runs the launch screen: it stores the agreement document addresses, asks for privacy consent if
 * needed, then plays a Lottie animation and moves to MainActivity. initData starts the agreement
 * lookup and the consent check. Consent, whether already given or accepted in the dialog, leads to
 * playSplashAnimation, which starts a token request and posts jumpToMainRunnable on the shared
 * handler. Both network calls run on IO coroutines and only write to SpUtils, so the jump to
 * MainActivity never waits for them.
 */
package com.lq.mappilot.hanghang.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.lq.mappilot.hanghang.R
import com.navapp.core.HasOne
import com.garvetor.llpldf.MainActivity
import com.navui.main.base.BaseActivity
import common.dialog.ui.view.widget.privacy.PrivacyDialog
import common.network.core.ApiClient
import app.config.common.Transformer
import common.util.core.AppUtil
import common.util.core.DeviceUtil
import common.util.core.SpUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivityZs : BaseActivity() {
    val handler = Handler()
    val jumpToMainRunnable = Runnable {
        openMainActivity()
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initData(savedInstanceState: Bundle?) {
        getAgreementList()
        checkPrivacyAndProceed()
    }

    override fun initView() {}

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending delayed jump, so MainActivity is not started after this screen has
        // been destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed so the user cannot leave during the splash or the consent
        // dialog; other keys get default handling.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun getAgreementList() {
        // For the "baidu" channel, fixed addresses are written at once and no request is made;
        // every other channel fetches them from the server.
        if (AppUtil.getUmengChannel(this) == "baidu") {
            SpUtils.putString("privacy_agreement", "https://h5.policy-host.example/protocol-config/xxdtdh/d8de43a62ea0490198ac2521746ef073.html")
            SpUtils.putString("user_agreement", "https://h5.policy-host.example/protocol-config/xxdtdh/1524cb96ac694d41a6ed8c1b5c585a45.html")
            SpUtils.putString("sdk_list_agreement", "https://h5.policy-host.example/protocol-config/xxdtdh/422d7ea39afe448898c771c2d5652ef5.html")
            SpUtils.putString("detailed_list_agreement", "https://h5.policy-host.example/protocol-config/xxdtdh/30e43258fc7541edb9b37721a28d9364.html")
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient(1).getApiService().getAgreementList()
                // Only a 200 code with data updates storage; any other response or an exception
                // keeps whatever values were stored before.
                if (response.code == 200 && response.data != null) {
                    response.data.forEach { item ->
                        if (item != null) {
                            // Types 1, 2, 7 and 8 each fill one storage key; items of any other
                            // type are skipped.
                            when (item.protocolType) {
                                1 -> SpUtils.putString("privacy_agreement", item.protocolUrl)
                                2 -> SpUtils.putString("user_agreement", item.protocolUrl)
                                7 -> SpUtils.putString("sdk_list_agreement", item.protocolUrl)
                                8 -> SpUtils.putString("detailed_list_agreement", item.protocolUrl)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Request failures are ignored
            }
        }
    }

    fun checkPrivacyAndProceed() {
        if (!Transformer.isAgreed()) {
            PrivacyDialog.showPolicyDialog(this, object : PrivacyDialog.OnAgreeListener {
                override fun onAgree() {
                    // Consent is recorded before HasOne is told and the animation starts, so later
                    // launches skip the dialog and go straight to playSplashAnimation.
                    Transformer.setAgreed(true)
                    HasOne.getInstance().onPrivacyAgreed()
                    playSplashAnimation()
                }

                override fun onReject() {
                    // Rejecting closes the splash without ever opening MainActivity.
                    finish()
                }
            })
        } else {
            playSplashAnimation()
        }
    }

    fun playSplashAnimation() {
        // The token request runs alongside the animation, and the jump below does not wait for its
        // result.
        getToken()

        findViewById<LottieAnimationView>(R.id.iv_ani)!!.visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.iv_ani)!!.playAnimation()

        // MainActivity opens 3000 ms after the animation starts, whether or not either request has
        // finished.
        handler.postDelayed(jumpToMainRunnable, 3000)
    }

    fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("type", 1)
        }
        startActivity(intent)
        // Finishing removes the splash from the back stack, so back from MainActivity does not
        // return here.
        finish()
    }

    fun getToken() {
        val params = mutableMapOf<String, Any>()
        params["appSource"] = "xxdtdh"
        params["reqimei"] = DeviceUtil.getUniqueDeviceId()
        val token = SpUtils.getString("login_token")
        // The stored token is sent only when it is non-empty; on a first run the request carries
        // only the app source and device id.
        if (!token.isNullOrEmpty()) {
            params["token"] = SpUtils.getString("login_token")
        }
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient(1).getApiService().getToken(params, DeviceUtil.getUniqueDeviceId())
                if (response.code == 200 && response.data != null) {
                    // The returned token replaces the stored one and is sent on the next launch's
                    // request.
                    SpUtils.putString("login_token", response.data.token)
                }
            } catch (e: Exception) {
                // Request failures are ignored
            }
        }
    }
}
