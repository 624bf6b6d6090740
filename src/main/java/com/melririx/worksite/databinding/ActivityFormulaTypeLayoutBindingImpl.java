/*
 * Finds the header and formula grid under a LinearLayout root and passes them to
 * ActivityFormulaTypeLayoutBinding; there are no data expressions. mapBindings places the views by
 * the static id table, and the private constructor casts them. The dirty flag only records whether
 * a rebind is pending.
 */
package com.melririx.worksite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melririx.worksite.R;

public class ActivityFormulaTypeLayoutBindingImpl extends ActivityFormulaTypeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // it_toolbar goes to slot 1 and gridview to slot 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.it_toolbar, 1);
        sViewsWithIds.put(R.id.gridview, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set, so a rebind stays pending until executeBindings clears the flag.
     */
    private long mDirtyFlags = -1L;

    public ActivityFormulaTypeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root slot plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFormulaTypeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor (gridview, then itToolbar), so slot 2
        // comes first and slot 1 second. Swapping them would make the casts throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.melririx.worksite.project.zby.mmp.FormulaGridLayout) bindings[2]
            , (com.melririx.worksite.project.CommonHeader) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once both view fields and the root tag are in place, so the first rebind
        // sees a complete object.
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
        // Nothing is stored; any id and value, null included, reports true.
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
}
