/*
 * Dirty bits drive the whole cycle. setVm, invalidateAll and observable callbacks OR flags into
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears the flags
 * in one step, reads only the vm fields whose bit is set, registers those observables again by
 * slot, and writes the matching views. Bits 0 to 5 belong to observable slots 0 to 5, bit 6 to the
 * vm itself and bit 7 to a full rebind, so each field's mask is its own bit plus 0xc0.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mati.fontview.FontTextView;
import com.brisato.blind.BR;
import com.brisato.blind.R;
import com.brisato.blind.view.control.ControlViewModel;

/**
 * Binds ControlViewModel to the main screen: the visibility of the toolbar, of its three buttons
 * and of the progress view, the toolbar title, and one click listener on the three buttons.
 */
public class ActivityControlBindingImpl extends ActivityControlBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are the tagged, bound views; main_container is found by id only.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 7);
    }
    // views
    public final RelativeLayout mboundView0;
    // listeners
    public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public ActivityControlBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the length of the bindings array, slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observable slots: 0 toolbarVisibility, 1 backVisibility, 2 homeVisibility,
        // 3 settingsVisibility, 4 toolbarTitle, 5 progressVisibility.
        super(bindingComponent, root, 6
            , (FrameLayout) bindings[7]
            , (ProgressBar) bindings[6]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (FontTextView) bindings[4]
            );
        // Binding indices follow the layout tags: 0 root, 1 toolbar, 2 back, 3 home, 4 title, 5
        // settings, 6 progress, 7 container.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tags only served mapBindings in finding the views, so clearing them leaves each
        // view's tag free for other use.
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarBack.setTag(null);
        this.toolbarHome.setTag(null);
        this.toolbarSettings.setTag(null);
        this.toolbarTitle.setTag(null);
        // Ties this binding to its root view, so a later bind of the same root finds this binding.
        setRootTag(root);
        // Runs the first full pass before any vm is set, which writes the defaults to every view:
        // visibility 0 (VISIBLE) and a null title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops any pending bits, which loses nothing because the
        // full pass covers them all.
        synchronized(this) {
                // 0x80 alone matches every mask in executeBindings, so the first pass rebinds
                // everything.
                mDirtyFlags = 0x80L;
        }
        // Called outside the lock; requestRebind schedules executeBindings instead of running it
        // here.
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
        // Any id other than vm returns false, telling the caller the variable is not in this
        // layout. A value of the wrong type for vm throws ClassCastException.
        boolean variableSet = true;
        // variable id 1 is vm
        if (BR.vm == variableId) {
            setVm((ControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(ControlViewModel Vm) {
        // Stored outside the lock. executeBindings reads mVm once at its start, so a vm set during
        // a pass is picked up by the next pass.
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is in every mask, so a new vm re-reads the listener and all six fields.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding's own properties that vm changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; slot n sets
        // flag n.
        switch (localFieldId) {
            case 0 :
                return onChangeVmField(fieldId, 0x1L);
            case 1 :
                return onChangeVmField(fieldId, 0x2L);
            case 2 :
                return onChangeVmField(fieldId, 0x4L);
            case 3 :
                return onChangeVmField(fieldId, 0x8L);
            case 4 :
                return onChangeVmField(fieldId, 0x10L);
            case 5 :
                return onChangeVmField(fieldId, 0x20L);
        }
        // An unknown slot reports no change and leaves the flags alone.
        return false;
    }
    /**
     * Only a whole-value change of the observable (fieldId _all) marks its bit. Returning true
     * tells the caller to schedule a rebind.
     */
    private boolean onChangeVmField(int fieldId, long flag) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits and gets its own pass instead of being lost. Example:
        // with dirtyFlags 0x02 after backVisibility fires, only the 0xc2 mask matches, so only
        // toolbarBack's visibility is read and set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ControlViewModel vm = mVm;
        ObservableInt vmToolbarVisibility = null;
        ObservableInt vmBackVisibility = null;
        ObservableInt vmHomeVisibility = null;
        ObservableInt vmSettingsVisibility = null;
        ObservableField<String> vmToolbarTitle = null;
        ObservableInt vmProgressVisibility = null;
        // Defaults written when the vm or one of its observables is null: 0 for each visibility
        // and null for the title.
        int vmToolbarVisibilityGet = 0;
        int vmBackVisibilityGet = 0;
        int vmHomeVisibilityGet = 0;
        int vmSettingsVisibilityGet = 0;
        String vmToolbarTitleGet = null;
        int vmProgressVisibilityGet = 0;
        OnClickListenerImpl vmOnClickAndroidViewViewOnClickListener = null;

        // 0xff covers all eight bits, so an empty snapshot skips every read.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc0L) != 0) {
                // With a null vm the listener local stays null, and setOnClickListener(null) below
                // removes the buttons' listeners.
                if (vm != null) {
                    // read vm::onClick
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
            }
            // Each field is read again when its observable fires, when vm is replaced, or on
            // invalidateAll. Registering null releases the slot of a previous vm.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (vm != null) {
                    vmToolbarVisibility = vm.getToolbarVisibility();
                }
                // Registers a listener on this observable, so its later changes come back through
                // onFieldChange as slot 0.
                updateRegistration(0, vmToolbarVisibility);
                if (vmToolbarVisibility != null) {
                    vmToolbarVisibilityGet = vmToolbarVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (vm != null) {
                    vmBackVisibility = vm.getBackVisibility();
                }
                updateRegistration(1, vmBackVisibility);
                if (vmBackVisibility != null) {
                    vmBackVisibilityGet = vmBackVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (vm != null) {
                    vmHomeVisibility = vm.getHomeVisibility();
                }
                updateRegistration(2, vmHomeVisibility);
                if (vmHomeVisibility != null) {
                    vmHomeVisibilityGet = vmHomeVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (vm != null) {
                    vmSettingsVisibility = vm.getSettingsVisibility();
                }
                updateRegistration(3, vmSettingsVisibility);
                if (vmSettingsVisibility != null) {
                    vmSettingsVisibilityGet = vmSettingsVisibility.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (vm != null) {
                    vmToolbarTitle = vm.getToolbarTitle();
                }
                updateRegistration(4, vmToolbarTitle);
                if (vmToolbarTitle != null) {
                    vmToolbarTitleGet = vmToolbarTitle.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (vm != null) {
                    vmProgressVisibility = vm.getProgressVisibility();
                }
                updateRegistration(5, vmProgressVisibility);
                if (vmProgressVisibility != null) {
                    vmProgressVisibilityGet = vmProgressVisibility.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {
            // The three buttons share one listener, which passes the clicked view to vm.onClick.
            this.toolbarBack.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.toolbarHome.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.toolbarSettings.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        // Each write uses the same mask as its read above, so a view is set only in a pass that
        // actually read its value.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.toolbar.setVisibility(vmToolbarVisibilityGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.toolbarBack.setVisibility(vmBackVisibilityGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.toolbarHome.setVisibility(vmHomeVisibilityGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.toolbarSettings.setVisibility(vmSettingsVisibilityGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The adapter skips the update when the new text equals the current one.
            TextViewBindingAdapter.setText(this.toolbarTitle, vmToolbarTitleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.progress.setVisibility(vmProgressVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public ControlViewModel value;
        public OnClickListenerImpl setValue(ControlViewModel value) {
            this.value = value;
            // Returns null for a null value so no listener is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is set whenever this listener is installed, because setValue returns null for
            // a null value and a null listener is installed instead.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.toolbarVisibility
        flag 1 (0x2L): vm.backVisibility
        flag 2 (0x4L): vm.homeVisibility
        flag 3 (0x8L): vm.settingsVisibility
        flag 4 (0x10L): vm.toolbarTitle
        flag 5 (0x20L): vm.progressVisibility
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
