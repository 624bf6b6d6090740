/*
 * Concrete binding for page_local_image. It maps the RelativeLayout root and eight id'd views into
 * a 9-slot array and casts each slot to the type the base constructor expects. Among them are an
 * ImageGLSurfaceView from org.wysaid and a WaterMarkContianer. The root's layout tag is then
 * cleared, the binding is tied to the root, and a first rebind is scheduled. There are no
 * variables or observables, so a rebind only clears mDirtyFlags.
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
public class PageLocalImageBindingImpl extends PageLocalImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 follow this order, and the casts in the private constructor depend on it;
        // changing an index here means changing the matching cast.
        sViewsWithIds.put(R.id.bottom_rooter, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.editor_container, 3);
        sViewsWithIds.put(R.id.it_toolbar, 4);
        sViewsWithIds.put(R.id.iv_repalce, 5);
        sViewsWithIds.put(R.id.iv_watermark, 6);
        sViewsWithIds.put(R.id.sv_image, 7);
        sViewsWithIds.put(R.id.sy_container, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PageLocalImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PageLocalImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings[i] cast must match the view type at that id in the layout: for example,
        // slot 7, sv_image, must be an ImageGLSurfaceView, or the constructor throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.melririx.watercameralib.util.CommonHeader) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (org.wysaid.view.ImageGLSurfaceView) bindings[7]
            , (com.melririx.watercameralib.widget.WaterMarkContianer) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty with 1 and requests a rebind, which only resets the flag.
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
