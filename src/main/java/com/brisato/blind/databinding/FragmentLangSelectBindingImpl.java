/*
 * Binds the language-selection layout to a LanguageSelectViewModel. setVm, or a change in one of
 * the model's observable fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits and updates only the affected views. selectedLanguage becomes
 * the text of mboundView2, and languageListVisibility becomes the overlay container's visibility.
 * One click listener, which forwards to vm.onClick, is attached to three containers. Observable
 * fields use numbered slots: 0 for selectedLanguage and 1 for languageListVisibility, and
 * onFieldChange and updateRegistration must use the same numbers.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brisato.blind.BR;
import com.brisato.blind.R;

public class FragmentLangSelectBindingImpl extends FragmentLangSelectBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id-only views to their slots in the bindings array. Slot 0 is the root and slots 1 to 4
     * are the views that have bindings, which makes nine slots in all, as passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_language_name, 5);
        sViewsWithIds.put(R.id.language_accept_name, 6);
        sViewsWithIds.put(R.id.language_list_container, 7);
        sViewsWithIds.put(R.id.language_list_recyclerview, 8);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    public final com.mati.fontview.FontTextView mboundView2;
    // listeners
    public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public FragmentLangSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentLangSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching cases 0 and 1 in onFieldChange. Each
        // bindings index must match sViewsWithIds and the layout, or a cast fails or the wrong
        // view is stored.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.mati.fontview.FontTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.mati.fontview.FontTextView) bindings[5]
            );
        this.langSelectContainer.setTag(null);
        this.languageAcceptContainer.setTag(null);
        this.languageListOverlayContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.mati.fontview.FontTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets only bit 0x8, which every mask in executeBindings includes, so the first pass
        // writes all three bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 selectedLanguage, 0x2 languageListVisibility, 0x4 vm and 0x8
                // full refresh. Plain assignment is enough because 0x8 alone already selects every
                // binding.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.brisato.blind.view.langselect.LanguageSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.brisato.blind.view.langselect.LanguageSelectViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in masks 0xc, 0xd and 0xe, so a new vm re-reads the listener and both
            // observable fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedLanguage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmLanguageListVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedLanguage(androidx.databinding.ObservableField<java.lang.String> VmSelectedLanguage, int fieldId) {
        // Only whole-value notifications (BR._all) mark the binding dirty. Any other fieldId
        // returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLanguageListVisibility(androidx.databinding.ObservableInt VmLanguageListVisibility, int fieldId) {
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
            // The flags are copied and reset under the lock, so a change that arrives during this
            // pass sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmLanguageListVisibilityValue = 0;
        java.lang.String vmSelectedLanguageValue = null;
        com.brisato.blind.view.langselect.LanguageSelectViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedLanguage = null;
        OnClickListenerImpl vmOnClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableInt vmLanguageListVisibility = null;

        // 0xc means vm or full refresh. With a null vm the listener stays null and the containers
        // lose their click handler. Otherwise the cached instance is reused and pointed at the
        // current vm.
        if ((dirtyFlags & 0xcL) != 0) {
                // read vm::onClick(android.view.View)
                vmOnClickAndroidViewViewOnClickListener = ((vm) != null) ? ((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm) : null;
        }
        // 0xd covers selectedLanguage, vm and full refresh. For example, dirtyFlags 0x1 gives 0x1
        // & 0xd = 1, so the text is refreshed, while 0x1 & 0xc and 0x1 & 0xe are both 0.
        if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.selectedLanguage
                    vmSelectedLanguage = vm.getSelectedLanguage();
                }
                // Runs even when the field is null, so slot 0 always follows the observable of the
                // current vm.
                updateRegistration(0, vmSelectedLanguage);


                if (vmSelectedLanguage != null) {
                    // read vm.selectedLanguage value
                    vmSelectedLanguageValue = vmSelectedLanguage.get();
                }
        }
        // With a null vm or field the value stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.languageListVisibility
                    vmLanguageListVisibility = vm.getLanguageListVisibility();
                }
                updateRegistration(1, vmLanguageListVisibility);


                if (vmLanguageListVisibility != null) {
                    // read vm.languageListVisibility value
                    vmLanguageListVisibilityValue = vmLanguageListVisibility.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // One listener serves all three containers, so vm.onClick must tell them apart by the
            // View it receives.
            this.langSelectContainer.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.languageAcceptContainer.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.languageListOverlayContainer.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.languageListOverlayContainer.setVisibility(vmLanguageListVisibilityValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null vm or field passes null here, which clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmSelectedLanguageValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.brisato.blind.view.langselect.LanguageSelectViewModel value;
        public OnClickListenerImpl setValue(com.brisato.blind.view.langselect.LanguageSelectViewModel value) {
            this.value = value;
            // Returning null for a null vm means the caller installs no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
