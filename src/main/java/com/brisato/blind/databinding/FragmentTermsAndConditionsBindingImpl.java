/*
 * Keeps the terms and conditions layout in step with a TermsViewModel. A bit mask records what
 * changed, and each rebind pushes the model's two visibility ints and its click handler into the
 * views. setVm and the callbacks of the two observed ints only set bits and request a rebind.
 * executeBindings reads and clears the mask under the lock and updates only the views tied to the
 * set bits. One click handler instance serves both the read-full-terms action and the accept
 * action, and it hands the model's onClick the tapped view.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.brisato.blind.BR;
import com.brisato.blind.R;
import com.brisato.blind.view.terms.TermsViewModel;

import androidx.databinding.DataBindingComponent;

public class FragmentTermsAndConditionsBindingImpl extends FragmentTermsAndConditionsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the four labels are looked up by id, into slots 4 to 7. Slots 1 to 3 hold the two
     * action containers and the accept wrapper, which carry expressions.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.terms_and_conditions_name, 4);
        sViewsWithIds.put(R.id.terms_and_conditions_text_name, 5);
        sViewsWithIds.put(R.id.read_full_term_name, 6);
        sViewsWithIds.put(R.id.terms_accept_name, 7);
    }
    // views
    public final RelativeLayout mboundView0;
    /**
     * This wrapper's visibility follows acceptButtonVisibility. The parent type has no field for
     * it, so the reference is kept here.
     */
    public final RelativeLayout mboundView2;
    // listeners
    public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public FragmentTermsAndConditionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: root at 0, expression views at 1 to 3 and labels at 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentTermsAndConditionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for fullTermsVisibility and 1 for acceptButtonVisibility. These
        // ids must match updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[1]
            , (com.mati.fontview.FontTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.mati.fontview.FontTextView) bindings[7]
            , (com.mati.fontview.FontTextView) bindings[4]
            , (com.mati.fontview.FontTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.readFullTermAction.setTag(null);
        this.termsAcceptAction.setTag(null);
        setRootTag(root);
        // Bit 0x8 is in every mask, so the first pass sets both visibilities and both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the field's all-ones start value, leaving only bit 0x8.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((TermsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 belongs to masks 0xc, 0xd and 0xe, so a new model refreshes the listeners and both
     * visibilities in the next pass.
     */
    public void setVm(TermsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Registration id 0 marks the full-terms visibility dirty and id 1 marks the accept
        // visibility dirty. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFullTermsVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmAcceptButtonVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFullTermsVisibility(androidx.databinding.ObservableInt VmFullTermsVisibility, int fieldId) {
        // Only a whole-value change notification sets the bit. Returning true asks the caller to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAcceptButtonVisibility(androidx.databinding.ObservableInt VmAcceptButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // The mask is taken and cleared under the lock, so a change arriving during this pass
            // sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brisato.blind.view.terms.TermsViewModel vm = mVm;
        int vmFullTermsVisibilityGet = 0;
        int vmAcceptButtonVisibilityGet = 0;
        androidx.databinding.ObservableInt vmAcceptButtonVisibility = null;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableInt vmFullTermsVisibility = null;

        // Example: acceptButtonVisibility changes, so dirtyFlags is 0x2. 0x2 & 0xe is non-zero,
        // while 0x2 & 0xc and 0x2 & 0xd are zero, so only mboundView2's visibility is set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                // With no model the listener stays null, and both actions are left without a click
                // handler. Otherwise the one cached listener is pointed at the current model.
                if (vm != null) {
                    // read vm::onClick
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    vmFullTermsVisibility = vm.getFullTermsVisibility();
                }
                // Registering even a null field keeps slot 0 tied to the current model's field
                // rather than to a replaced model's field.
                updateRegistration(0, vmFullTermsVisibility);
                if (vmFullTermsVisibility != null) {
                    vmFullTermsVisibilityGet = vmFullTermsVisibility.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    vmAcceptButtonVisibility = vm.getAcceptButtonVisibility();
                }
                updateRegistration(1, vmAcceptButtonVisibility);
                if (vmAcceptButtonVisibility != null) {
                    vmAcceptButtonVisibilityGet = vmAcceptButtonVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The values go straight to setVisibility, so the model must hold View visibility
            // constants. With no model both ints stay 0, which is View.VISIBLE.
            this.mboundView2.setVisibility(vmAcceptButtonVisibilityGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.readFullTermAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.termsAcceptAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.readFullTermAction.setVisibility(vmFullTermsVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.brisato.blind.view.terms.TermsViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // This listener is only installed after setValue received a non-null model; a null
            // model makes setValue return null.
            this.value.onClick(arg0); 
        }
        public OnClickListenerImpl setValue(com.brisato.blind.view.terms.TermsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.fullTermsVisibility
        flag 1 (0x2L): vm.acceptButtonVisibility
        flag 2 (0x4L): vm
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
