/*
 * Supplies only its layout, activity_placeholder, to BaseActivity; the initData and initView
 * overrides are left empty.
 */
package com.garvetor.llpldf

import android.os.Bundle

import com.lq.mappilot.hanghang.R
import com.garvetor.llpldf.pplldf.BaseActivity

class PlaceholderActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_placeholder
    override fun initData() {

    }
    override fun initView(savedInstanceState: Bundle?) {

    }

}
