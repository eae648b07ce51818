/*
 * Concrete binding for activity_camera whose root is a ConstraintLayout. mapBindings fills a
 * nine-slot array using the id table, and the private constructor casts those slots into the
 * superclass fields. Binding state is one long dirty flag under synchronized(this): invalidateAll
 * sets it and requests a rebind, and executeBindings clears it. No view is assigned a value.
 */
package com.fenvelia.tuwen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvelia.tuwen.R;

public class ActivityCameraBindingImpl extends ActivityCameraBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 8, and slot 0 holds the root.
        sViewsWithIds.put(R.id.cameralayout, 1);
        sViewsWithIds.put(R.id.slid_liangdu, 2);
        sViewsWithIds.put(R.id.slid_fangda, 3);
        sViewsWithIds.put(R.id.tv_finsh, 4);
        sViewsWithIds.put(R.id.rl_selectimget, 5);
        sViewsWithIds.put(R.id.rl_paizhao, 6);
        sViewsWithIds.put(R.id.rl_sgd, 7);
        sViewsWithIds.put(R.id.iv_sgd, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers decide which view lands in which field. R.id.slid_liangdu is slot 2 and
        // R.id.slid_fangda is slot 3, so the superclass receives bindings[3] as slidFangda and
        // bindings[2] as slidLiangdu.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.fenvelia.tuwen.view.SlideCameraView) bindings[3]
            , (com.fenvelia.tuwen.view.SlideCameraView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's own tag is cleared, setRootTag attaches this binding to the root view,
        // and invalidateAll then leaves one pending pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initializer, which has already run once the super call
                // returned, with the single bit 1.
                mDirtyFlags = 0x1L;
        }
        // Queues the rebind, which calls executeBindings at a later point rather than immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because invalidateAll leaves the
            // flag at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and keeps nothing, since this binding has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass; hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
