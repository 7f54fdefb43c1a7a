/*
 * Holds the binding for the item_no_taxi_service row, whose only view, taxiServiceName, is also
 * the root. There are no variables and no observable fields, so the dirty flag only tracks whether
 * the first binding pass has run, and executeBindings writes nothing to the view.
 */
package com.brisato.blind.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ItemNoTaxiServiceBindingImpl extends ItemNoTaxiServiceBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id lookup is needed because the only view is the root, found in slot 0.
        sViewsWithIds = null;
    }

    public ItemNoTaxiServiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemNoTaxiServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, so onFieldChange is never given a slot to handle.
        super(bindingComponent, root, 0
            , (com.mati.fontview.FontTextView) bindings[0]
            );
        this.taxiServiceName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so hasPendingBindings reports true until executeBindings
                // clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call, so no change notification ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound here; only the pending state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
