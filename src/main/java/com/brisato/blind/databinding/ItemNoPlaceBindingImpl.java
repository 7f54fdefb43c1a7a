/*
 * Makes the whole item_no_place row clickable through a PaginationViewModel; no text is bound, and
 * noPlaceName is only exposed as a field. setVm registers the model in observable slot 0, sets bit
 * 0x1 and requests a rebind, and a whole-object change reported through onFieldChange sets the
 * same bit. executeBindings takes and clears the bits under the lock and installs a listener that
 * forwards clicks to the model, or null when there is no model.
 */
package com.brisato.blind.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brisato.blind.BR;
import com.brisato.blind.R;

import androidx.databinding.DataBindingComponent;

public class ItemNoPlaceBindingImpl extends ItemNoPlaceBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // no_place_name maps to slot 1; the root in slot 0 is found through its binding tag.
        sViewsWithIds.put(R.id.no_place_name, 1);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    // variables
    public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public ItemNoPlaceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root view and the noPlaceName text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemNoPlaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which the view model uses.
        super(bindingComponent, root, 1
            , (com.mati.fontview.FontTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, so the first executeBindings wires the
                // listener even with no model.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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

    @Override
    public void setVm(com.brisato.blind.view.placeadapter.PaginationViewModel Vm) {
        // Moves the change listener off any earlier model, so only the current one can mark the
        // row dirty.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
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
        // field id 0 stands for any property of the view model
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change for a single named property returns false and sets no bit.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock lets a change flagged during the write schedule
            // its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl vmOnClickAndroidViewViewOnClickListener = null;
        com.brisato.blind.view.placeadapter.PaginationViewModel vm = mVm;

        // Either bit in 0x3 rewires the click listener, so after construction with no model the
        // root ends up with a null listener.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm::onClick
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements View.OnClickListener{
        public com.brisato.blind.view.placeadapter.PaginationViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Calls the model's onClick with the clicked view; the listener instance is reused
            // across rebinds.
            this.value.onClick(arg0);
        }
        public OnClickListenerImpl setValue(com.brisato.blind.view.placeadapter.PaginationViewModel value) {
            this.value = value;
            // A null model yields a null listener, so the row has no click handler.
            return value == null ? null : this;
        }
    }
}
