/*
 * Collects the fifteen views that have ids under a LinearLayout root and passes them to
 * ActivityFbyBinding's constructor. There are no data expressions. The static table tells
 * mapBindings where each view goes in a 16-slot array, and the private constructor casts each
 * slot. The dirty bits only track whether a rebind is still pending.
 */
package com.melririx.worksite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melririx.worksite.R;

public class ActivityFbyBindingImpl extends ActivityFbyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 holds the root, so
        // the ids use slots 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_cur_decibe, 2);
        sViewsWithIds.put(R.id.iv_zhizhen, 3);
        sViewsWithIds.put(R.id.dec_zero, 4);
        sViewsWithIds.put(R.id.dec_two, 5);
        sViewsWithIds.put(R.id.dec_four, 6);
        sViewsWithIds.put(R.id.dec_six, 7);
        sViewsWithIds.put(R.id.dec_night, 8);
        sViewsWithIds.put(R.id.dec_ten, 9);
        sViewsWithIds.put(R.id.dec_zero_right, 10);
        sViewsWithIds.put(R.id.dec_two_right, 11);
        sViewsWithIds.put(R.id.dec_four_right, 12);
        sViewsWithIds.put(R.id.dec_six_right, 13);
        sViewsWithIds.put(R.id.dec_night_right, 14);
        sViewsWithIds.put(R.id.dec_ten_right, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so a rebind counts as pending from the start; invalidateAll
     * narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityFbyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the 15 table entries, so this count has to change whenever the
        // table does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityFbyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of ActivityFbyBinding's constructor, not slot
        // order. For example, the first is bindings[6], which the table gives to R.id.dec_four. If
        // a view under one of these ids has another type, its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root after the tag on mboundView0 has been cleared on the line
        // above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Nothing is stored; the result is true for every variableId and value, null included.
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
            // With no expressions to evaluate, a rebind only clears the dirty bits, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
