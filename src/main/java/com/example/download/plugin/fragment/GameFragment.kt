/*
 * Shows a vertical, paged list of items for one category, with pull-to-refresh and load-more.
 * initView reads the category id from the fragment arguments, attaches the adapter and loads page
 * 1. Refresh reloads page 1 and load-more asks for mPage + 1. loadPage replaces the list on page 1
 * and appends on later pages, then finishRefresh stops the spinners and turns load-more off after
 * the last page. Tapping an item fetches that resource's details and opens the detail screen.
 */
package com.example.download.plugin.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.basemodel.BaseMVVMFragment
import com.example.data.BannerData
import com.example.download.plugin.activity.LinkDetailActivity
import com.example.download.plugin.adapter.GameHoriAdapter
import com.example.download.plugin.databinding.FragmentGameBinding
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.provider.ApiFactory
import com.example.provider.flow.launchFlow

class GameFragment : BaseMVVMFragment<MainViewModel, FragmentGameBinding>() {

    private var categoryId: Int = 0//分类id
    private var isLastPage = false
    /**
     * Set while a request is in flight and cleared in both the finish and success callbacks.
     */
    private var isLoading = false
    private val dataList = mutableListOf<BannerData>()
    private var mPage: Int = 1
    var limit = 20
    /**
     * Built on first access, so it captures whatever categoryId holds at that moment.
     */
    private val adapter: GameHoriAdapter by lazy {
        GameHoriAdapter(dataList, categoryId, object :
            GameHoriAdapter.OnItemClickListener {

            override fun onItemClick(item: BannerData, position: Int) {
                launchFlow(request = { ApiFactory.api.getResourceInfo(item.resource_id) }, success = { it ->
                    it?.let {
                        LinkDetailActivity.start(requireContext(), it, 0)
                    }
                })
            }
        })
    }



    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentGameBinding {
        return FragmentGameBinding.inflate(layoutInflater)
    }

    override fun doListener() {

    }

    /**
     * 完成刷新
     */
    private fun finishRefresh() {
        binding.idTabSrl.finishRefresh()
        binding.idTabSrl.finishLoadMore()
        binding.idTabSrl.setEnableLoadMore(!isLastPage)
    }

    private fun initRefresh() {
        binding.idTabSrl.setOnRefreshListener {
            loadPage(categoryId, 1)
        }
        binding.idTabSrl.setOnLoadMoreListener {
            loadPage(categoryId, mPage + 1)
        }
    }


    /**
     * 加载分页
     */
    private fun loadPage(id: Int, page: Int) {
        // A refresh or load-more that arrives while a request is running is dropped, not queued.
        if (isLoading) return
        isLoading = true
        launchFlow(finish = {
            isLoading = false
            finishRefresh()
        }, request = {
            ApiFactory.api.getCateInfo(id, page, limit)
        }, success = { it ->
            isLoading = false
            it?.let {
                if (page == 1) {
                    dataList.clear()
                    adapter.notifyDataSetChanged()
                }
                // A short page marks the end. With limit 20, a page of 13 items sets isLastPage,
                // while a full page of 20 still allows one more request.
                isLastPage = (it.size < limit)
                dataList.addAll(it)
               // Items are inserted at the old end of the list. If the list held 20 and 13 arrive,
               // the size becomes 33 and the insert covers positions 20 to 32.
               adapter.notifyItemRangeInserted(dataList.size - it.size, it.size)
                // mPage moves forward only on success, so a failed load-more asks for the same
                // page again.
                mPage = page
            }
            finishRefresh()
        })
    }



    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // This must run before the adapter is first touched on the next line, because the lazy
        // adapter captures categoryId when it is built.
        categoryId = arguments?.getInt("cate_id") ?: 0
        adapter.isStateViewEnable = true
        binding.idTabRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.idTabRv.adapter = adapter
        initRefresh()
        loadPage(categoryId, 1) //默认拉取第一页
    }

    companion object {
        /**
         * Passes the category id through arguments under "cate_id", which initView reads back.
         */
        fun newInstance(cateId: Int): GameFragment {
            val fragment = GameFragment()
            val bundle = Bundle()
            bundle.putInt("cate_id", cateId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
