/*
 * Binds one language row to a LanguageViewModel: the row container's click goes to vm.onClick, the
 * name text comes from vm.getName(), and the selection marker's visibility comes from
 * vm.getSelected(). Unlike bindings that only store the vm, setVm also registers the vm as
 * observable slot 0. A whole-object notification from the vm then sets the vm dirty bit, and the
 * next executeBindings pass reapplies all three values. invalidateAll and setVm feed the same 0x3
 * mask.
 */
package com.brisato.blind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisato.blind.BR;

public class ItemLangSelectBindingImpl extends ItemLangSelectBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because all three views carry binding tags, so no view is found by id alone.
        sViewsWithIds = null;
    }
    // listeners
    public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public ItemLangSelectBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 container (also the root), 1 name text, 2 selection image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemLangSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives setVm the slot it registers the vm in.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (com.mati.fontview.FontTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.langContainer.setTag(null);
        this.langName.setTag(null);
        this.selectedLanguage.setTag(null);
        setRootTag(root);
        // Runs a full first pass so the row shows empty text and default visibility even before a
        // vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; it is within 0x3, so all three views are updated.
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
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.brisato.blind.view.langselect.LanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brisato.blind.view.langselect.LanguageViewModel Vm) {
        // Registering before storing means the old vm stops notifying this binding as soon as it
        // is replaced, and a null vm simply unregisters.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // The vm bit also makes the next pass read the name, selection and click target again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.brisato.blind.view.langselect.LanguageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.brisato.blind.view.langselect.LanguageViewModel Vm, int fieldId) {
        // Only whole-object notifications mark the row dirty; a change notice for a single
        // property returns false and triggers no rebind.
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
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a notification during binding schedules another
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.brisato.blind.view.langselect.LanguageViewModel vm = mVm;
        java.lang.String vmName = null;
        // 0 here is View.VISIBLE, so with no vm the selection marker is shown, and vmName stays
        // null.
        int vmSelected = 0;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // All three values are read only with a non-null vm; otherwise the defaults above
                // are applied.
                if (vm != null) {
                    // read vm.name
                    vmName = vm.getName();
                    // read vm.selected
                    vmSelected = vm.getSelected();
                    // read (vm::onClick)
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.langContainer.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            // The TextViewBindingAdapter setter is used instead of calling setText directly, and
            // vmName may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.langName, vmName);
            // getSelected() must return a View visibility constant, since it is passed straight to
            // setVisibility.
            this.selectedLanguage.setVisibility(vmSelected);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.brisato.blind.view.langselect.LanguageViewModel value;
        public OnClickListenerImpl setValue(com.brisato.blind.view.langselect.LanguageViewModel value) {
            this.value = value;
            // A null vm yields a null listener, which clears the container's click handling.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the click to the vm stored at the last rebind.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
