/*
 * Activity base that creates the ViewModel, then the data binding, sets the binding root as
 * content, and finally calls doInit and doListener, in that order.
 */
package com.example.basemodel

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseMVVMActivity<VM : ViewModel, B : ViewDataBinding> : BaseActivity() {

    lateinit var binding: B

    @JvmField
    var vm: VM? = null

    abstract fun getViewBinding(): B

    abstract fun doInit()
    abstract fun doListener()

    open fun getViewModel(): VM? {
        // Reads the direct superclass's type arguments, so index 0 is VM only when the subclass
        // extends BaseMVVMActivity<VM, B> directly. Null is returned when the superclass is not
        // parameterized.
        val type = javaClass.genericSuperclass
        if ((type != null) && (type is ParameterizedType)) {
            val modelClass = type.actualTypeArguments[0] as Class<VM>
            return ViewModelProvider(this).get(modelClass)
        } else
            return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm = getViewModel()
        binding = getViewBinding()
        binding.lifecycleOwner = this
        setContentView(binding.root)
        doInit()
        doListener()
    }

}
