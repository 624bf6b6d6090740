/*
 * Shows six calculator categories in a RecyclerView and opens the matching screen when one is
 * tapped. onViewCreated calls initView, which binds the fixed list to a CalculateAdapter; its
 * click callback passes the tapped position to into. into turns that position into either a
 * FormulaTypePage page code or a direct activity launch, so the list order and the branches of
 * into must stay in step.
 */
package com.melririx.worksite.fragment

import com.valrotia.base.util.DecorationMyItem
import com.valrotia.base.view.BaseNoNetFragment
import com.melririx.worksite.R
import com.melririx.worksite.adapter.CalculateAdapter
import com.melririx.worksite.bean.FileBean
import com.melririx.worksite.databinding.FragmentWorkCalculateBinding
import com.melririx.worksite.project.formula.ac.FormulaTypePage
import com.melririx.worksite.project.qjsj.FuncTimerTrans
import com.melririx.worksite.project.qjsj.FuncUnitTrans

class WorkCalculateFragment : BaseNoNetFragment<FragmentWorkCalculateBinding>() {
    /**
     * Entries are matched by index, not by content. Moving or inserting an item here changes which
     * screen its tap opens unless into is updated too.
     */
    private val list = arrayListOf(
        FileBean(
            "几何形状公式",
            "面积、体积、角度",
            R.mipmap.calculate_icon_geometry,
        ),
        FileBean(
            "土方公式",
            "不同形状土方计算",
            R.mipmap.calculate_icon_earthwork,
        ),
        FileBean(
            "混凝土计算",
            "混凝土、铺装路面",
            R.mipmap.calculate_icon_concrete,
        ), FileBean(
            "房屋计算",
            "地板、吊顶、油漆、瓷砖",
            R.mipmap.calculate_icon_house,
        ), FileBean(
            "时间计算",
            "日期、时间计算",
            R.mipmap.calculate_icon_time,
        ), FileBean(
            "单位换算",
            "压强、角度、力、电流等",
            R.mipmap.calculate_icon_unit,
        )
    )

    /**
     * Forwards the page code unchanged to FormulaTypePage.start, using the hosting activity as the
     * context.
     */
    private fun goFuncUnitType(page: Int) {
        FormulaTypePage.start(requireActivity(), page)
    }


    override fun onViewCreated() {
        initView()
    }

    private lateinit var adapter: CalculateAdapter
    override fun getLayoutId(): Int {
        return R.layout.fragment_work_calculate
    }

    private fun initView() {
        if (binding == null) return
        // Without a binding the method returns before adapter is assigned, so the lateinit adapter
        // stays unset.
        val binding = binding ?: return
        adapter = CalculateAdapter(R.layout.item_calculate) {
            into(it)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DecorationMyItem(8, 8, 8, 8))
        adapter.setData(list)
    }


    private fun into(position: Int) {
        // Positions 0 to 3 open FormulaTypePage with codes 100, 102, 104 and 105; for example,
        // tapping the third entry gives position 2 and page 104. Positions 4 and 5 start their
        // activities directly, and any other position does nothing.
        when (position) {
            0 -> {
                //几何公式
                goFuncUnitType(100)
            }

            1 -> {
                //土方计算
                goFuncUnitType(102)
            }

            2 -> {
                //混凝土计算
                goFuncUnitType(104)

            }

            3 -> {
                //房屋计算
                goFuncUnitType(105)
            }

            4 -> {
                startActivity(FuncTimerTrans::class.java)

            }

            5 -> {
                startActivity(FuncUnitTrans::class.java)

            }
        }

    }


}
