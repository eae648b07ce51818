/*
 * Maps the views of activity_seach into ActivitySeachBinding. mapBindings fills an eight-slot
 * array from the id table, and the private constructor casts each slot into the superclass
 * constructor and then marks the binding dirty. The dirty-flag word, read and written under the
 * instance lock, is the only state besides the root LinearLayout. executeBindings resets it to
 * zero.
 */
package com.fenvelia.tuwen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvelia.tuwen.R;

public class ActivitySeachBindingImpl extends ActivitySeachBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // back is slot 1 and is passed first, but listview sits at slot 7 while it is the third
        // argument, read as bindings[7].
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.tv_fanhui, 2);
        sViewsWithIds.put(R.id.et_seach, 3);
        sViewsWithIds.put(R.id.ssrs, 4);
        sViewsWithIds.put(R.id.tv_cont, 5);
        sViewsWithIds.put(R.id.smrtrefreshlayout, 6);
        sViewsWithIds.put(R.id.listview, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySeachBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the seven ids in the table plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySeachBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The SmartRefreshLayout cast at bindings[6] throws ClassCastException if the view with id
        // smrtrefreshlayout is another class.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ListView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every reference and the root tag are set, so a scheduled rebind finds the
        // binding complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set first, then the rebind is requested outside the lock.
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
        // Accepts every variable id and keeps nothing.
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
