/*
 * Binds the tutorial screen's views to a TutorialViewModel, and its one expression makes the vm's
 * onClick method the click handler of tutorialNextName. The constructor maps the view tree into a
 * four-slot array, passes the tab indicator, text view and pager to FragmentTutorialBinding, then
 * marks everything dirty. setVm and invalidateAll set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later reads and clears those bits, and when the vm or full-rebind bit is set it
 * installs the cached OnClickListenerImpl, or clears the listener when vm is null.
 */
package com.brisato.blind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisato.blind.BR;
import com.brisato.blind.R;

public class FragmentTutorialBindingImpl extends FragmentTutorialBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but carry no binding tag are found by id and placed in these
        // slots; slots 0 and 1 (root and tutorialNextName) are found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tutorial_pager, 2);
        sViewsWithIds.put(R.id.tab_indicator, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public FragmentTutorialBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 tutorialNextName, 2 pager, 3 tab indicator; this array shape is
        // what the three-argument constructor's casts rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, because no observable field is read, so updateRegistration is
        // never needed here.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.mati.fontview.FontTextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the binding tags once the views are mapped keeps the tags from being taken as
        // user-set tags later.
        this.mboundView0.setTag(null);
        this.tutorialNextName.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass run every expression, not just those for a set
        // variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with only the full-rebind bit; 0x2 still
                // falls inside the 0x3 mask, so the listener is applied.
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
        // Reached only when no bit is set, that is, after executeBindings has consumed every
        // change.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.brisato.blind.view.tutorial.TutorialViewModel) variable);
        }
        else {
            // Unknown variable ids are rejected so that the caller can tell the binding has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brisato.blind.view.tutorial.TutorialViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR-ing in the vm bit keeps any full-rebind bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change notification ever needs to mark this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means a setVm that runs during this pass
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.brisato.blind.view.tutorial.TutorialViewModel vm = mVm;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null vm the listener stays null, so the click handler is removed rather
                // than left pointing at an old vm.
                if (vm != null) {
                    // read (vm::onClick)
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for 0x1 (vm changed) or 0x2 (full rebind), the only two flags this binding has.
            this.tutorialNextName.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.brisato.blind.view.tutorial.TutorialViewModel value;
        /**
         * Reuses one listener instance across rebinds; returning null for a null value lets the
         * caller clear the view's listener directly.
         */
        public OnClickListenerImpl setValue(com.brisato.blind.view.tutorial.TutorialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads the vm from the field at click time, so clicks go to whichever vm the last
            // rebind stored.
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
