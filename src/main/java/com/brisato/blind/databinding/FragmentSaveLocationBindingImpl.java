/*
 * Connects the save-location screen's layout to a SaveLocationViewModel. The view model's place
 * name fills the name edit field, and typed text flows back into the view model. Its delete
 * visibility shows or hides the delete action, and its onClick handler serves the cancel, delete
 * and save actions. setVm, invalidateAll and the two observables' change callbacks record changes
 * as bits in mDirtyFlags. executeBindings later takes and clears those bits and updates only the
 * views whose inputs changed. updateRegistration gives each observable a local field number, and
 * that observable's changes then arrive in onFieldChange under that number.
 */
package com.brisato.blind.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brisato.blind.BR;
import com.brisato.blind.R;

import androidx.databinding.InverseBindingListener;

public class FragmentSaveLocationBindingImpl extends FragmentSaveLocationBinding {

    /**
     * The layout includes no other binding layouts, so null is passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 8 of the bindings array, for views found by id rather than by
     * binding tag; slots 0 to 4 hold the tagged views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.favorite_place_staticname, 5);
        sViewsWithIds.put(R.id.favorite_place_delete_action_name, 6);
        sViewsWithIds.put(R.id.favorite_place_cancel_action_name, 7);
        sViewsWithIds.put(R.id.favorite_place_save_action_name, 8);
    }

    /**
     * Reused click adapter: it is created the first time it is needed in executeBindings and
     * pointed at each new view model, so a rebind does not allocate a new listener.
     */
    public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;
    /**
     * Root RelativeLayout of the layout, taken from slot 0 of the bindings array.
     */
    public final android.widget.RelativeLayout mboundView0;

    public FragmentSaveLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Resolves all 9 views of the layout into an array indexed by slot, then hands it to the
        // three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FragmentSaveLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding can register: placeName as local field 0
        // and deleteVisibility as local field 1. Each cast must match the view type found at that
        // slot.
        super(bindingComponent, root, 2
                , (android.widget.RelativeLayout) bindings[3]
                , (com.mati.fontview.FontTextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.mati.fontview.FontTextView) bindings[6]
                , (com.mati.fontview.FontEditText) bindings[1]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.mati.fontview.FontTextView) bindings[8]
                , (com.mati.fontview.FontTextView) bindings[5]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.favoritePlaceCancelAction.setTag(null);
        this.favoritePlaceDeleteAction.setTag(null);
        this.favoritePlaceEditname.setTag(null);
        this.favoritePlaceSaveAction.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass, and replaces the all-ones initial value of
        // mDirtyFlags with just the 0x8 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is needed, because every mask tested in executeBindings contains it; a
            // single bit therefore refreshes all views and also installs the text watcher.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id leaves everything unchanged and returns
        // false.
        if (BR.vm == variableId) {
            setVm((com.brisato.blind.view.savelocation.SaveLocationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(com.brisato.blind.view.savelocation.SaveLocationViewModel Vm) {
        // The field is written outside the lock, and only the flag update is synchronized.
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x4 matches all three masks 0xc, 0xd and 0xe, so a new view model causes the
            // listener, the name and the delete visibility to be reread.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's own vm property that it changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. An unknown slot returns false,
        // which requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVmPlaceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVmDeleteVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmPlaceName(androidx.databinding.ObservableField<java.lang.String> VmPlaceName, int fieldId) {
        // ObservableField reports a changed value with BR._all, so only that id sets bit 0x1.
        // Returning true makes the framework schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmDeleteVisibility(androidx.databinding.ObservableInt VmDeleteVisibility, int fieldId) {
        // Same rule for the delete visibility, which sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during
            // binding then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPlaceNameGet = null;
        com.brisato.blind.view.savelocation.SaveLocationViewModel vm = mVm;
        int androidxDatabindingViewDataBindingSafeUnboxVmDeleteVisibilityInt0 = 0;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> vmPlaceName = null;
        androidx.databinding.ObservableInt vmDeleteVisibility = null;

        // 0xf covers all four bits; if none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: after setVm the flags are 0x4, and 0x4 & 0xc is nonzero, so the listener is
            // rebuilt; a place-name change alone (0x1) skips this block. With a null view model
            // the local stays null, and the three actions lose their click listeners.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (vm != null) {
                        // read vm::onClick
                        vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {


                    if (vm != null) {
                        // read vm.placeName
                        vmPlaceName = vm.getPlaceName();
                    }
                    // Registration runs even when vmPlaceName is null, which stops watching a
                    // previous view model's field. A non-null field is watched from here on as
                    // local field 0.
                    updateRegistration(0, vmPlaceName);


                    // A missing field leaves the text null.
                    if (vmPlaceName != null) {
                        // read vm.placeName.get()
                        vmPlaceNameGet = vmPlaceName.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (vm != null) {
                        // read vm.deleteVisibility
                        vmDeleteVisibility = vm.getDeleteVisibility();
                    }
                    // Watches deleteVisibility as local field 1. If there is no field, the
                    // visibility stays 0, which is View.VISIBLE.
                    updateRegistration(1, vmDeleteVisibility);


                    if (vmDeleteVisibility != null) {
                        // read vm.deleteVisibility.get()
                        androidxDatabindingViewDataBindingSafeUnboxVmDeleteVisibilityInt0 = vmDeleteVisibility.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // One listener object serves all three actions, and it passes the clicked view on to
            // the view model's onClick.
            this.favoritePlaceCancelAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.favoritePlaceDeleteAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.favoritePlaceSaveAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.favoritePlaceDeleteAction.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmDeleteVisibilityInt0);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoritePlaceEditname, vmPlaceNameGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full invalidation (bit 0x8), so the watcher is attached once per
            // invalidateAll rather than on every name change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.favoritePlaceEditname, null, null, null, favoritePlaceEditnameandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener favoritePlaceEditnameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the edit field's text changes. It reads the current text and writes it into
        // vm.placeName, and does nothing if the view model or its field is missing.
        @Override
        public void onChange() {
            // Inverse of vm.placeName.get()
            //         is vm.placeName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(favoritePlaceEditname);
            // vm
            com.brisato.blind.view.savelocation.SaveLocationViewModel vm = mVm;
            // vm.placeName != null
            boolean vmPlaceNameJavaLangObjectNull = false;
            // vm.placeName
            androidx.databinding.ObservableField<java.lang.String> vmPlaceName = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPlaceName = vm.getPlaceName();

                vmPlaceNameJavaLangObjectNull = (vmPlaceName) != (null);
                if (vmPlaceNameJavaLangObjectNull) {




                    // Setting the field notifies its observers, this binding among them. That
                    // marks bit 0x1 and schedules a pass that writes the text back to the edit
                    // field.
                    vmPlaceName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.placeName
        flag 1 (0x2L): vm.deleteVisibility
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that clicks are forwarded to; it is replaced on each rebind that reads
         * vm::onClick.
         */
        public com.brisato.blind.view.savelocation.SaveLocationViewModel value;
        /**
         * Returning null for a null view model gives the views no listener rather than one with
         * nothing to call.
         */
        public OnClickListenerImpl setValue(com.brisato.blind.view.savelocation.SaveLocationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model. executeBindings hands this listener out
            // only after calling setValue with a non-null view model.
            this.value.onClick(arg0);
        }
    }
}
