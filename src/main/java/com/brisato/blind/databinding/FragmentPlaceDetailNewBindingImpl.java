/*
 * Keeps the place-detail views in sync with a PlaceDetailViewModel by tracking a bit set of dirty
 * flags. setVm, invalidateAll and the observable callbacks routed through onFieldChange set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under a
 * lock, reads only the view-model values whose bits are set, and re-registers observers on the
 * observables it read. It then pushes text, visibility and click listeners into the views. Nine
 * observables use local slots 0 to 8 and bits 0x1 to 0x100; bit 0x200 marks a new view model and
 * bit 0x400 forces a full refresh.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brisato.blind.BR;
import com.brisato.blind.R;
import com.brisato.blind.view.placedetail.PlaceDetailViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class FragmentPlaceDetailNewBindingImpl extends FragmentPlaceDetailNewBinding  {

    /**
     * No included sub-layouts, so mapBindings has no include entries to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed indexes 16–22 in the bindings array for views that are only
     * referenced by id, with no bound expression. For example, transit_walking_image lands at
     * bindings[16].
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transit_walking_image, 16);
        sViewsWithIds.put(R.id.transit_public_transport_image, 17);
        sViewsWithIds.put(R.id.transit_taxi_image, 18);
        sViewsWithIds.put(R.id.favorite_edit_place_action_name, 19);
        sViewsWithIds.put(R.id.favorite_place_action_name, 20);
        sViewsWithIds.put(R.id.show_route_action_name, 21);
        sViewsWithIds.put(R.id.start_route_action_name, 22);
    }
    /**
     * Root RelativeLayout of the layout, taken from bindings[0]; it is kept so its tag can be
     * cleared.
     */
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Single listener instance, reused across rebinds and repointed at the current view model by
     * executeBindings.
     */
    @Nullable
    public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public FragmentPlaceDetailNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 23 views, indexes 0–22, that the next
        // constructor picks apart by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public FragmentPlaceDetailNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order is fixed by mapBindings and must match the superclass parameter order. For
        // example, bindings[12] becomes favoriteEditPlaceAction and bindings[19] becomes
        // favoriteEditPlaceActionName.
        super(bindingComponent, root, 9
            , (android.widget.RelativeLayout) bindings[12]
            , (com.mati.fontview.FontTextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.mati.fontview.FontTextView) bindings[20]
            , (com.mati.fontview.FontTextView) bindings[6]
            , (com.mati.fontview.FontTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.mati.fontview.FontTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.mati.fontview.FontTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.mati.fontview.FontTextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.mati.fontview.FontTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[16]
            );
        // Clears the tags mapBindings used to locate the bound views, so those tags are free for
        // other use once binding has taken place.
        this.favoriteEditPlaceAction.setTag(null);
        this.favoritePlaceAction.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.placeAddress.setTag(null);
        this.placeDistance.setTag(null);
        this.placeMailAction.setTag(null);
        this.placeName.setTag(null);
        this.placePhoneAction.setTag(null);
        this.placeShowOnMapAction.setTag(null);
        this.placeWalkTime.setTag(null);
        this.placeWebAction.setTag(null);
        this.showRouteAction.setTag(null);
        this.startRouteAction.setTag(null);
        this.transitPublicTransportAction.setTag(null);
        this.transitTaxiAction.setTag(null);
        this.transitWalkingAction.setTag(null);
        // Links the root view to this binding so a later lookup or bind on the same root can find
        // this instance.
        setRootTag(root);
        // Schedules the first full pass, so every view is filled even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because every check mask in
                // executeBindings includes 0x400. For example, 0x400 & 0x601 is nonzero, so all
                // branches run.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone vm or refresh bit, means executeBindings still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is vm
        if (BR.vm == variableId) {
            setVm((PlaceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable PlaceDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Every mask in executeBindings includes 0x200, so a new view model re-reads all nine
            // properties and the click listener.
            mDirtyFlags |= 0x200L;
        }
        // Lets observers of this binding's own properties learn that vm changed, separate from the
        // rebind request that follows.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. For
        // example, slot 4 is distance, and a change there sets bit 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeVmWebVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmWalkTime((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmEmailVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmPhoneVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmDistance((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVmEditVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmAddress((androidx.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeVmSaveVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeVmName((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmWebVisibility(androidx.databinding.ObservableInt VmWebVisibility, int fieldId) {
        // Only whole-object change notifications mark the property dirty; any other field id
        // returns false, so no rebind is triggered.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWalkTime(androidx.databinding.ObservableField<String> VmWalkTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other handlers: slot 2 maps to bit 0x4, which drives the mail action's
     * visibility.
     */
    private boolean onChangeVmEmailVisibility(androidx.databinding.ObservableInt VmEmailVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneVisibility(androidx.databinding.ObservableInt VmPhoneVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDistance(androidx.databinding.ObservableField<String> VmDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEditVisibility(androidx.databinding.ObservableInt VmEditVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddress(androidx.databinding.ObservableField<String> VmAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 maps to bit 0x80, which controls visibility of the favorite (save) action.
     */
    private boolean onChangeVmSaveVisibility(androidx.databinding.ObservableInt VmSaveVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 maps to bit 0x100, whose only mask is 0x700 and which updates placeName.
     */
    private boolean onChangeVmName(androidx.databinding.ObservableField<String> VmName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a change arriving mid-pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when vm or an observable is null: null text
        // and visibility 0, which is View.VISIBLE.
        java.lang.String vmAddressGet = null;
        java.lang.String vmDistanceGet = null;
        PlaceDetailViewModel vm = mVm;
        java.lang.String vmWalkTimeGet = null;
        java.lang.String vmNameGet = null;
        int vmWebVisibilityGet = 0;
        int vmEmailVisibilityGet = 0;
        int vmSaveVisibilityGet = 0;
        int vmEditVisibilityGet = 0;
        int vmPhoneVisibilityGet = 0;
        OnClickListenerImpl vmOnClickAndroidViewViewOnClickListener = null;

        // 0x7ff covers all eleven bits, so any pending change enters the read phase; the write
        // phase below is checked separately.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 combines the webVisibility bit, the vm bit and the refresh bit; every other
            // property block follows the same pattern with its own bit.
            if ((dirtyFlags & 0x601L) != 0) {
                    // read vm.webVisibility
                    androidx.databinding.ObservableInt vmWebVisibility = null;
                if (vm != null) {
                    // read vm.getWebVisibility()
                    vmWebVisibility = vm.getWebVisibility();
                }
                // Moves slot 0's observer to the current observable, or drops it when null, so an
                // old view model's observable no longer triggers rebinds.
                updateRegistration(0, vmWebVisibility);


                if (vmWebVisibility != null) {
                    // read vm.webVisibility.get()
                    vmWebVisibilityGet = vmWebVisibility.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    // read vm.walkTime
                    androidx.databinding.ObservableField<String> vmWalkTime = null;
                if (vm != null) {
                    // read vm.getWalkTime()
                    vmWalkTime = vm.getWalkTime();
                }
                updateRegistration(1, vmWalkTime);


                if (vmWalkTime != null) {
                    // read vm.walkTime.get()
                    vmWalkTimeGet = vmWalkTime.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    // read vm.emailVisibility
                    androidx.databinding.ObservableInt vmEmailVisibility = null;
                if (vm != null) {
                    // read vm.getEmailVisibility()
                    vmEmailVisibility = vm.getEmailVisibility();
                }
                updateRegistration(2, vmEmailVisibility);


                if (vmEmailVisibility != null) {
                    // read vm.emailVisibility.get()
                    vmEmailVisibilityGet = vmEmailVisibility.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    // read vm.phoneVisibility
                    androidx.databinding.ObservableInt vmPhoneVisibility = null;
                if (vm != null) {
                    // read vm.getPhoneVisibility()
                    vmPhoneVisibility = vm.getPhoneVisibility();
                }
                updateRegistration(3, vmPhoneVisibility);


                if (vmPhoneVisibility != null) {
                    // read vm.phoneVisibility.get()
                    vmPhoneVisibilityGet = vmPhoneVisibility.get();
                }
            }
            // The listener depends only on which view model is set, not on any observable, so it
            // is guarded by 0x600 and needs no registration.
            if ((dirtyFlags & 0x600L) != 0) {

                    // read (Vm)::onClick
                if (vm != null) {
                    // read vm.onClick
                    if (mVmOnClickAndroidViewViewOnClickListener == null) {
                        // Created lazily once and then reused, so repeated rebinds do not allocate
                        // new listeners.
                        mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Inside this branch vm is non-null, so setValue returns the listener itself.
                    // When vm is null the local stays null, and the write phase clears every row's
                    // listener.
                    vmOnClickAndroidViewViewOnClickListener = mVmOnClickAndroidViewViewOnClickListener.setValue(vm);
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    // read vm.distance
                    androidx.databinding.ObservableField<String> vmDistance = null;
                if (vm != null) {
                    // read vm.getDistance()
                    vmDistance = vm.getDistance();
                }
                updateRegistration(4, vmDistance);


                if (vmDistance != null) {
                    // read vm.distance.get()
                    vmDistanceGet = vmDistance.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    // read vm.editVisibility
                    androidx.databinding.ObservableInt vmEditVisibility = null;
                if (vm != null) {
                    // read vm.getEditVisibility()
                    vmEditVisibility = vm.getEditVisibility();
                }
                updateRegistration(5, vmEditVisibility);


                if (vmEditVisibility != null) {
                    // read vm.editVisibility.get()
                    vmEditVisibilityGet = vmEditVisibility.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    // read vm.address
                    androidx.databinding.ObservableField<String> vmAddress = null;
                if (vm != null) {
                    // read vm.getAddress()
                    vmAddress = vm.getAddress();
                }
                updateRegistration(6, vmAddress);


                if (vmAddress != null) {
                    // read vm.address.get()
                    vmAddressGet = vmAddress.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    // read vm.saveVisibility
                    androidx.databinding.ObservableInt vmSaveVisibility = null;
                if (vm != null) {
                    // read vm.getSaveVisibility()
                    vmSaveVisibility = vm.getSaveVisibility();
                }
                updateRegistration(7, vmSaveVisibility);


                if (vmSaveVisibility != null) {
                    // read vm.saveVisibility.get()
                    vmSaveVisibilityGet = vmSaveVisibility.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    // read vm.name
                    androidx.databinding.ObservableField<String> vmName = null;
                if (vm != null) {
                    // read vm.getName()
                    vmName = vm.getName();
                }
                updateRegistration(8, vmName);


                if (vmName != null) {
                    // read vm.name.get()
                    vmNameGet = vmName.get();
                }
            }
        }
        // Write phase: each view is touched only when its own bit or the vm or refresh bit was
        // set.
        if ((dirtyFlags & 0x600L) != 0) {

            // One shared listener serves all eleven action rows; the clicked view is passed to the
            // view model so it can tell the rows apart.
            this.favoriteEditPlaceAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.favoritePlaceAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.placeMailAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.placePhoneAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.placeShowOnMapAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.placeWebAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.showRouteAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.startRouteAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.transitPublicTransportAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.transitTaxiAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.transitWalkingAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.favoriteEditPlaceAction.setVisibility(vmEditVisibilityGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.favoritePlaceAction.setVisibility(vmSaveVisibilityGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // A null address, from a missing view model or an empty field, is passed through to
            // setText unchanged.
            TextViewBindingAdapter.setText(this.placeAddress, vmAddressGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.placeDistance, vmDistanceGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.placeMailAction.setVisibility(vmEmailVisibilityGet);
        }
        // The name text is refreshed only on bits 0x100, 0x200 or 0x400, matching the read guard
        // above.
        if ((dirtyFlags & 0x700L) != 0) {

            TextViewBindingAdapter.setText(this.placeName, vmNameGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.placePhoneAction.setVisibility(vmPhoneVisibilityGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindingAdapter.setText(this.placeWalkTime, vmWalkTimeGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // webVisibility was read under the same 0x601 mask, so the value written here is
            // always the one fetched in this pass.
            this.placeWebAction.setVisibility(vmWebVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public PlaceDetailViewModel value;
        public OnClickListenerImpl setValue(PlaceDetailViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller hand the result straight to
            // setOnClickListener to clear listeners.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null while this listener is installed, because executeBindings only
            // installs it after setValue with a non-null model.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.webVisibility
        flag 1 (0x2L): vm.walkTime
        flag 2 (0x4L): vm.emailVisibility
        flag 3 (0x8L): vm.phoneVisibility
        flag 4 (0x10L): vm.distance
        flag 5 (0x20L): vm.editVisibility
        flag 6 (0x40L): vm.address
        flag 7 (0x80L): vm.saveVisibility
        flag 8 (0x100L): vm.name
        flag 9 (0x200L): vm
        flag 10 (0x400L): null
    flag mapping end*/
}
