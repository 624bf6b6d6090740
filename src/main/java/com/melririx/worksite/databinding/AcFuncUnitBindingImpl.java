/*
 * Concrete binding for ac_func_unit. A static slot table gives each view with an id a position,
 * mapBindings fills a fifteen-entry array from the root view, and the private constructor casts
 * the entries into the base class fields. With no variables or observed fields, the dirty flag
 * alone tracks work: invalidateAll sets it and requests a rebind, hasPendingBindings reports it,
 * and executeBindings only clears it.
 */
package com.melririx.worksite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melririx.worksite.R;

public class AcFuncUnitBindingImpl extends AcFuncUnitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers do not follow the numbered names: container1 takes 6, between func_4 and
        // func_5, and container2 takes 14, the highest. With slot 0 reserved for the root,
        // mapBindings needs 15 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.it_toolbar, 1);
        sViewsWithIds.put(R.id.func_1, 2);
        sViewsWithIds.put(R.id.func_2, 3);
        sViewsWithIds.put(R.id.func_3, 4);
        sViewsWithIds.put(R.id.func_4, 5);
        sViewsWithIds.put(R.id.container1, 6);
        sViewsWithIds.put(R.id.func_5, 7);
        sViewsWithIds.put(R.id.func_6, 8);
        sViewsWithIds.put(R.id.func_7, 9);
        sViewsWithIds.put(R.id.func_8, 10);
        sViewsWithIds.put(R.id.func_9, 11);
        sViewsWithIds.put(R.id.func_10, 12);
        sViewsWithIds.put(R.id.func_11, 13);
        sViewsWithIds.put(R.id.container2, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcFuncUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AcFuncUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are matched to the base constructor's sorted parameters. For instance, func10 is
        // fourth and receives bindings[12], since R.id.func_10 maps to slot 12.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (com.melririx.worksite.project.CommonHeader) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after all fields are set, so the flag becomes 1 and a rebind is requested
        // from the start.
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
        // Returns true for every variableId without storing the value, since this class keeps no
        // variable fields.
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
