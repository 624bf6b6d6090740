/*
 * Concrete editor that only supplies the editor_water_mark layout; all binding, dialogs and save
 * routing come from BaseEditorView.
 */
package com.melririx.watercameralib.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.melririx.watercameralib.R;

public class WatermarkEditor extends BaseEditorView {

    public WatermarkEditor(Context context) {
        this(context, null);
    }

    public WatermarkEditor(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WatermarkEditor(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void initLayout() {
        // Called from the base constructor before this class's constructor body runs, so only
        // context, set just before, is ready here.
        LayoutInflater.from(context).inflate(R.layout.editor_water_mark, this, true);
    }
}
