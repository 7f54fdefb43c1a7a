/*
 * Binds the "around me" screen's two RecyclerView visibilities to ObservableInt fields of an
 * AroundMeViewModel. executeBindings reads vm.getPlaceItemVisibility() and
 * vm.getPlaceCategoryVisibility() and registers each as local field 0 or 1. When either observable
 * later fires, onFieldChange sets that field's own dirty bit, so the next pass reapplies only the
 * list that changed. setVm and invalidateAll set the vm and full-rebind bits, and those refresh
 * both lists.
 */
package com.brisato.blind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisato.blind.BR;

public class FragmetAroundMeBindingImpl extends FragmetAroundMeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because all three views carry binding tags, so none have to be found by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmetAroundMeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root container, 1 category list, 2 place list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmetAroundMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves one observer slot for each ObservableInt, and the slot numbers match the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.aroundMeCategoryRecyclerView.setTag(null);
        this.aroundMePlaceRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // All three views were found by tag, so all three have that tag cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and it falls inside both the 0xd and 0xe masks, so
                // the first pass sets both visibilities.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.brisato.blind.view.aroundme.AroundMeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brisato.blind.view.aroundme.AroundMeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is the vm bit; a new vm means both observables must be fetched and registered
            // again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from the updateRegistration calls: 0 is place-item visibility and 1
        // is place-category visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPlaceItemVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmPlaceCategoryVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPlaceItemVisibility(androidx.databinding.ObservableInt VmPlaceItemVisibility, int fieldId) {
        // Only a whole-object notification counts as a change, and returning true tells the base
        // class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPlaceCategoryVisibility(androidx.databinding.ObservableInt VmPlaceCategoryVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks only the category bit, so the place list is left alone on the next
                    // pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags taken under the lock, so a change notification that arrives during this pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        com.brisato.blind.view.aroundme.AroundMeViewModel vm = mVm;
        androidx.databinding.ObservableInt vmPlaceCategoryVisibility = null;
        // Both visibility values default to 0, which is View.VISIBLE, when the vm or its
        // observable is null.
        int vmPlaceItemVisibilityGet = 0;
        androidx.databinding.ObservableInt vmPlaceItemVisibility = null;
        int vmPlaceCategoryVisibilityGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is item (0x1) plus vm (0x4) plus full (0x8). For example, if only the category
            // observable fires, flags are 0x2 and 0x2 & 0xd is 0, so this block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.placeItemVisibility
                        vmPlaceItemVisibility = vm.getPlaceItemVisibility();
                    }
                    // Registering on each pass switches the listener to the current observable,
                    // and a null argument drops the old registration.
                    updateRegistration(0, vmPlaceItemVisibility);


                    if (vmPlaceItemVisibility != null) {
                        // read vm.placeItemVisibility.get()
                        vmPlaceItemVisibilityGet = vmPlaceItemVisibility.get();
                    }
            }
            // 0xe is category (0x2) plus vm plus full, so an item-only change, 0x1, skips this
            // block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.placeCategoryVisibility
                        vmPlaceCategoryVisibility = vm.getPlaceCategoryVisibility();
                    }
                    updateRegistration(1, vmPlaceCategoryVisibility);


                    if (vmPlaceCategoryVisibility != null) {
                        // read vm.placeCategoryVisibility.get()
                        vmPlaceCategoryVisibilityGet = vmPlaceCategoryVisibility.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // Reuses the 0xe test so the setter runs exactly when its value was recomputed.
            this.aroundMeCategoryRecyclerView.setVisibility(vmPlaceCategoryVisibilityGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Applied under the same 0xd condition that computed vmPlaceItemVisibilityGet.
            this.aroundMePlaceRecyclerView.setVisibility(vmPlaceItemVisibilityGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.placeItemVisibility
        flag 1 (0x2L): vm.placeCategoryVisibility
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
