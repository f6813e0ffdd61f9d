/*
 * Fragment base that obtains its ViewModel in onCreate, inflates the binding in onCreateView, and
 * runs initView then doListener in onViewCreated, after BaseFragment has registered with EventBus.
 */
package com.example.basemodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseMVVMFragment<VM : ViewModel, B : ViewDataBinding> : BaseFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    @JvmField
    var vm: VM? = null
    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun initView()
    abstract fun doListener()

    /**
     * 反射获取viewModel实例
     */
    open fun getViewModel(): VM? {
        // The first type argument of the direct superclass is taken as VM. ViewModelProvider(this)
        // scopes the instance to this fragment rather than its view, so it survives view
        // recreation.
        val type = javaClass.genericSuperclass
        if ((type != null) && (type is ParameterizedType)) {
            val modelClass = type.actualTypeArguments[0] as Class<VM>
            return ViewModelProvider(this).get(modelClass)
        } else
            return null
    }

    private fun init() {
        vm = getViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = getViewBinding(inflater, container)
        // Binds to the view's lifecycle here, which ends when the view is destroyed; initView and
        // doListener then run from onViewCreated, after binding is set.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        doListener()
    }

}
