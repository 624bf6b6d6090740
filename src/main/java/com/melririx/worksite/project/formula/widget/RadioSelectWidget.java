/*
 * Builds a label row and a horizontal RadioGroup with one button per group label. It then keeps
 * the checked button and the record's number in step both ways. A user choice writes its position
 * and calls the config's select listener, and update() moves the check when the record changes.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Observable;

/**
 * 单选组：选中项的序号（0 起）写入单元格，并通知 GroupConfig 的监听者。
 */
public class RadioSelectWidget extends BaseWidget {

    public interface SelectListener {
        void onSelect(int pos);
    }

    public RadioGroup radioGroup;

    public RadioSelectWidget(Context context, GroupConfig config) {
        super(context, config);
    }

    public GroupConfig getConfig() {
        return (GroupConfig) config;
    }

    @Override
    public void build() {
        addToContainer(createRow(false));
        radioGroup = new RadioGroup(context);
        radioGroup.setOrientation(LinearLayout.HORIZONTAL);
        String[] labels = getConfig().getGroupLabels();
        for (int i = 0; i < labels.length; i++) {
            RadioButton button = new RadioButton(context);
            // check() works by id, so each button needs a unique one.
            button.setId(View.generateViewId());
            button.setText(labels[i]);
            // The tag carries the position that the listener writes back.
            button.setTag(i);
            radioGroup.addView(button);
        }
        // the first choice is the default; the listener hears user choices only
        Double current = currentRecord.getNumber();
        // A null number starts at 0, and a fractional one is cut, so 2.7 selects 2.
        int index = current == null ? 0 : current.intValue();
        if (index >= 0 && index < labels.length) {
            radioGroup.check(radioGroup.getChildAt(index).getId());
        }
        // Writes the index even when it is out of range and nothing was checked.
        currentRecord.setValue(String.valueOf(index));
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View button = group.findViewById(checkedId);
                // Null when no button is checked, for example after clearCheck.
                if (button == null) return;
                int pos = (Integer) button.getTag();
                currentRecord.setValue(String.valueOf(pos));
                if (getConfig().OnChangeListener != null) {
                    getConfig().OnChangeListener.onSelect(pos);
                }
            }
        });
        addToContainer(radioGroup);
        super.build();
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        Double value = currentRecord.getNumber();
        if (radioGroup == null || value == null) return;
        int index = value.intValue();
        // Re-checks only when the checked button differs, because check() fires the listener
        // above, which writes the record and calls the select listener again.
        if (index >= 0 && index < radioGroup.getChildCount()
                && radioGroup.getCheckedRadioButtonId() != radioGroup.getChildAt(index).getId()) {
            radioGroup.check(radioGroup.getChildAt(index).getId());
        }
    }
}
