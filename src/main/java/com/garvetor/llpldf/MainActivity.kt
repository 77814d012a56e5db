/*
 * Hosts a bottom tab bar whose four tab views (ll_one, ll_two, ll_three, ll_five) each switch one
 * fragment into R.id.container. Fragments are created lazily on first tap and added once. After
 * that they are only hidden and shown, so each instance is reused. Every tab click follows the
 * same order: hide all fragments, reset tab styles, show or add the target, highlight its tab,
 * then commit. The selected flag on each tab view also marks the current tab and blocks
 * re-selecting it. Exiting with back needs two presses within two seconds.
 */
package com.garvetor.llpldf

import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.FragmentTransaction
import com.gyf.immersionbar.ImmersionBar
import com.lq.mappilot.hanghang.R
import com.umeng.analytics.MobclickAgent
import com.garvetor.llpldf.ppddsx.DiaryFragment
import com.garvetor.llpldf.pplldf.BaseActivity
import com.garvetor.llpldf.wwssaz.MineFragment

import feature.tabs.pages.home.HomeFragment

import feature.tabs.pages.three.ThreeFragment

import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity() {
    // Stays null until its tab is first opened; hideAllFragments skips null fragments.
    var homeFragment: HomeFragment? = null
    var diaryFragment: DiaryFragment? = null
    var threeFragment: ThreeFragment? = null
    var mineFragment: MineFragment? = null
    // Time of the last back press that showed the exit hint; starting at 0 means the first press
    // always shows the hint.
    var lastBackPressTime: Long=0L

    override fun getLayoutId(): Int = R.layout.activity_main
    override fun initData() {

    }
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Example: a press at t=10000 shows the hint; a second press at 11500 (1500 ms later)
        // finishes; one at 12500 would show the hint again.
        if (currentTime - lastBackPressTime > 2000) {
            // The toast asks the user to press back once more to exit.
            Toast.makeText(this, "请再按一次退出程序", Toast.LENGTH_SHORT).show()
            lastBackPressTime = currentTime
        } else {
            finish()
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Must exist before initDefaultTab, which adds it with !! and would throw on null.
        if (diaryFragment == null) {
            diaryFragment = DiaryFragment()
        }
        initDefaultTab()
        ll_one.setOnClickListener {
            // Tapping the tab that is already selected does nothing, so its fragment is not
            // re-added or re-shown.
            if (ll_one.isSelected) return@setOnClickListener
            val transaction = supportFragmentManager.beginTransaction()
            // Hiding everything first leaves only the target fragment visible after commit.
            hideAllFragments(transaction)  // 统一隐藏所有 Fragment
            resetTabs()  // 重置底部菜单样式
            MobclickAgent.onEvent(this, "diary") //统计

            ImmersionBar.with(this).statusBarDarkFont(true).init()
            if (diaryFragment == null) {
                diaryFragment = DiaryFragment()
                transaction.add(R.id.container, diaryFragment!!)
            } else {
                transaction.show(diaryFragment!!)
            }
            tv_one.setTextColor(resources.getColor(R.color.colorWhite))
            iv_one.setImageResource(R.mipmap.ic_header)
            // Marks this tab as current after resetTabs cleared all flags; the guard at the top of
            // the listener reads this flag.
            ll_one.isSelected = true
            transaction.commit()
        }

        ll_two.setOnClickListener {
            if (ll_two.isSelected) return@setOnClickListener
            val transaction = supportFragmentManager.beginTransaction()
            hideAllFragments(transaction)  // 统一隐藏所有 Fragment
            resetTabs()  // 重置底部菜单样式
            MobclickAgent.onEvent(this, "home") //统计
            ImmersionBar.with(this).statusBarDarkFont(true).init()
            // The first tap adds the fragment to the container; later taps only show the existing
            // instance, so it is never added twice.
            if (homeFragment == null) {
                homeFragment = HomeFragment()
                transaction.add(R.id.container, homeFragment!!)
            } else {
                transaction.show(homeFragment!!)
            }
            tv_two.setTextColor(resources.getColor(R.color.colorWhite))
            iv_two.setImageResource(R.mipmap.ic_three_header)
            ll_two.isSelected = true
            transaction.commit()
        }

        ll_three.setOnClickListener {
            if (ll_three.isSelected) return@setOnClickListener
            val transaction = supportFragmentManager.beginTransaction()
            hideAllFragments(transaction)  // 统一隐藏所有 Fragment
            resetTabs()  // 重置底部菜单样式
            MobclickAgent.onEvent(this, "three") //统计
            ImmersionBar.with(this).statusBarDarkFont(true).init()
            if (threeFragment == null) {
                threeFragment = ThreeFragment()
                transaction.add(R.id.container, threeFragment!!)
            } else {
                transaction.show(threeFragment!!)
            }
            tv_three.setTextColor(resources.getColor(R.color.colorWhite))
            iv_three.setImageResource(R.mipmap.ic_two_header)
            ll_three.isSelected = true
            transaction.commit()
        }



        ll_five.setOnClickListener {
            if (ll_five.isSelected) return@setOnClickListener
            val transaction = supportFragmentManager.beginTransaction()
            hideAllFragments(transaction)  // 统一隐藏所有 Fragment
            resetTabs()  // 重置底部菜单样式
            // Unlike the other tabs, this one logs no MobclickAgent event.
            ImmersionBar.with(this).statusBarDarkFont(true).init()
            if (mineFragment == null) {
                mineFragment = MineFragment()
                transaction.add(R.id.container, mineFragment!!)
            } else {
                transaction.show(mineFragment!!)
            }
            tv_five.setTextColor(resources.getColor(R.color.colorWhite))
            iv_five.setImageResource(R.mipmap.ic_five_header)
            ll_five.isSelected = true
            transaction.commit()
        }
    }


    // Shows the diary tab at startup by adding diaryFragment without hiding anything. Nothing else
    // is in the container yet; diaryFragment must be non-null.
    fun initDefaultTab() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.container, diaryFragment!!)
        transaction.commit()
        tv_one.setTextColor(resources.getColor(R.color.colorWhite))
        iv_one.setImageResource(R.mipmap.ic_header)
        ll_one.isSelected = true
    }


    // Clears every tab's selected flag and sets gray text and icons; callers then highlight only
    // the chosen tab.
    fun resetTabs() {
        ll_one.isSelected = false
        ll_two.isSelected = false
        ll_three.isSelected = false
        ll_five.isSelected = false
        tv_one.setTextColor(resources.getColor(R.color.color_706B7A))
        tv_two.setTextColor(resources.getColor(R.color.color_706B7A))
        tv_three.setTextColor(resources.getColor(R.color.color_706B7A))
        tv_five.setTextColor(resources.getColor(R.color.color_706B7A))
        iv_one.setImageResource(R.mipmap.ic_header_gray)
        iv_two.setImageResource(R.mipmap.ic_three_header_gray)
        iv_three.setImageResource(R.mipmap.ic_two_header_gray)
        iv_five.setImageResource(R.mipmap.ic_five_header_gray)
    }

    // Only queues hide operations on the given transaction; nothing changes until the caller
    // commits it.
    fun hideAllFragments(transaction: FragmentTransaction) {
        diaryFragment?.let { transaction.hide(it) }
        homeFragment?.let { transaction.hide(it) }
        threeFragment?.let { transaction.hide(it) }
        mineFragment?.let { transaction.hide(it) }
    }
}
