/*
 * Copies a ResultPlaceViewModel into the map-place row: the place name, action label, walk
 * distance, walk time, the visibility of the distance block and the row's click handler. setVm or
 * setVariable with BR.vm registers the model in observable slot 0, sets bit 0x1 and requests a
 * rebind, and a whole-object change from the model sets the same bit through onFieldChange.
 * executeBindings takes and clears the bits under the lock, reads every value from the model once
 * and writes all six targets, so a null model leaves null texts, visibility 0 and no click
 * listener.
 */
package com.brisato.blind.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brisato.blind.BR;
import com.brisato.blind.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ItemMapPlaceBindingImpl extends ItemMapPlaceBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only map_place_container is found by id; the root at slot 0 and the bound views at slots
        // 1 to 5 come from the layout's binding tags.
        sViewsWithIds.put(R.id.map_place_container, 6);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout mboundView1;
    // variables
    public OnClickListenerImpl mVmOnResultClickAndroidViewViewOnClickListener;

    public ItemMapPlaceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, the distance block at 1, four text views at 2 to 5 and the
        // container at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemMapPlaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters here: slot 6 is the container, 3 is placeName, 5 is the action label, 2 is
        // walk distance and 4 is walk time, matching the parameter order of ItemMapPlaceBinding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (com.mati.fontview.FontTextView) bindings[3]
            , (com.mati.fontview.FontTextView) bindings[5]
            , (com.mati.fontview.FontTextView) bindings[2]
            , (com.mati.fontview.FontTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.placeName.setTag(null);
        this.placeShowDetailsAction.setTag(null);
        this.placeWalkDistance.setTag(null);
        this.placeWalkTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x2, which passes the 0x3 mask in
                // executeBindings just as a model change would.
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
            setVm((com.brisato.blind.view.placeadapter.ResultPlaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.brisato.blind.view.placeadapter.ResultPlaceViewModel Vm) {
        // Moves the change listener off any earlier model, so only the current model can mark the
        // row dirty.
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
                return onChangeVm((com.brisato.blind.view.placeadapter.ResultPlaceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.brisato.blind.view.placeadapter.ResultPlaceViewModel Vm, int fieldId) {
        // field id 0 stands for any property of the view model
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change for a single named property returns false and sets no bit, so the row refreshes
        // only on whole-object notifications.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a change flagged during the view
            // writes triggers a further rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDistance = null;
        com.brisato.blind.view.placeadapter.ResultPlaceViewModel vm = mVm;
        java.lang.String vmWalkTime = null;
        // Defaults to 0 when the model is null, and 0 is View.VISIBLE, so the distance block stays
        // shown.
        int vmDistanceVisibility = 0;
        java.lang.String vmPlaceName = null;
        java.lang.String vmActionLabel = null;
        OnClickListenerImpl vmOnResultClickAndroidViewViewOnClickListener = null;

        // Any set bit within 0x3 rereads the whole model; there is no per-field dirty tracking.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.distance
                    vmDistance = vm.getDistance();
                    // read vm.walkTime
                    vmWalkTime = vm.getWalkTime();
                    // read vm.placeName
                    vmPlaceName = vm.getPlaceName();
                    // read vm::onResultClick
                    vmOnResultClickAndroidViewViewOnClickListener = (((mVmOnResultClickAndroidViewViewOnClickListener == null) ? (mVmOnResultClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnResultClickAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.actionLabel
                    vmActionLabel = vm.getActionLabel();
                    // read vm.distanceVisibility
                    vmDistanceVisibility = vm.getDistanceVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(vmOnResultClickAndroidViewViewOnClickListener);
            // The model supplies a visibility constant such as View.GONE, which is passed straight
            // to the distance block.
            this.mboundView1.setVisibility(vmDistanceVisibility);
            TextViewBindingAdapter.setText(this.placeName, vmPlaceName);
            TextViewBindingAdapter.setText(this.placeShowDetailsAction, vmActionLabel);
            TextViewBindingAdapter.setText(this.placeWalkDistance, vmDistance);
            TextViewBindingAdapter.setText(this.placeWalkTime, vmWalkTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements View.OnClickListener{
        public com.brisato.blind.view.placeadapter.ResultPlaceViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the click to the model set by the last setValue; the same listener object
            // is reused on every rebind.
            this.value.onResultClick(arg0);
        }
        public OnClickListenerImpl setValue(com.brisato.blind.view.placeadapter.ResultPlaceViewModel value) {
            this.value = value;
            // A null model gives a null listener, so the root gets no click handler.
            return value == null ? null : this;
        }
    }
}
