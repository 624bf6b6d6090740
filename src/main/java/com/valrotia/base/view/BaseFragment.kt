/*
 * Abstract fragment base that pairs a data-binding layout with a BaseMvvmViewModel and observes
 * its LiveData. onCreate runs initParameters and onCreateView inflates the binding. onViewCreated
 * then builds the view model, registers it as a lifecycle observer, subscribes this fragment to
 * its LiveData and finally calls the subclass's onViewCreated(). Every emitted String is shown as
 * a toast, and any other value goes to handleData.
 */
package com.valrotia.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.valrotia.base.util.CommonUtils
import com.valrotia.base.viewmodel.BaseMvvmViewModel

/**
 *Description:使用ViewModel的Fragment基类
 **/
abstract class BaseFragment<V : ViewDataBinding,VM:BaseMvvmViewModel<*, *>, D> :
    Fragment(),
    Observer<Any> {
    var binding: V? = null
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
    abstract fun onViewCreated()
    abstract fun handleData(sender: D?)

    open fun initParameters() {

    }

    override fun onChanged(value: Any) {
        if (value is String) {
            CommonUtils.showToast(value)
        } else {
            // D is erased at runtime, so this cast is not checked here, and every non-String value
            // is passed on as D.
            handleData(value as D )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParameters()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, not once in onCreate.
        viewModel = createViewModel()
        viewModel?.let {
            lifecycle.addObserver(it)
            // Using viewLifecycleOwner ties the subscription to the current view, so it ends when
            // the view is destroyed and is made again with the next view.
            it.getLiveData().observe(viewLifecycleOwner, this)
        }
        onViewCreated()
    }
}
