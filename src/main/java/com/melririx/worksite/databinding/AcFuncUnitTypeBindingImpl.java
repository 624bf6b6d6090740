/*
 * Concrete binding for ac_func_unit_type. A static table maps ten view ids to slots, mapBindings
 * collects the matching views from the root into an eleven-entry array, and the private
 * constructor casts them into the base class fields. Nothing is bound to data, so the dirty flag
 * is the only state and the binding methods just set, check or clear it.
 */
package com.melririx.worksite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melririx.worksite.R;

public class AcFuncUnitTypeBindingImpl extends AcFuncUnitTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each group takes four consecutive slots with its layout first, 2 to 5 for the from side
        // and 6 to 9 for the to side, then view_pager takes 10. Slot 0 is the root, which gives
        // the count of 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.it_toolbar, 1);
        sViewsWithIds.put(R.id.from_unit_layout, 2);
        sViewsWithIds.put(R.id.from_tv, 3);
        sViewsWithIds.put(R.id.from_unit_result, 4);
        sViewsWithIds.put(R.id.from_unit, 5);
        sViewsWithIds.put(R.id.to_unit_layout, 6);
        sViewsWithIds.put(R.id.to_tv, 7);
        sViewsWithIds.put(R.id.to_unit_result, 8);
        sViewsWithIds.put(R.id.to_unit, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcFuncUnitTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AcFuncUnitTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot lookups are reordered to match the base constructor. For example, fromTv comes
        // first and receives bindings[3], the slot of R.id.from_tv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.melririx.worksite.project.CommonHeader) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // Slot 0 must hold a LinearLayout or this cast fails, so the layout's root has to stay
        // that type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
