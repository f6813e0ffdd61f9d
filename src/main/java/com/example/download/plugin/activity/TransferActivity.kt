/*
 * Shows a list of HistoryBean records supplied by MainViewModel and opens LinkDetailActivity for
 * the tapped record. doInit asks the view model for data and observes transferBean. Each non-null
 * emission rebuilds the RecyclerView's layout manager and adapter from scratch.
 */
package com.example.download.plugin.activity

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.basemodel.BaseMVVMActivity
import com.example.data.HistoryBean
import com.example.download.plugin.adapter.GameHotAdapter
import com.example.download.plugin.databinding.ActivityHotGameBinding
import com.example.download.plugin.viewmodel.MainViewModel

class TransferActivity : BaseMVVMActivity<MainViewModel, ActivityHotGameBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, TransferActivity::class.java)
            context.startActivity(starter)
        }
    }

    private var transAdapter: GameHotAdapter? = null
    override fun getViewBinding(): ActivityHotGameBinding {
        return ActivityHotGameBinding.inflate(layoutInflater)
    }

    /**
     * Called again on every new emission, so each call replaces the previous adapter instead of
     * updating it.
     */
    private fun initRecyclerView(list: List<HistoryBean>?) {
        binding.rvHot.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // A null list leaves transAdapter null, which clears the RecyclerView's adapter.
        transAdapter = list?.let {
            GameHotAdapter(it, 1,
                object : GameHotAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // The click position indexes the same list the adapter was built from, so
                        // tapping the third row passes list[2].
                        LinkDetailActivity.start(
                            this@TransferActivity,
                            list[position],
                            0
                        )
                    }
                })
        }
        binding.rvHot.adapter = transAdapter
        transAdapter?.notifyDataSetChanged()
    }

    override fun doListener() {

    }

    override fun doInit() {
        binding.titleBar.setTitle("转存记录")
        // Since vm is nullable, a null vm skips both the request and the observer, leaving the
        // list empty.
        vm?.getTransfer()
        vm?.transferBean?.observe(this) {
            if (it != null) {
                initRecyclerView(it)
            }
        }
    }
}
