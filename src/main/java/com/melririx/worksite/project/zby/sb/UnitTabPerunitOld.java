/*
 * Shows a fixed pad of sixteen keys, each labelled with one unit symbol of a unit category.
 * Tapping a key publishes that unit's id and symbol as a UnitEvent. getBundleExtras resolves the
 * category from the arguments, and initView builds a ConvertedUnit per unit, labels the keys in
 * order and fills items keyed by symbol. onClick maps a tapped key's label back through items. The
 * label text is the only link between a key and its unit, so the text set in initView must stay
 * equal to the map key.
 */
package com.melririx.worksite.project.zby.sb;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.rxbus.RxBus;
import com.melririx.worksite.R;
import com.melririx.worksite.databinding.UnitTabPerUnitOldBinding;
import com.melririx.worksite.project.vb.VbBaseFragment;

import calc.model.ConvertedUnit;
import calc.model.UnitCategory;
import calc.model.UnitManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import event.UnitEvent;

public class UnitTabPerunitOld extends VbBaseFragment<UnitTabPerUnitOldBinding> implements View.OnClickListener{

    public static final String TAG = UnitTabPerunitOld.class.getName();

    /**
     * Category number read from the arguments, defaulting to 1 when absent.
     */
    private int type;

    //unnitProvider包含了各个单位进行混合换算
    private UnitCategory provider;

    /**
     * Replaced by the category's own map in getBundleExtras. Its iteration order decides which
     * unit lands on which key.
     */
    private LinkedHashMap<String, UnitCategory.Unit> units = new LinkedHashMap<>();
    //Unit是静态数据ConvertedUnit，是动态数据，包含这个unit所有的数据。
    LinkedHashMap<String, ConvertedUnit> items = new LinkedHashMap<>();

    /**
     * Publishes under the "UnitEvent" tag, the same tag the grid variant uses.
     */
    private void postEvent(int unitId, String symbol) {
        UnitEvent event = new UnitEvent(unitId, symbol);
        RxBus.getDefault().post(event, "UnitEvent");
    }
    /**
     * Stores the category under the same key that getBundleExtras reads back.
     */
    public static UnitTabPerunitOld newInstance(int type) {
        UnitTabPerunitOld fragment = new UnitTabPerunitOld();
        Bundle bundle = new Bundle();
        bundle.putInt("EXAM_DATA", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        //单位的类型。如质量单位、时间单位等等
        type = extras.getInt("EXAM_DATA", 1);

        // Resolves the category number to its unit definitions. initView reads only from the
        // resulting map.
        provider = UnitManager.getInstance().getUnit(type);
        units = provider.getUnits();//得到一组换算单位，Unit类型

        Collection<UnitCategory.Unit> values = units.values();
    }

    /**
     * Left empty because the unit items are built in initView, together with the key labels.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initListener(View view) {
        // Only these sixteen keys are wired to onClick.
        binding.keyboardKey1.setOnClickListener(this);
        binding.keyboardKey2.setOnClickListener(this);
        binding.keyboardKey3.setOnClickListener(this);
        binding.keyboardKey4.setOnClickListener(this);
        binding.keyboardKey5.setOnClickListener(this);
        binding.keyboardKey6.setOnClickListener(this);
        binding.keyboardKey7.setOnClickListener(this);
        binding.keyboardKey8.setOnClickListener(this);
        binding.keyboardKey9.setOnClickListener(this);

        binding.keyboardKey10.setOnClickListener(this);
        binding.keyboardKey11.setOnClickListener(this);
        binding.keyboardKey12.setOnClickListener(this);
        binding.keyboardKey13.setOnClickListener(this);
        binding.keyboardKey14.setOnClickListener(this);
        binding.keyboardKey15.setOnClickListener(this);
        binding.keyboardKey16.setOnClickListener(this);

    }

    @Override
    public void initView(View view, @Nullable Bundle saveInstance) {
        //得到单位列表
        Collection<UnitCategory.Unit> values = units.values();
        // Copies the map values into a list so each unit can be addressed by index.
        List<UnitCategory.Unit> arrayUnit = new ArrayList<>();
        arrayUnit.addAll(values);

        List<ConvertedUnit> arrayItems = new ArrayList<>();
        for (int i = 0; i < arrayUnit.size(); i++) {
            UnitCategory.Unit unit = arrayUnit.get(i);
            ConvertedUnit item = new ConvertedUnit();
            // The item gets its 0-based position. items stores it by symbol, so a repeated symbol
            // keeps only the later unit, and the key showing that symbol posts the later unit.
            arrayItems.add(item.assign(i, unit));
            items.put(item.getSymbol(), item);
        }

        // Labels are set by position: key k shows the symbol at index k-1, so keyboardKey10 shows
        // index 9. The category must have at least sixteen units, since get throws
        // IndexOutOfBoundsException otherwise, and any unit after the sixteenth gets no key.
        binding.keyboardKey1.setText(arrayItems.get(0).getSymbol());
        binding.keyboardKey2.setText(arrayItems.get(1).getSymbol());
        binding.keyboardKey3.setText(arrayItems.get(2).getSymbol());
        binding.keyboardKey4.setText(arrayItems.get(3).getSymbol());
        binding.keyboardKey5.setText(arrayItems.get(4).getSymbol());
        binding.keyboardKey6.setText(arrayItems.get(5).getSymbol());
        binding.keyboardKey7.setText(arrayItems.get(6).getSymbol());
        binding.keyboardKey8.setText(arrayItems.get(7).getSymbol());
        binding.keyboardKey9.setText(arrayItems.get(8).getSymbol());

        binding.keyboardKey10.setText(arrayItems.get(9).getSymbol());
        binding.keyboardKey11.setText(arrayItems.get(10).getSymbol());
        binding.keyboardKey12.setText(arrayItems.get(11).getSymbol());
        binding.keyboardKey13.setText(arrayItems.get(12).getSymbol());
        binding.keyboardKey14.setText(arrayItems.get(13).getSymbol());
        binding.keyboardKey15.setText(arrayItems.get(14).getSymbol());
        binding.keyboardKey16.setText(arrayItems.get(15).getSymbol());
    }

    @Override
    public void onClick(View v) {
        // All wired keys land here. The key's label, not its view id, decides which unit is
        // posted.
        if (v.getId() == R.id.keyboard_key_1 ||
                v.getId() == R.id.keyboard_key_2||
                v.getId() == R.id.keyboard_key_3||
                v.getId() == R.id.keyboard_key_4||
                v.getId() == R.id.keyboard_key_5||
                v.getId() == R.id.keyboard_key_6||
                v.getId() == R.id.keyboard_key_7||
                v.getId() == R.id.keyboard_key_8||
                v.getId() == R.id.keyboard_key_9||
                v.getId() == R.id.keyboard_key_10||
                v.getId() == R.id.keyboard_key_11||
                v.getId() == R.id.keyboard_key_12||
                v.getId() == R.id.keyboard_key_13||
                v.getId() == R.id.keyboard_key_14||
                v.getId() == R.id.keyboard_key_15||
                v.getId() == R.id.keyboard_key_16) {
            // The current label is looked up in items, which initView filled with the same symbols
            // it set as key text.
            String value = ((TextView) v).getText().toString();
            ConvertedUnit item = items.get(value);
            // A label with no entry in items posts nothing.
            if (item != null) {
                // Posts the map entry's id and symbol rather than the raw label.
                postEvent(item.getUnitId(), item.getSymbol());
            }
        }
    }
}
