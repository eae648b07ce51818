/*
 * Concrete binding for fragment_accelerate. mapBindings walks the LinearLayout root into a
 * ten-slot array, with the root at slot 0 and the nine id'd views at slots 1 to 9, and the private
 * constructor hands those nine views to the parent's fields. No variables or observed fields
 * exist, so invalidateAll only marks mDirtyFlags and requests a rebind. executeBindings only
 * clears the flag, under the same lock that hasPendingBindings reads it under.
 */
package com.fenvelia.tuwen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvelia.tuwen.R;

public class FragmentAccelerateBindingImpl extends FragmentAccelerateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this list: iv_laji 1, tv_laji 2, tv_clearlaji 3, then accelerate1 to
        // accelerate6 at 4 to 9. Nine ids plus the root give the size 10 below.
        sViewsWithIds.put(R.id.iv_laji, 1);
        sViewsWithIds.put(R.id.tv_laji, 2);
        sViewsWithIds.put(R.id.tv_clearlaji, 3);
        sViewsWithIds.put(R.id.accelerate1, 4);
        sViewsWithIds.put(R.id.accelerate2, 5);
        sViewsWithIds.put(R.id.accelerate3, 6);
        sViewsWithIds.put(R.id.accelerate4, 7);
        sViewsWithIds.put(R.id.accelerate5, 8);
        sViewsWithIds.put(R.id.accelerate6, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAccelerateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAccelerateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the parent's parameter order, so the slots run 4 to 9, then 1, 3, 2:
        // tvClearlaji gets slot 3 and tvLaji gets slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 0x1 and requests the first rebind.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
