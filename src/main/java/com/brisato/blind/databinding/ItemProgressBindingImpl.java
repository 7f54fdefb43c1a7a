/*
 * Binds the item_progress layout so that a click on its container calls onClick on the current
 * PaginationViewModel. setVm registers the model for observation in slot 0, stores it, sets dirty
 * flag 0x1 and requests a rebind, while invalidateAll sets flag 0x2. executeBindings takes and
 * clears the flags under the lock. If either flag is set, it points a reused OnClickListenerImpl
 * at vm and installs it on progressContainer, or installs null when vm is null. onFieldChange
 * turns whole-object changes of the observed model back into flag 0x1.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brisato.blind.BR;
import com.brisato.blind.R;

import androidx.databinding.DataBindingComponent;

public class ItemProgressBindingImpl extends ItemProgressBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ProgressBar goes to index 1 of the bindings array, and index 0 is the root
        // container.
        sViewsWithIds.put(R.id.progress, 1);
    }
    // listeners
    public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public ItemProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two entries: the root at 0 and the progress bar at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which setVm fills through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // Drops the root's inflation tag so setRootTag can attach this binding.
        this.progressContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 forces a full rebind, and executeBindings handles it like a vm change
                // because both bits fall inside mask 0x3.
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
        // Returns false for any id other than BR.vm.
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
        // Moves observation to the new model, or ends it when the model is null, so the model's
        // change events reach onFieldChange slot 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that vm changed, then schedules executeBindings.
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
        // Only BR._all marks vm dirty, because the bindings read no single property of the model.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets the
            // flags again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brisato.blind.view.placeadapter.PaginationViewModel vm = mVm;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the listener
        // is computed; after setVm(x) the flags hold 0x1, which is also non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null vm the local stays null, and the container's click listener is
                // removed.
                if (vm != null) {
                    // read vm::onClick
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.progressContainer.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.brisato.blind.view.placeadapter.PaginationViewModel value;
        public OnClickListenerImpl setValue(com.brisato.blind.view.placeadapter.PaginationViewModel value) {
            this.value = value;
            // Returning null for a null target makes the caller install no listener instead of one
            // that points at nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Relies on setValue having been given a non-null model; executeBindings installs this
            // listener only in that case.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
