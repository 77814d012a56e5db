/*
 * Fixes the startup order for subclasses: layout first, then initView with the saved state, then
 * initData, so data code can rely on views already being set up.
 */
package com.garvetor.llpldf.pplldf

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Sets the layout, then lets the subclass set up its views and its data.
 */
abstract class BaseActivity : FragmentActivity() {
    abstract fun getLayoutId(): Int

    abstract fun initData()

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView(savedInstanceState)
        initData()
    }
}
