/*
 * Abstract activity base that sets a data-binding content view, then creates its
 * BaseMvvmViewModel, registers it with the lifecycle and observes its LiveData, all before
 * initView runs. Strings emitted by the LiveData are shown as toasts. Every other value is cast to
 * D and passed to handleData.
 */
package com.valrotia.base.view

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.valrotia.base.util.CommonUtils
import com.valrotia.base.viewmodel.BaseMvvmViewModel

abstract class BaseNetActivity<V : ViewDataBinding, VM : BaseMvvmViewModel<*, *>, D> : AppCompatActivity(), Observer<Any> {
    var binding: V? = null
    val mBinding: V? get() = binding
    var viewModel: VM? = null

    /**
     * 给布局Id赋值
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 获取View对应的ViewModel
     */
    abstract fun createViewModel(): VM

    /**
     * 子类实现具体的逻辑
     */
    abstract fun initView()

    abstract fun handleData(sender: D?)

    open fun initParameters() {}

    override fun onChanged(value: Any) {
        if (value is String) {
            CommonUtils.showToast(value)
        } else {
            // D is erased at runtime, so this cast is not checked at this point.
            handleData(value as D)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        viewModel = createViewModel()
        viewModel?.let {
            lifecycle.addObserver(it)
            // The activity is both the lifecycle owner and the observer, so updates stop once it
            // is destroyed.
            it.getLiveData().observe(this, this)
        }
        initView()
    }
}
