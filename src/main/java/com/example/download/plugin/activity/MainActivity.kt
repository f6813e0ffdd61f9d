/*
 * Plug-in home screen: a bottom tab bar over three fragments that share one container and are
 * switched by showing one and hiding the rest. doInit builds or recovers the fragments, fills the
 * bar and opens the first tab. It then asks the view model for a temporary login when no token is
 * stored, and for the online config. onResume jumps once to the cloud tab when the ISSHOWTWO flag
 * is set in MMKV.
 */
package com.example.download.plugin.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.example.basemodel.BaseMVVMActivity
import com.example.download.plugin.R
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.databinding.ActivityMainBinding
import com.example.download.plugin.entity.TabEntity
import com.example.download.plugin.fragment.CloudFragment
import com.example.download.plugin.fragment.HomeFragment
import com.example.download.plugin.fragment.MineFragment
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.util.MMKVUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * 主页：底部标签（首页、云盘、我的）切换各自的 Fragment。没有登录用户时以设备临时登录。
 */
class MainActivity : BaseMVVMActivity<MainViewModel, ActivityMainBinding>() {

    companion object {
        /** The bottom tabs in order, each with its fragment class. */
        private val TABS = listOf(
            TabEntity("首页", R.drawable.ic_home_true, R.drawable.ic_home_false) to HomeFragment::class.java,
            TabEntity("云盘", R.drawable.ic_yun_true, R.drawable.ic_yun_false) to CloudFragment::class.java,
            TabEntity("我的", R.drawable.ic_mine_true, R.drawable.ic_mine_false) to MineFragment::class.java,
        )

        /** Opens this app's page in the system settings (to grant a permission). */
        @JvmStatic
        fun openAppSettings(context: Context) {
            // The package URI points the settings page at this app. NEW_TASK lets a non-activity
            // context start it.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    private lateinit var fragments: List<Fragment>

    override fun getViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun doInit() {
        val transaction = supportFragmentManager.beginTransaction()
        // Fragments are looked up by class name first, so after recreation the ones the
        // FragmentManager restored are reused instead of being added twice. Only missing fragments
        // are created and added to the transaction.
        fragments = TABS.map { (_, type) ->
            supportFragmentManager.findFragmentByTag(type.name) ?: supportFragmentManager.fragmentFactory
                .instantiate(classLoader, type.name).also { transaction.add(R.id.container, it, type.name) }
        }
        // commitNow runs the adds at once, before showTab builds its own transaction on these
        // fragments.
        transaction.commitNow()
        // The bar and the fragments list both come from TABS in the same order, so a tab position
        // is also a fragment index.
        binding.bottomBar.setTabData(ArrayList<CustomTabEntity>(TABS.map { it.first }))
        showTab(0)
        // A null UserBiz instance and an empty token both count as having no user.
        if (UserBiz.getInstance()?.token.isNullOrEmpty()) vm?.temporaryLogin()
        vm?.loadOnlineConfig()
    }

    override fun doListener() {
        binding.bottomBar.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) = showTab(position)

            override fun onTabReselect(position: Int) {}
        })
    }

    /** After tasks were queued (LinkDetailActivity sets ISSHOWTWO) the cloud tab shows them. */
    override fun onResume() {
        super.onResume()
        // The flag is cleared before switching, so it acts once. The cloud tab is index 1 in TABS.
        if (MMKVUtils.getBoolean("ISSHOWTWO", false)) {
            MMKVUtils.put("ISSHOWTWO", false)
            showTab(TABS.indexOfFirst { it.second == CloudFragment::class.java })
        }
    }

    private fun showTab(position: Int) {
        // Out-of-range positions are ignored, for example -1 from indexOfFirst when no entry
        // matches.
        if (position !in fragments.indices) return
        binding.bottomBar.setCurrentTab(position)
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { i, fragment ->
            if (i == position) transaction.show(fragment) else transaction.hide(fragment)
        }
        // Allowing state loss lets a switch made after the state was saved go through instead of
        // throwing.
        transaction.commitAllowingStateLoss()
    }
}
