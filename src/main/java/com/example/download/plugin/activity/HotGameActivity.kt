/*
 * Shows a paged list of hot games that refreshes on pull and loads more on scroll. loadPage
 * fetches each page through launchFlow and appends it to hotGameList, which the adapter shares. It
 * also updates pageIndex and isLastPage. isLoading drops new requests while one is running. A tap
 * on a row records a statistics event and opens LinkDetailActivity for that item.
 */
package com.example.download.plugin.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.basemodel.BaseMVVMActivity
import com.example.data.HistoryBean
import com.example.download.plugin.adapter.GameHotAdapter
import com.example.download.plugin.databinding.ActivityHotGameBinding
import com.example.download.plugin.util.DeviceChecker
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.provider.ApiFactory
import com.example.provider.flow.launchFlow

/** 游戏热榜 */
class HotGameActivity : BaseMVVMActivity<MainViewModel, ActivityHotGameBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HotGameActivity::class.java))
        }
    }

    override fun getViewBinding(): ActivityHotGameBinding {
        return ActivityHotGameBinding.inflate(layoutInflater)
    }

    /**
     * Set in initRecyclerView. doInit calls that before loadPage, so loads that finish later have
     * an adapter to notify.
     */
    private var hotAdapter: GameHotAdapter? = null

    /**
     * This list object is handed to the adapter. Items are only cleared and appended in place,
     * never replaced with a new list.
     */
    private val hotGameList: ArrayList<HistoryBean> = ArrayList()

    /**
     * The last page that returned data. It is not the next page to request, so load-more asks for
     * pageIndex + 1.
     */
    private var pageIndex = 1

    private var isLoading = false

    private var isLastPage = false

    /**
     * Ends both refresh indicators. Load-more stays off once a page comes back shorter than limit.
     */
    private fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.setEnableLoadMore(!isLastPage)
    }

    /**
     * The page size sent to the API, also used to detect the last page.
     */
    val limit = 20

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        binding.rvHot.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        hotAdapter = GameHotAdapter(
            hotGameList,
            0,
            object : GameHotAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    vm?.saveStatistics(
                        "HotGameActivity",
                        "热门点击",
                        hotGameList[position].name,
                        ""
                    )
                    LinkDetailActivity.start(this@HotGameActivity, hotGameList[position], 0)
                }
            })
        binding.rvHot.adapter = hotAdapter
        hotAdapter?.notifyDataSetChanged()
    }

    private fun initRefresh() {
        binding.refreshLayout.setOnRefreshListener { loadPage(1) }
        binding.refreshLayout.setOnLoadMoreListener { loadPage(pageIndex + 1) }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadPage(page: Int) {
        // A pull or load-more that starts while a request is running is ignored.
        if (isLoading) return
        isLoading = true
        val isSafe = if (DeviceChecker.isSafeDevice(this)) 1 else 0
        // The first callback only clears isLoading and closes the indicators. It leaves the list
        // and pageIndex unchanged.
        launchFlow({
            isLoading = false
            finishRefresh()
        }, {
            ApiFactory.api.getRankList(isSafe, page, limit)
        }, { data ->
            isLoading = false
            if (data != null) {
                // Page 1 is a refresh, so the old rows are cleared before the new ones are added.
                if (page == 1) {
                    hotGameList.clear()
                    hotAdapter?.notifyDataSetChanged()
                }
                val dataSize = data.size
                // Example with limit 20 and 40 rows shown: page 3 returns 7 rows. isLastPage
                // becomes true, the insert starts at 47 - 7 = 40 with a count of 7, and load-more
                // is turned off.
                isLastPage = dataSize < limit
                hotGameList.addAll(data)
                hotAdapter?.notifyItemRangeInserted(hotGameList.size - dataSize, dataSize)
                // pageIndex only moves forward when data comes back. A null result keeps the old
                // page, so the next load-more asks for the same page again.
                pageIndex = page
            }
            finishRefresh()
        })

    }


    override fun doInit() {
        initRecyclerView()
        initRefresh()
        loadPage(1)
    }


    override fun doListener() {

    }
}
