/*
 * Splits BaseActivity's initView into creating the ViewModel, setting up views and attaching
 * observers, and maps initData to loadData. Since BaseActivity runs initView before initData,
 * observers are in place before loading starts.
 */
package com.garvetor.llpldf.pplldf

import android.os.Bundle
import androidx.lifecycle.ViewModel

/**
 * The [BaseActivity] of a screen with a ViewModel: it is created before the views are set up and
 * observed after.
 */
abstract class BaseViewModelActivity<VM : ViewModel> : BaseActivity() {
    /**
     * Set in initView; reading it earlier throws.
     */
    lateinit var viewModel: VM

    abstract fun initViews(savedInstanceState: Bundle?)

    abstract fun loadData()

    abstract fun createViewModel(): VM

    abstract fun observeViewModel()

    override fun initView(savedInstanceState: Bundle?) {
        viewModel = createViewModel()
        initViews(savedInstanceState)
        observeViewModel()
    }

    override fun initData() {
        loadData()
    }
}
