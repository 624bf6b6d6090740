/*
 * Concrete binding for the ac_func_timer layout. A static table gives each view with an id a slot,
 * mapBindings walks the root view to fill a seven-entry array, and the private constructor casts
 * those entries into the base class fields. No variables or observable fields are bound, so the
 * dirty flag is the only state: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package com.melririx.worksite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melririx.worksite.R;

public class AcFuncTimerBindingImpl extends AcFuncTimerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so the six ids take slots 1 to 6 and mapBindings
        // is asked for 7 entries. A new id needs a slot below that count, or the count must be
        // raised.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.it_toolbar, 1);
        sViewsWithIds.put(R.id.tabhost, 2);
        sViewsWithIds.put(android.R.id.tabcontent, 3);
        sViewsWithIds.put(R.id.datecalView, 4);
        sViewsWithIds.put(R.id.timecalView, 5);
        sViewsWithIds.put(android.R.id.tabs, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcFuncTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AcFuncTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the first view parameter, datecalView, receives bindings[4] because R.id.datecalView was
        // put at slot 4. A local field count of zero means nothing is observed.
        super(bindingComponent, root, 0
            , (com.melririx.worksite.project.formula.time.DateCalView) bindings[4]
            , (com.melririx.worksite.project.CommonHeader) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TabHost) bindings[2]
            , (android.widget.TabWidget) bindings[6]
            , (com.melririx.worksite.project.formula.time.TimeCalView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned and leaves the flag at 1, so a rebind is pending from
        // the start.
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
