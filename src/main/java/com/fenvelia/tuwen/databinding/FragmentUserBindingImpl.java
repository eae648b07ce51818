/*
 * Builds the fragment_user binding from a tree rooted in a NestedScrollView. mapBindings fills a
 * ten-slot array, with nine slots holding the id'd views and slot 0 the root. The private
 * constructor then casts each slot to the type the parent expects. mDirtyFlags is the only state,
 * accessed under this object's lock: invalidateAll sets it to 1 and calls requestRebind, and
 * executeBindings resets it to 0 without updating any view.
 */
package com.fenvelia.tuwen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvelia.tuwen.R;

public class FragmentUserBindingImpl extends FragmentUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.usericon, 1);
        sViewsWithIds.put(R.id.tv_jinbi, 2);
        sViewsWithIds.put(R.id.tv_ketixian, 3);
        sViewsWithIds.put(R.id.ll_ljtx, 4);
        sViewsWithIds.put(R.id.tv_huoyuedu, 5);
        sViewsWithIds.put(R.id.duijinbi, 6);
        sViewsWithIds.put(R.id.custom_view, 7);
        sViewsWithIds.put(R.id.tv_ljlq, 8);
        // Nine ids fill slots 1 to 9 after the root at 0, so mapBindings below is asked for 10.
        sViewsWithIds.put(R.id.recyerview, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order, not slot order. For example, customView, the first
        // parameter, is the EnergyTree in slot 7, while usericon, the last, comes from slot 1.
        super(bindingComponent, root, 0
            , (com.fenvelia.tuwen.view.EnergyTree) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain tag once mapping is done.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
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
