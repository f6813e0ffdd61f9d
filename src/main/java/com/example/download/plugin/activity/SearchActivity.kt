/*
 * Lets the user type a keyword, asks the server through searchLimit whether a slider check is
 * needed, and then loads matching results into a list whose items open a web page. The search icon
 * and the keyboard's action key both go through performSearch. When verification is demanded or
 * the limit request fails, the keyword is parked in pendingSearchStr and the verification layout
 * is shown. A successful slide clears that field, hides the layout, searches with the parked
 * keyword and reports the check with searchLimit(1). executeSearch hides the keyboard, logs a
 * statistic and hands off to getDataList, which shows either the empty view or the results.
 */
package com.example.download.plugin.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.example.basemodel.BaseMVVMActivity
import com.example.data.SearchBean
import com.example.download.plugin.adapter.SearchHtmlAdapter
import com.example.download.plugin.databinding.ActivitySearchBinding
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.download.plugin.weight.SliderVerifyView
import com.example.provider.ApiFactory
import com.example.provider.flow.launchFlow
import toast.ToastHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 搜索界面
 */

class SearchActivity : BaseMVVMActivity<MainViewModel, ActivitySearchBinding>() {


    /**
     * Rebuilt on every non-empty result in initSearchRecyclerView, so it only holds the latest
     * search's list; it stays null until the first such result.
     */
    private var searchHtmlAdapter: SearchHtmlAdapter? = null

    override fun getViewBinding(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }


    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Opens the screen with a plain Intent that carries no extras.
            val intent =  Intent(context, SearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    /*----------------------滑动验证----------------------------------*/

    private var pendingSearchStr: String? = null

    /**
     * 执行真正的搜索逻辑
     */
    private fun executeSearch(str: String) {
        // 隐藏输入法
        hideSoftKeyboard(this, binding.edtSearch)

        // Records the keyword as a statistic before the request is sent, so a search is counted
        // even if the request later fails or returns nothing.
        vm?.saveStatistics("SearchActivity","搜索词",str,"")
        LogUtils.e("执行搜索--》》》$str")
        //显示列表
        binding.llList.visibility = View.GONE
        // The list is shown before any data arrives; getDataList's callback hides it again if the
        // result is null or empty.
        binding.rvSearch.visibility = View.VISIBLE
        getDataList(str)
    }

    /**
     * 从接口获取搜索数据
     * @param str 搜索词
     */
    private fun getDataList(str: String) {
        // Only a success callback is passed. A null response and an empty one both show the empty
        // view, and a non-empty one is cast to MutableList<SearchBean> before it is handed on.
        launchFlow(request = {
            ApiFactory.api.getHtmlResource(str)
        }, success = {
            if (it.isNullOrEmpty()) {
                binding.clNull.visibility = View.VISIBLE
                binding.rvSearch.visibility = View.GONE

            } else {
                initSearchRecyclerView(it as MutableList<SearchBean>, str)
            }
        })
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun initSearchRecyclerView(list: MutableList<SearchBean>, searchStr: String) {
        if (list.isNotEmpty()) {
            binding.clNull.visibility = View.GONE
            binding.rvSearch.visibility = View.VISIBLE
            // Each call replaces both the layout manager and the adapter, so results from an
            // earlier search are dropped rather than merged.
            binding.rvSearch.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false)
            searchHtmlAdapter = SearchHtmlAdapter(searchStr, list,object :
                SearchHtmlAdapter.OnItemClickListener {
                override fun onItemClick(pos: Int) {
                    // The click handler captures this call's list, so pos indexes the same data
                    // the adapter shows. The item's id goes into the page address as the id value,
                    // and its name becomes the page title.
                    vm?.saveStatistics("SearchActivity","搜索点击",list[pos].name,"")
                    WebViewActivity.start(this@SearchActivity,"https://h5.app.example/h5_n1/#/pages/wp/res?id=${list[pos].id}",list[pos].name)
                }
            })
            binding.rvSearch.adapter = searchHtmlAdapter
            searchHtmlAdapter?.notifyDataSetChanged()

        } else {
            binding.clNull.visibility = View.VISIBLE
            binding.rvSearch.visibility = View.GONE

        }


    }
    /**
     * 点击搜索按钮触发的方法
     * 会调用接口请求验证次数
     */
    private fun performSearch() {
        // Surrounding whitespace is trimmed, so input such as "  " counts as blank and is rejected
        // with a toast before any request is made.
        val keyword = binding.edtSearch.text?.trim().toString()
        if (keyword.isBlank()) {
            ToastHelper.showToast("请输入搜索内容")
            return
        }
        // The arguments run in the order onError, request, success. Any error from searchLimit(0)
        // is handled as a demand for verification: the keyword is parked and the check layout is
        // shown, but the slider is not reset here.
        launchFlow( onError = { 
            //判断接口是否直接返回请求校验
            pendingSearchStr = keyword
            binding.lineJiaoyan.visibility = View.VISIBLE
            ToastHelper.showToast("安全校验中，请完成验证") }, {
            ApiFactory.api.searchLimit(0)
        }, {
            // A null result does nothing, with no search and no prompt. When verify is true the
            // slider is reset so an earlier success cannot be reused; otherwise the search runs at
            // once.
            if (it != null) {
                if (it.verify) {
                    pendingSearchStr = keyword
                    binding.lineJiaoyan.visibility = View.VISIBLE
                    binding.sliderVerify.reset()
                    ToastHelper.showToast("请先完成安全验证")
                }else{
                    executeSearch(keyword)
                }
            }
        })


    }
    //显示输入法
    private fun showSoftInput(context: Context, editText: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 隐藏输入法
     */
    fun hideSoftKeyboard(activity: Activity, view: View) {
        // Hides the keyboard through the view's window token; a flags value of 0 adds no
        // restriction on hiding it.
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 完成校验请求
     * 每次校验成功之后都会请求
     */
    private fun submitVerification() {
        // Reports each completed slide by calling searchLimit with 1 and ignores the response. The
        // work runs in lifecycleScope, so the 500 ms wait is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch {
            try {
                launchFlow(request = {
                    ApiFactory.api.searchLimit(1)
                }, success = {})
                // 等待 500 毫秒
                delay(500)


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun doInit() {
        // Focus and the keyboard are requested again 200 ms after init, on top of the immediate
        // attempt in doListener, so the request comes after the view has been laid out.
        binding.edtSearch.postDelayed({
            binding.edtSearch.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.edtSearch, InputMethodManager.SHOW_IMPLICIT)
        }, 200)
    }

    override fun doListener() {

        /*----------------------搜索功能----------------------------------*/

        binding.edtSearch.requestFocus()
        binding.edtSearch.post { showSoftInput(this, binding.edtSearch) }

        binding.ivSearch.setOnClickListener {
            performSearch()
        }


        // Search, Next and Done all start a search. Returning true consumes the action, so the
        // editor does not also run its default behaviour.
        binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_NEXT ||
                actionId == EditorInfo.IME_ACTION_DONE
            ) {
                performSearch()
                hideSoftKeyboard(this, binding.edtSearch)
                true
            } else {
                false
            }
        }

        /*----------------------滑动验证----------------------------------*/

        binding.sliderVerify.setOnVerifyListener(object : SliderVerifyView.OnVerifyListener {
            // The parked keyword is cleared before executeSearch, so a second success cannot
            // repeat the same search. submitVerification is still called when nothing was parked.
            override fun onSuccess() {
                //滑动验证成功之后会调用的方法
                ToastHelper.showToast("验证成功")
                val str = pendingSearchStr
                if (str != null) {
                    pendingSearchStr = null
                    binding.lineJiaoyan.visibility = View.GONE
                    executeSearch(str)
                }
                //每次校验成功都会调用接口
                submitVerification()
            }

            override fun onFailed() {
                //滑动验证失败会调用的方法
                ToastHelper.showToast("请滑到最右侧")
                // The reset lets the user slide again after a failed attempt.
                binding.sliderVerify.reset()

            }
        })

        // Acts only after a successful slide. It runs performSearch again, which asks the server
        // once more and may demand another check.
        binding.btnSubmit.setOnClickListener {
            if (binding.sliderVerify.isVerified) {
                // 模拟点击搜索按钮的逻辑
                performSearch()
            }
        }

    }

}
