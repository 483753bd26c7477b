/*
 * Hosts the main pages in a ViewPager2 that changes page only when a bottom-bar item is chosen.
 * pages pairs each menu item id with its fragment. The adapter gets the fragments in list order,
 * and the item listener finds a page by matching ids, so list positions are pager positions.
 * initData asks MainViewModel for update info and the card colours. upgradeInfo feeds
 * showUpgradePrompt, which MainMineFragment also calls to learn whether a prompt was shown.
 */
package com.pelvano.wfwh.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.AppUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.main.fragment.MainOrderFragment
import com.pelvano.wfwh.bean.UpgradeInfo
import com.pelvano.wfwh.ui.main.fragment.MainManagerFragment
import com.pelvano.wfwh.ui.main.fragment.MainMineFragment
import com.pelvano.wfwh.ui.main.fragment.MainStatisticsFragment
import com.pelvano.wfwh.ui.main.viewmodel.MainViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.ext.showMessageDialog
import com.zt.commonlib.widget.FragmentPagerAdapter

/**
 * The main screen: its pages behind a bottom bar. On start it checks for a newer app version and
 * caches the member-card colours.
 */
class MainActivity : BaseActivity<MainViewModel, ViewDataBinding>() {

    /** The pages, in the order of the bottom bar's items. */
    private val pages: List<Pair<Int, Fragment>> by lazy {
        // The list is built once, on first access in initView. The same fragment instances back
        // the adapter for the activity's whole life.
        listOf<Pair<Int, Fragment>>(
            R.id.tab_order to MainOrderFragment.newInstance(),
            R.id.tab_statistics to MainStatisticsFragment(),
            R.id.tab_manager to MainManagerFragment(),
            R.id.tab_mine to MainMineFragment(),
        )
    }

    override fun layoutId(): Int = R.layout.activity_main

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.loadAppUpdataInfo()
        viewModel.loadCardColorList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val pager = findViewById<ViewPager2>(R.id.main_pager)
        // Swiping is off, so the page changes only through the bottom bar and the selected item
        // and the page stay in step.
        pager.isUserInputEnabled = false
        // The limit equals the page count (4), so every page stays within reach and none is
        // dropped when tabs switch.
        pager.offscreenPageLimit = pages.size
        pager.adapter = FragmentPagerAdapter(supportFragmentManager, lifecycle, pages.map { it.second })
    }

    override fun initListener(savedInstanceState: Bundle?) {
        val pager = findViewById<ViewPager2>(R.id.main_pager)
        findViewById<BottomNavigationView>(R.id.main_tabs).setOnItemSelectedListener { item ->
            pager.setCurrentItem(pages.indexOfFirst { it.first == item.itemId }, false)
            // Returning true lets the bottom bar show the tapped item as selected.
            true
        }
        viewModel.upgradeInfo.observe(this) { showUpgradePrompt(it) }
    }

    /** Offers [info]'s version when it isn't the running one; false when the app is up to date. */
    fun showUpgradePrompt(info: UpgradeInfo?): Boolean {
        // A null info means no prompt. Otherwise this is plain string equality, so any difference
        // in fullVersion from the installed version name counts as a new version.
        if (info == null || info.fullVersion == AppUtils.getAppVersionName()) return false
        // Confirming opens upgradeUrl with ACTION_VIEW in whatever app handles the link. A null
        // upgradeContent shows as empty text, and cancelling does nothing.
        showMessageDialog(this, getString(R.string.text_new_version, info.fullVersion), info.upgradeContent ?: "", {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.upgradeUrl)))
        }, {})
        // true tells callers such as MainMineFragment that a prompt was shown, so they need not
        // report "up to date".
        return true
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
}
