/*
 * Concrete media_picker_page binding. The constructor maps the tree into 6 slots, passes the five
 * id'd views to the base class, clears the LinearLayout root's tag and schedules a first rebind.
 * The layout has no variables, so setVariable accepts any id without storing it.
 */
package com.melririx.watercameralib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melririx.watercameralib.R;

/**
 * There is nothing to evaluate here. executeBindings only clears the dirty flag.
 */
public class MediaPickerPageBindingImpl extends MediaPickerPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index is a slot in the bindings array. Slot 0 is the root, so five ids need 6
        // slots, and the casts in the private constructor follow the same indices.
        sViewsWithIds.put(R.id.it_toolbar, 1);
        sViewsWithIds.put(R.id.next, 2);
        sViewsWithIds.put(R.id.rcv_picked, 3);
        sViewsWithIds.put(R.id.rv_medias, 4);
        sViewsWithIds.put(R.id.tv_picked, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MediaPickerPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 equals the five mapped ids plus the root; a smaller count would leave slots missing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MediaPickerPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melririx.watercameralib.util.CommonHeader) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind; executeBindings then only clears the flag.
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
            return mDirtyFlags != 0;
        }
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
