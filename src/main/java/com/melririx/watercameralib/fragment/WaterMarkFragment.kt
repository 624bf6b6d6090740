/*
 * Fragment that supplies fragment_water_mark as its layout and calls initView from onViewCreated.
 * initView does nothing when binding is null.
 */
package com.melririx.watercameralib.fragment

import com.valrotia.base.view.BaseNoNetFragment
import com.melririx.watercameralib.R
import com.melririx.watercameralib.databinding.FragmentWaterMarkBinding

class WaterMarkFragment: BaseNoNetFragment<FragmentWaterMarkBinding>()  {
    override fun getLayoutId() = R.layout.fragment_water_mark

    override fun onViewCreated() {
        initView()
    }

    private fun initView() {
        binding?.run {

        }
    }
}
