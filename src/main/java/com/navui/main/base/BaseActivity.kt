/*
 * Fixes the startup order for subclasses: layout, then initView, then initData with the saved
 * state; unlike the other BaseActivity, the saved state goes to data setup.
 */
package com.navui.main.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Sets the layout, then lets the subclass fill in its data and its views.
 */
abstract class BaseActivity : FragmentActivity() {
    abstract fun getLayoutId(): Int

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
        initData(savedInstanceState)
    }
}
