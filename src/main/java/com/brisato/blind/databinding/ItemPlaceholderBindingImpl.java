/*
 * Binds a layout whose only mapped view is its root RelativeLayout, and keeps a
 * PaginationViewModel variable that no view reads. The constructor maps that one view, clears the
 * root's tag and calls invalidateAll, which sets flag 0x2 and requests a rebind. executeBindings
 * then clears all flags, so hasPendingBindings stays true only until the first pass. setVariable
 * sends the vm id to setVm, and onFieldChange turns a whole-object change in local slot 0 into
 * flag 0x1.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.brisato.blind.BR;

public class ItemPlaceholderBindingImpl extends ItemPlaceholderBinding  {

    /**
     * There are no included layouts and no views with ids besides the root, so mapBindings fills
     * only index 0.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public ItemPlaceholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 sizes the array that mapBindings fills, and index 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot; slot 0 is the only one onFieldChange handles.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the root carried from inflation before setRootTag attaches this binding
        // to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones value from the field initializer
                // becomes just 0x2, the flag for a full rebind.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.vm returns false, which tells the caller the variable was not
        // taken.
        boolean variableSet = true;
        // 1 is the variable id of vm
        if (BR.vm == variableId) {
            setVm((com.brisato.blind.view.placeadapter.PaginationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brisato.blind.view.placeadapter.PaginationViewModel Vm) {
        // Stores only the reference: no flag is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.brisato.blind.view.placeadapter.PaginationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.brisato.blind.view.placeadapter.PaginationViewModel Vm, int fieldId) {
        // Only BR._all marks the vm dirty; a change to one property returns false and schedules
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view reads vm, so a binding pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
