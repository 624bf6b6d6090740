/*
 * Abstract activity base that inflates a data-binding layout as the content view, locks portrait
 * orientation and then hands control to the subclass through initView. It also has helpers that
 * read and write intent extras through BundleHelper. Because onCreate assigns binding before
 * calling initView, binding is non-null inside initView.
 */
package com.valrotia.base.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valrotia.base.util.BundleHelper

/**
 *Description:基类Activity
 **/
abstract class BaseActivity<V : ViewDataBinding> : AppCompatActivity() {
    var binding: V? = null
    val mBinding: V? get() = binding
    abstract fun getLayoutId(): Int

    /**
     * 设置逻辑
     */
    abstract fun initView()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before initView, because subclasses reach their views through binding.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        initView()
    }

    /**
     * 获取上一个页面传递过来的数据
     */
    fun getIntentData(keyNumber: Int): Any? {
        var result: Any?  =null
        // With no extras, BundleHelper is never called and the result stays null.
        if(intent.extras!=null){
            result= BundleHelper.getValue(intent.extras!!,keyNumber)
        }
        return result
    }
    /**
     * 携带数据跳转
     */
    fun startActivityWithData(activityClass: Class<*>, vararg datas:Any) {
        this.startActivity(Intent(this, activityClass).putExtras(BundleHelper.toBundle(*datas)))

    }

}
