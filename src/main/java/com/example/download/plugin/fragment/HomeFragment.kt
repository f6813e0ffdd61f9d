/*
 * The home screen: initView wires a banner and a ViewPager2 with one GameFragment per category in
 * cateList, and TabLayoutMediator titles the tabs from the same list. It then requests the banners
 * and the categories. A category result replaces cateList and refreshes the pager. A banner tap
 * fetches the resource info before opening link detail, and the search and hot-list entries open
 * their activities.
 */
package com.example.download.plugin.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.basemodel.BaseMVVMFragment
import com.example.data.CateDataBean
import com.example.download.plugin.activity.HotGameActivity
import com.example.download.plugin.activity.LinkDetailActivity
import com.example.download.plugin.activity.SearchActivity
import com.example.download.plugin.adapter.HomeBannerAdapter
import com.example.download.plugin.databinding.FragmentHomeBinding
import com.example.download.plugin.util.DeviceChecker
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.provider.ApiFactory
import com.example.provider.flow.launchFlow
import com.google.android.material.tabs.TabLayoutMediator

/** 首页：分类标签（每个一个 GameFragment）、轮播图、搜索和热榜入口 */
class HomeFragment : BaseMVVMFragment<MainViewModel, FragmentHomeBinding>() {

    /**
     * cateList backs both the page count and the tab titles, and it stays empty (no pages, no
     * tabs) until loadCate succeeds.
     */
    private val cateList = mutableListOf<CateDataBean>()

    /**
     * The banner callback's second argument is ignored; only the resource id is used.
     */
    private val bannerAdapter = HomeBannerAdapter { resourceId, _ -> openResource(resourceId) }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // The banner observer is tied to the view's lifecycle, not the fragment's.
        binding.banner.setAdapter(bannerAdapter).addBannerLifecycleObserver(viewLifecycleOwner)
        binding.idTabVp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = cateList.size
            // position indexes cateList, so the list and getItemCount must always change together.
            override fun createFragment(position: Int): Fragment = GameFragment.newInstance(cateList[position].cate_id)
        }
        // The mediator is attached before any data arrives; it rebuilds the tabs when the adapter
        // reports a change.
        TabLayoutMediator(binding.tabs, binding.idTabVp) { tab, position ->
            tab.text = cateList[position].cate_name
        }.attach()
        loadBanner()
        loadCate()
    }

    override fun doListener() {
        binding.llSearch.setOnClickListener { SearchActivity.start(requireContext()) }
        binding.tvGame.setOnClickListener { HotGameActivity.start(requireContext()) }
    }

    private fun loadBanner() {
        // A null list leaves the banner as it was.
        launchFlow(request = { ApiFactory.api.slideShow() }, success = {
            it?.let { list -> bannerAdapter.submit(list) }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadCate() {
        // The category request carries 1 or 0 by the device check, as the hot list's does.
        val isSafe = if (DeviceChecker.isSafeDevice(requireContext())) 1 else 0
        // The isSafe flag is computed once, when this request is built.
        launchFlow(request = { ApiFactory.api.getCateList(1, isSafe) }, success = {
            it?.let { list ->
                cateList.clear()
                cateList.addAll(list)
                // The whole list is replaced, so a full notifyDataSetChanged is used; the mediator
                // passes it on to the tabs.
                binding.idTabVp.adapter?.notifyDataSetChanged()
            }
        })
    }

    // A banner hands back only the resource id: its info is fetched, then link detail opens.
    private fun openResource(resourceId: String) {
        // A null info opens nothing; the link detail screen gets 0 as its third argument.
        launchFlow(request = { ApiFactory.api.getResourceInfo(resourceId) }, success = {
            it?.let { bean -> LinkDetailActivity.start(requireContext(), bean, 0) }
        })
    }
}
