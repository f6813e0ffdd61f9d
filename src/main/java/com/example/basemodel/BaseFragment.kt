/*
 * Base fragment that keeps an EventBus subscription for as long as its view exists. It splits
 * onResume into three cases: the first resume, a later resume of the fragment itself, and a resume
 * that arrives while the host activity is still STARTED.
 */
package com.example.basemodel

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.config.ApiResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class BaseFragment : Fragment() {

    val TAG: String by lazy { this.javaClass.simpleName }

    private var resumedBefore = false

    @Subscribe
    open fun handleEvent(eventBean: ApiResult<Any?>) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    open fun onFragmentResume(first: Boolean) {
    }

    open fun onActivityResume() {
    }

    /**
     * Trace: the first onResume calls onFragmentResume(true) and returns before logging. Later
     * calls go to onActivityResume when the activity's lifecycle reads STARTED, and otherwise to
     * onFragmentResume(false).
     */
    override fun onResume() {
        super.onResume()
        if (!resumedBefore) {
            resumedBefore = true
            onFragmentResume(true)
            return
        } else {
            val state = activity?.lifecycle?.currentState
            if (state == Lifecycle.State.STARTED) {
                onActivityResume()
            } else {
                onFragmentResume(false)
            }
        }
        Log.d("PageTrace", "onResume:${this::class.java.simpleName} ")
    }

    override fun onPause() {
        super.onPause()
        Log.d("PageTrace", "onPause:${this::class.java.simpleName} ")
    }
}
