/*
 * Converts a number typed on a keypad from one unit of a category into another. launch passes the
 * category number, getBundleExtras looks up the matching UnitCategory, and initView fills in the
 * unit maps, the two unit labels, the toolbar title and a two-page pager. Input arrives over
 * RxBus: "KeyBoardEnvent" events edit the input field, and "UnitEvent" events set the unit on
 * whichever side is selected. Every change calls updateResult, which multiplies the input by the
 * category's rate between the two label texts and shows the result. Both subscriptions end in
 * onDestroy.
 */
package com.melririx.worksite.project.qjsj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.rxbus.RxBus;
import com.melririx.worksite.R;
import com.melririx.worksite.databinding.AcFuncUnitTypeBinding;
import com.melririx.worksite.project.PageAdapter;
import com.melririx.worksite.project.vb.VbBaseActivity;
import com.melririx.worksite.project.zby.sb.UnitTabDigital;
import com.melririx.worksite.project.zby.sb.UnitTabPerunit;

import app.util.StringUtils;

import calc.model.ConvertedUnit;
import calc.model.UnitCategory;
import calc.model.UnitManager;

import event.KeyBoardEvent;
import event.UnitEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public class FuncUnitType extends VbBaseActivity<AcFuncUnitTypeBinding> {
    public final static String TAG7 = "FuncUnitType";

    /**
     * The category number, read from the EXAM_DATA extra. It defaults to 1 when the extra is
     * missing.
     */
    public int unitType = 1;
    /**
     * These indices are set from UnitEvent. The conversion itself is keyed by the unit labels'
     * text, not by these indices.
     */
    public int fromUnitIndex = 1, toUnitIndex = 1;
    /**
     * Decides which side a UnitEvent changes. The two click listeners keep exactly one of the two
     * flags true.
     */
    public boolean fromSelected = true;
    public boolean toSelected = false;
    /**
     * This is null when no category matches unitType, and initView then leaves the whole view
     * unfilled.
     */
    public UnitCategory unitManager;
    public LinkedHashMap<String, UnitCategory.Unit> unitInfos = new LinkedHashMap<>();
    /**
     * Keyed by unit symbol, so units that share a symbol overwrite each other here.
     */
    public LinkedHashMap<String, ConvertedUnit> unitItems = new LinkedHashMap<>();

    public PageAdapter pageAdapter;

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, FuncUnitType.class);
        Bundle bundle = new Bundle();
        bundle.putInt("EXAM_DATA", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 获取传递的参数
     */
    @Override
    public void getBundleExtras(Bundle extras) {
        //获取参数
        unitType = extras.getInt("EXAM_DATA", 1);
        new StringBuilder().append("getBundleExtras()， type = ").append(unitType);
        unitManager = UnitManager.getInstance().getUnit(unitType);
    }

    @Override
    public void bindOtherLayouts() {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Without a category, no labels, title or pager adapter are set.
        if (unitManager == null) return;
        unitInfos = unitManager.getUnits();
        Collection<UnitCategory.Unit> items = unitInfos.values();
        List<UnitCategory.Unit> anList = new ArrayList<>();
        anList.addAll(items);

        List<ConvertedUnit> result = new ArrayList<>();
        // i is each unit's position in the category's insertion order, because getUnits returns a
        // LinkedHashMap.
        for(int i = 0; i<anList.size(); i++) {
            UnitCategory.Unit unit = anList.get(i);
            ConvertedUnit unitItem = new ConvertedUnit();
            result.add(unitItem.assign(i, unit));
            unitItems.put(unitItem.getSymbol(), unitItem);
        }
        // These labels start at the category's default keys. updateResult reads them back as rate
        // keys, so a label's text must be a valid key.
        binding.fromUnit.setText(unitManager.getFromKey());
        binding.toUnit.setText(unitManager.getToKey());

        TextView center = binding.itToolbar.findViewById(R.id.common_tv_header);
        center.setText(unitManager.getName());

        List<Fragment> data = new ArrayList<>();
        data.add(UnitTabDigital.newInstance());
        // Page 0 is the UnitTabDigital page and page 1 is the UnitTabPerunit page; the side
        // listeners switch to page 1.
        data.add(UnitTabPerunit.newInstance(unitType));
        pageAdapter = new PageAdapter(this, data);
        binding.viewPager.setAdapter(pageAdapter);
        binding.viewPager.setUserInputEnabled(true);
        binding.viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);

    }

    @Override
    public void initListener() {
        // Selecting a side highlights it and shows page 1, so that the next UnitEvent is applied
        // to this side.
        binding.fromUnitLayout.setOnClickListener(v -> {
            fromSelected = true;
            toSelected = false;
            binding.fromUnitLayout.setBackgroundResource(R.drawable.shape_bg_unit_seleted);
            binding.toUnitLayout.setBackgroundResource(R.drawable.shape_bg_unit_nor);
            if (binding.viewPager.getCurrentItem() != 1) {
                binding.viewPager.setCurrentItem(1);
            }
        });
        binding.toUnitLayout.setOnClickListener(v -> {
            fromSelected = false;
            toSelected = true;
            binding.fromUnitLayout.setBackgroundResource(R.drawable.shape_bg_unit_nor);
            binding.toUnitLayout.setBackgroundResource(R.drawable.shape_bg_unit_seleted);
            if (binding.viewPager.getCurrentItem() != 1) {
                binding.viewPager.setCurrentItem(1);
            }
        });
    }

    @Override
    public void initData() {
        // The tag string must match the sender's spelling exactly, or no key events arrive here.
        RxBus.getDefault().subscribe(this, "KeyBoardEnvent", new RxBus.Callback<KeyBoardEvent>() {
            @Override
            public void onEvent(KeyBoardEvent event) {
                String text = event.getValue();
                // The action codes are: 0 appends a key, 1 deletes the last character, 2 clears
                // both fields, 3 swaps the units, and 4 closes the screen.
                int index = event.getAction();

                String result = binding.fromUnitResult.getText().toString().trim();

                switch (index) {
                    // Appends the key to the input. A value that would start with "." or hold a
                    // second "." is rejected and the field is left unchanged.
                    case 0:
                        text = result + text;
                        // For example, input "1.5" plus key "." gives "1.5.", which ends with "."
                        // while "1.5" already holds one, so it is rejected. A "." typed on empty
                        // input gives ".", which is also rejected.
                        if(text.startsWith(".") || (text.endsWith(".") && result.contains("."))) {
                            showToast("非法数值，请重新输入");
                            return;
                        }
                        binding.fromUnitResult.setText(text);
                        updateResult();
                        break;

                    case 1:
                        // Removing the only character leaves empty input, and updateResult then
                        // clears the output. If the input is already empty, only the output is
                        // cleared.
                        if(!TextUtils.isEmpty(result) && result.length() > 0) {
                            text = result.substring(0, result.length() - 1);
                            binding.fromUnitResult.setText(text);
                            updateResult();
                        }
                        else {
                            binding.toUnitResult.setText("");
                        }
                        break;

                    case 2:
                        // Clearing sets both fields directly, because updateResult would only
                        // clear the output anyway.
                        binding.fromUnitResult.setText("");
                        binding.toUnitResult.setText("");
                        break;

                    case 3:
                        //互换单位
                        String fromUnit = binding.fromUnit.getText().toString().trim();
                        String toUnit = binding.toUnit.getText().toString().trim();

                        // Only the label texts swap, and the indices stay as they were. The typed
                        // number is kept and converted again with the reversed keys.
                        binding.toUnit.setText(fromUnit);
                        binding.fromUnit.setText(toUnit);
                        updateResult();
                        break;

                    case 4:
                        finish();
                        break;
                }
            }
        });

        RxBus.getDefault().subscribe(this, "UnitEvent", new RxBus.Callback<UnitEvent>() {
            @Override
            public void onEvent(UnitEvent event) {
                if (fromSelected) {
                    fromUnitIndex = event.getIndex();
                    binding.fromUnit.setText(event.getName());
                }
                else {
                    toUnitIndex = event.getIndex();
                    binding.toUnit.setText(event.getName());
                }
                // The output is recomputed at once, so it always matches the current pair of
                // labels.
                updateResult();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops RxBus from delivering callbacks to a
        // destroyed activity.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void updateResult() {
        String text = binding.fromUnitResult.getText().toString();
        if (TextUtils.isEmpty(text)) {
            binding.toUnitResult.setText("");
            return;
        }
        String fromKey = binding.fromUnit.getText().toString().trim();
        String toKey = binding.toUnit.getText().toString().trim();

        // The category is looked up again by unitType, and the rate comes from the label texts.
        Double rate = UnitManager.getInstance().getUnit(unitType).getRate(fromKey, toKey);

        // Any exception here, such as non-numeric input or a null rate when it is unboxed, is
        // swallowed, and toUnitResult keeps its previous text.
        try {
            Double d = Double.parseDouble(text);
            d = d * rate;
            //逐步降低精度，直到结果不超过10个字符
            for(int i = 10; i > 6; i--) {
                text = StringUtils.formatNumber(d, i, 10);
                if(text.length() <= 10) {
                    break;
                }
            }
            binding.toUnitResult.setText(text);

        }
        catch (Exception e) {

        }
    }
}
