/*
 * Keeps the splash layout in step with a SplashViewModel. A bit mask records what changed, and
 * each rebind pushes the model's app version text, update-overlay visibility and click handler
 * into the views. setVm and the callbacks of the two observables only set bits and request a
 * rebind. executeBindings later reads and clears the mask under the object's lock and updates only
 * the views whose inputs changed. The two observables are re-registered whenever the model is
 * replaced, so callbacks follow the current model.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.brisato.blind.BR;
import com.brisato.blind.R;
import com.brisato.blind.view.splash.SplashViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class FragmentSplashBindingImpl extends FragmentSplashBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 7 of the bindings array are filled by looking up these ids. Slot 0 is the root,
     * and slots 1 to 4 are the views that carry expressions.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_updater_description, 5);
        sViewsWithIds.put(R.id.app_updater_now_action_name, 6);
        sViewsWithIds.put(R.id.app_updater_later_action_name, 7);
    }
    // views
    public final RelativeLayout mboundView0;
    // listeners
    public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public FragmentSplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: root at 0, the four expression views at 1 to 4 and the three id-only views
        // at 5 to 7. The array is then handed to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots. It matches registration ids 0 (appVersion) and
        // 1 (appUpdateOverlay), which executeBindings and onFieldChange use.
        super(bindingComponent, root, 2
            , (com.mati.fontview.FontTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.mati.fontview.FontTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.mati.fontview.FontTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.mati.fontview.FontTextView) bindings[1]
            );
        // The tags on the views that carry expressions are cleared once those views have been
        // mapped.
        this.appUpdaterLaterAction.setTag(null);
        this.appUpdaterNowAction.setTag(null);
        this.appUpdaterOverlay.setTag(null);
        this.appVersion.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0x8 is part of every mask in executeBindings, so the first pass fills all three
        // bindings even before a model is set: no listener, overlay value 0 and null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the field's all-ones start value, leaving
                // only bit 0x8 for the first pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or from any change until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false, so the caller learns that
        // it was not set here.
        if (BR.vm == variableId) {
            setVm((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in masks 0xc, 0xd and 0xe, so the next pass recomputes the listener, the text and
     * the overlay from the new model. notifyPropertyChanged tells this binding's own observers
     * that vm changed.
     */
    public void setVm(SplashViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAppVersion((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmAppUpdateOverlay((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAppVersion(androidx.databinding.ObservableField<String> VmAppVersion, int fieldId) {
        // Only a whole-value change notification marks the version text dirty. Returning true
        // tells the caller that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAppUpdateOverlay(androidx.databinding.ObservableInt VmAppUpdateOverlay, int fieldId) {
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
            // The mask is read and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAppVersionGet = null;
        com.brisato.blind.view.splash.SplashViewModel vm = mVm;
        int vmAppUpdateOverlayGet = 0;
        androidx.databinding.ObservableField<String> vmAppVersion = null;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableInt vmAppUpdateOverlay = null;

        // Example: only the version field changed, so dirtyFlags is 0x1. 0x1 & 0xd is non-zero,
        // while 0x1 & 0xc and 0x1 & 0xe are zero, so only the version text is recomputed and set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                // The listener object is created once and reused, and each pass points it at the
                // current model. With no model the variable stays null, and both actions lose
                // their click handler.
                if (vm != null) {
                    // read vm::onClick
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    vmAppVersion = vm.getAppVersion();
                }
                // This is called even with null, so slot 0 tracks the current model's field, or
                // nothing when there is none.
                updateRegistration(0, vmAppVersion);
                if (vmAppVersion != null) {
                    vmAppVersionGet = vmAppVersion.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    vmAppUpdateOverlay = vm.getAppUpdateOverlay();
                }
                updateRegistration(1, vmAppUpdateOverlay);
                if (vmAppUpdateOverlay != null) {
                    vmAppUpdateOverlayGet = vmAppUpdateOverlay.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.appUpdaterLaterAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.appUpdaterNowAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The int goes straight to setVisibility, so it must hold a View visibility constant.
            // With no model it stays 0, which is View.VISIBLE.
            this.appUpdaterOverlay.setVisibility(vmAppUpdateOverlayGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no model or no field, the text is set to null.
            TextViewBindingAdapter.setText(this.appVersion, vmAppVersionGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.brisato.blind.view.splash.SplashViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // This listener only reaches the views after setValue received a non-null model,
            // because a null model makes setValue return null.
            this.value.onClick(arg0); 
        }
        public OnClickListenerImpl setValue(com.brisato.blind.view.splash.SplashViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the views' click handler in
            // the same expression.
            return value == null ? null : this;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.appVersion
        flag 1 (0x2L): vm.appUpdateOverlay
        flag 2 (0x4L): vm
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
