/*
 * Wires up the unit_tab_per_unit_old binding. The static table maps each key's view id to a slot,
 * and mapBindings fills a seventeen-slot array from the inflated tree. The private constructor
 * hands slots 1 to 16 to the superclass and keeps slot 0, the root LinearLayout. The layout binds
 * no variables and observes no fields, so a rebind only clears the dirty flag.
 */
package com.melririx.worksite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melririx.worksite.R;

public class UnitTabPerUnitOldBindingImpl extends UnitTabPerUnitOldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings binds nothing beyond the ids below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // keyboard_key_N goes to slot N. Slot 0 is left for the root view.
        sViewsWithIds.put(R.id.keyboard_key_1, 1);
        sViewsWithIds.put(R.id.keyboard_key_2, 2);
        sViewsWithIds.put(R.id.keyboard_key_3, 3);
        sViewsWithIds.put(R.id.keyboard_key_4, 4);
        sViewsWithIds.put(R.id.keyboard_key_5, 5);
        sViewsWithIds.put(R.id.keyboard_key_6, 6);
        sViewsWithIds.put(R.id.keyboard_key_7, 7);
        sViewsWithIds.put(R.id.keyboard_key_8, 8);
        sViewsWithIds.put(R.id.keyboard_key_9, 9);
        sViewsWithIds.put(R.id.keyboard_key_10, 10);
        sViewsWithIds.put(R.id.keyboard_key_11, 11);
        sViewsWithIds.put(R.id.keyboard_key_12, 12);
        sViewsWithIds.put(R.id.keyboard_key_13, 13);
        sViewsWithIds.put(R.id.keyboard_key_14, 14);
        sViewsWithIds.put(R.id.keyboard_key_15, 15);
        sViewsWithIds.put(R.id.keyboard_key_16, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public UnitTabPerUnitOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one slot per key plus the root. It must stay above the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private UnitTabPerUnitOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view, so the view can be traced back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists. requestRebind then schedules executeBindings, which
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no binding expressions, clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
