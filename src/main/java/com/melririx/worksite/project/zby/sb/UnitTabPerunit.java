/*
 * Shows every unit of one unit category in a grid and publishes the tapped unit's id and symbol as
 * a UnitEvent on RxBus. getBundleExtras reads the category number from the arguments and resolves
 * it through UnitManager into a UnitCategory and its unit map. initView creates the grid and the
 * adapter. initData turns each unit into a ConvertedUnit and fills the adapter, and initListener
 * attaches the tap handler. Both of those use the adapter field, so they depend on initView having
 * run first.
 */
package com.melririx.worksite.project.zby.sb;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melririx.worksite.databinding.UnitTabPerUnitBinding;
import com.melririx.worksite.project.vb.VbBaseFragment;
import com.melririx.worksite.project.zby.lpy.UnitAdapter;

import calc.model.ConvertedUnit;
import calc.model.UnitCategory;
import calc.model.UnitManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import event.UnitEvent;

public class UnitTabPerunit extends VbBaseFragment<UnitTabPerUnitBinding>{

    public static final String TAG = UnitTabPerunit.class.getName();

    /**
     * Category number from the arguments. It also decides how many grid columns are used.
     */
    private int type;
    private UnitAdapter adapter;
    //unnitProvider包含了各个单位进行混合换算
    private UnitCategory provider;

    /**
     * Replaced by the category's own map in getBundleExtras. Its iteration order fixes the order
     * of the grid.
     */
    private LinkedHashMap<String, UnitCategory.Unit> units = new LinkedHashMap<>();
    //Unit是静态数据ConvertedUnit，是动态数据，包含这个unit所有的数据。
    LinkedHashMap<String, ConvertedUnit> items = new LinkedHashMap<>();

    /**
     * Only the unit id and symbol leave this fragment, posted under the "UnitEvent" tag.
     */
    private void postEvent(int unitId, String symbol) {
        UnitEvent event = new UnitEvent(unitId, symbol);
        RxBus.getDefault().post(event, "UnitEvent");
    }
    /**
     * Stores the category under the same key that getBundleExtras reads back.
     */
    public static UnitTabPerunit newInstance(int type) {
        UnitTabPerunit fragment = new UnitTabPerunit();
        Bundle bundle = new Bundle();
        bundle.putInt("EXAM_DATA", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        //单位的类型。如质量单位、时间单位等等
        type = extras.getInt("EXAM_DATA", 1);

        // Resolves the category number to its unit definitions. The rest of the fragment reads
        // only from the resulting map.
        provider = UnitManager.getInstance().getUnit(type);
        units = provider.getUnits();//得到一组换算单位，Unit类型

        Collection<UnitCategory.Unit> values = units.values();
    }

    @Override
    public void initData() {
        // Copies the map values into a list so each unit gets a position index.
        Collection<UnitCategory.Unit> values = units.values();
        List<UnitCategory.Unit> arrayUnit = new ArrayList<>();
        arrayUnit.addAll(values);

        List<ConvertedUnit> arrayItems = new ArrayList<>();
        for (int i = 0; i < arrayUnit.size(); i++) {
            UnitCategory.Unit unit = arrayUnit.get(i);
            ConvertedUnit item = new ConvertedUnit();
            // Each unit gets its 0-based position, so the third unit gets 2. The list receives
            // what assign returns, while items keeps the item under its symbol, and a repeated
            // symbol overwrites the earlier entry.
            arrayItems.add(item.assign(i, unit));
            items.put(item.getSymbol(), item);
        }
        // Replaces the adapter's data rather than appending, so a repeat call shows only the
        // rebuilt list.
        adapter.setNewData(arrayItems);
    }

    @Override
    public void initListener(View view) {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Here adapter is the listener's parameter, not the field. Its item at the tapped
                // position is cast to ConvertedUnit.
                ConvertedUnit item = (ConvertedUnit) adapter.getItem(position);
                postEvent(item.getUnitId(), item.getSymbol());
            }
        });
    }

    @Override
    public void initView(View view, @Nullable Bundle saveInstance) {
        // The column count depends on type, so the arguments must already have been read when this
        // runs.
        binding.rcvData.setLayoutManager(new GridLayoutManager(context, getSpanCount(type)));
        adapter = new UnitAdapter(context);
        binding.rcvData.setAdapter(adapter);
    }

    /**
     * Returns 3 columns for categories 2, 3, 5 and 11 and 4 for any other, so type 7 gives 4.
     */
    private int getSpanCount(int type) {
        int count = 4;
        switch (type) {
            case 2:
            case 3:
            case 5:
            case 11:
                count = 3;
                break;
        }
        return count;
    }
}
