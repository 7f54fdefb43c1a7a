/*
 * Copies an ItemManeuverViewModel's instruction text, distance text and click handler into the
 * maneuver row. setVm, or setVariable with BR.vm, registers the model for change callbacks in
 * local slot 0, sets dirty bit 0x1 and requests a rebind. onFieldChange sets the same bit when the
 * model reports a whole-object change. executeBindings then takes and clears the bits under the
 * lock, reads the model once and writes every bound view, so a null model clears both texts and
 * removes the click listener.
 */
package com.brisato.blind.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brisato.blind.BR;
import com.brisato.blind.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ItemManeuverBindingImpl extends ItemManeuverBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings; the root and the two text views at
     * slots 1 and 2 have no entry and are found through the layout's binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_instruction_container, 3);
        sViewsWithIds.put(R.id.action, 4);
        sViewsWithIds.put(R.id.instruction_container, 5);
        sViewsWithIds.put(R.id.distance_container, 6);
    }
    // views
    public final com.mati.fontview.FontTextView mboundView1;
    public final com.mati.fontview.FontTextView mboundView2;
    // variables
    public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public ItemManeuverBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots, one per view: the root at 0, the bound text views at 1 and 2, and the
        // id-only views at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemManeuverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, used only by the view model; slot 4 becomes
        // action and the root in slot 0 becomes maneuverContainer.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.maneuverContainer.setTag(null);
        this.mboundView1 = (com.mati.fontview.FontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.mati.fontview.FontTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x2 alone means everything changed and
                // executeBindings treats it like a model change.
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
            setVm((com.brisato.blind.view.routesummary.ItemManeuverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.brisato.blind.view.routesummary.ItemManeuverViewModel Vm) {
        // Moves the change listener from any earlier model to this one, so an old model's
        // notifications no longer mark this row dirty.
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
                return onChangeVm((com.brisato.blind.view.routesummary.ItemManeuverViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.brisato.blind.view.routesummary.ItemManeuverViewModel Vm, int fieldId) {
        // field id 0 stands for any property of the view model
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A notification naming one property returns false and sets no bit, so only whole-object
        // notifications refresh the row.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under one lock means a change flagged while views are written
            // sets a fresh bit and gets its own later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDistance = null;
        com.brisato.blind.view.routesummary.ItemManeuverViewModel vm = mVm;
        java.lang.String vmInstruction = null;
        OnClickListenerImpl vmOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits; right after construction the flags are 0x2, and with no model
        // every value below stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.distance
                    vmDistance = vm.getDistance();
                    // read vm.instruction
                    vmInstruction = vm.getInstruction();
                    // read vm::onClick
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The content description mirrors the instruction text, but only when the build SDK
            // level reported by ViewDataBinding is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.maneuverContainer.setContentDescription(vmInstruction);
            }
            this.maneuverContainer.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView1, vmInstruction);
            TextViewBindingAdapter.setText(this.mboundView2, vmDistance);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements View.OnClickListener{
        public com.brisato.blind.view.routesummary.ItemManeuverViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the click to whichever model setValue last stored; one listener instance is
            // reused across rebinds.
            this.value.onClick(arg0);
        }
        public OnClickListenerImpl setValue(com.brisato.blind.view.routesummary.ItemManeuverViewModel value) {
            this.value = value;
            // A null model yields a null listener, so the container gets no click handler instead
            // of one with nothing to call.
            return value == null ? null : this;
        }
    }
}
