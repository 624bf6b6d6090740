/*
 * Abstract fragment base without a view model that inflates a data-binding layout and loads lazily
 * by tracking visibility. onResume, onPause and onHiddenChanged all feed
 * dispatchFragmentVisiableState, which compares the new visibility with the stored flag. It calls
 * onFragmentLoad only on the first change to visible for each view, and onFragmentStopLoad on each
 * change to not visible. onDestroyView clears isDataLoaded, so a recreated view loads again.
 * Helpers read arguments and start activities with extras.
 */
package com.valrotia.base.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.valrotia.base.util.BundleHelper
import com.valrotia.base.util.CommonUtils

/**
 *Description:无网络请求操作时使用的基类
 **/
abstract class BaseNoNetFragment<V : ViewDataBinding> : Fragment() {
    /**
     * 当前Fragment是否可见
     */
    var isCurrentFragmentVisible: Boolean = false
    /**
     * 数据是否已加载，onDestroyView后会被置为false
     */
    var isDataLoaded = false
    /**
     * 视图是否已创建，onDestroyView后会被置为false
     */
    var isViewCreated = false
    var binding: V? = null

    /**
     * 给布局Id赋值
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 载入初始化参数
     */
    open fun initParameters() {}

    /**
     * （非懒加载）可直接在此方法初始化View所有操作
     */
    open fun onViewCreated(view: View) {}

    /**
     * （懒加载）渲染数据
     */
    open fun onFragmentLoad() {}

    /**
     * 移出渲染
     */
    open fun onFragmentStopLoad() {}

    /**
     * 显示状态改变时调用该函数
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Show and hide transactions do not pause or resume the fragment, so visibility has to be
        // dispatched here.
        if (!hidden) {
            dispatchFragmentVisiableState(true)
        } else {
            dispatchFragmentVisiableState(false)
        }
    }

    override fun onPause() {
        super.onPause()
        dispatchFragmentVisiableState(false)
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment still resumes, so the isHidden check keeps it from loading while it is
        // not shown.
        if (!isHidden) dispatchFragmentVisiableState(true)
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

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The flag is set before the subclass callbacks run, so they already see the view as
        // created.
        isViewCreated = true
        //提供onViewCreated回调
        onViewCreated(view)
        // This runs after onViewCreated(view), so subclass setup in the first hook is done first.
        onViewCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
        // Clearing isDataLoaded makes the next change to visible call onFragmentLoad again for the
        // new view.
        isDataLoaded = false
    }

    /**
     * 在onViewCreated(view)之后调用
     */
    abstract fun onViewCreated()

    /**
     * 分发Fragment可见状态
     */
    open fun dispatchFragmentVisiableState(isCurrentFragmentVisible: Boolean) {
        // Example: the first onResume while shown goes from false to true with isDataLoaded false,
        // so onFragmentLoad runs. onPause then goes from true to false and calls
        // onFragmentStopLoad. The next onResume finds the data loaded and only logs. Calls that
        // repeat the stored value do nothing but store it again.
        if (!this.isCurrentFragmentVisible && isCurrentFragmentVisible) {//Fragment进入可见状态
            if (!isDataLoaded) {//数据未加载
                onFragmentLoad()
                isDataLoaded = true
            } else {
                CommonUtils.logDebug("dispatchFragmentVisiableState(), $this , data is loaded !")
            }
        } else if (this.isCurrentFragmentVisible && !isCurrentFragmentVisible) {//Fragment进入不可见状态
            onFragmentStopLoad()
        }
        // The flag is stored last, so the next call compares against this value.
        this.isCurrentFragmentVisible = isCurrentFragmentVisible
    }

    /**
     * 获取Bundle数据
     */
    fun getBundleData(keyNumber: Int): Any? {
        // This returns null when the fragment has no arguments.
        return arguments?.run {
            BundleHelper.getValue(this, keyNumber)
        }
    }

    /**
     * 携带数据跳转
     */
    fun startActivity(activityClass: Class<*>, vararg datas:Any) {
        // The intent is started through the host activity, and requireActivity throws if the
        // fragment is not attached.
        requireActivity().startActivity(Intent(requireActivity(), activityClass).putExtras(BundleHelper.toBundle(*datas)))
    }

    /**
     * 携带页面类型跳转
     */
    fun goPage(className: Class<*>, pageType: Int) {
        val i = Intent(requireActivity(), className)
        val bundle = Bundle()
        // Receivers get the page type under the plain key "type", not through BundleHelper's
        // numbered keys.
        bundle.putInt("type", pageType)
        i.putExtras(bundle)
        // With a single Intent argument, this resolves to Fragment.startActivity(Intent), not to
        // the vararg helper above.
        startActivity(i)
    }
}
