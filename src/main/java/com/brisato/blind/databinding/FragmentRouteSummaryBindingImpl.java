/*
 * Binds a RouteSummaryViewModel to the route summary layout, keeping its text, visibility, content
 * description and click handling in step with the model's observable fields. The constructor
 * collects the layout's views through mapBindings, passes them to the superclass fields and calls
 * invalidateAll to schedule the first pass. Later, each observable field reports changes through
 * onFieldChange, which sets that field's bit in mDirtyFlags, while setVm sets the view-model bit.
 * executeBindings takes and clears those bits under the object's lock, re-reads only the
 * properties whose bits are set, re-registers a listener on each observable and then writes the
 * new values to the views. mDirtyFlags is the state the change callbacks and the binding pass
 * share, and every read or write of it here holds the lock on this.
 */
package com.brisato.blind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brisato.blind.BR;
import com.brisato.blind.R;
import com.brisato.blind.view.routesummary.RouteSummaryViewModel;

public class FragmentRouteSummaryBindingImpl extends FragmentRouteSummaryBinding  {

    /**
     * No included layouts, so mapBindings receives nothing to resolve for includes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an ID but take no bound value; each ID maps to its slot in the bindings
     * array, filling slots 16 to 26, while the lower slots hold the root and the views written in
     * executeBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_place_container, 16);
        sViewsWithIds.put(R.id.arrival_place_detail_name_distance, 17);
        sViewsWithIds.put(R.id.transit_walking_image, 18);
        sViewsWithIds.put(R.id.transit_public_transport_image, 19);
        sViewsWithIds.put(R.id.transit_taxi_image, 20);
        sViewsWithIds.put(R.id.route_share_image, 21);
        sViewsWithIds.put(R.id.favorite_edit_place_action_name, 22);
        sViewsWithIds.put(R.id.save_favorite_action_name, 23);
        sViewsWithIds.put(R.id.show_map_action_name, 24);
        sViewsWithIds.put(R.id.show_direction_action_name, 25);
        sViewsWithIds.put(R.id.start_route_action_name, 26);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // variables
    public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public FragmentRouteSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the length of the bindings array: slots 0 to 26, where 26 is the highest index
        // placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public FragmentRouteSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable fields this binding watches, matching local field ids 0
        // to 10 used in updateRegistration and onFieldChange; the casts must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 11
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.mati.fontview.FontTextView) bindings[22]
            , (com.brisato.blind.util.view.MapView) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (com.mati.fontview.FontTextView) bindings[3]
            , (com.mati.fontview.FontTextView) bindings[2]
            , (com.mati.fontview.FontTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.mati.fontview.FontTextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.mati.fontview.FontTextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.mati.fontview.FontTextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.mati.fontview.FontTextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[18]
            );
        // Clears the tags that mapBindings used to find these views, so the tags no longer hold
        // binding markers once the views are stored in fields.
        this.arrivalPlaceDetail.setTag(null);
        this.favoriteEditPlaceAction.setTag(null);
        this.map.setTag(null);
        // Slot 0 is the layout's root, kept here because the superclass has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.placeName.setTag(null);
        this.placeWalkDistance.setTag(null);
        this.placeWalkTime.setTag(null);
        this.routeShareAction.setTag(null);
        this.routeSummaryRecyclerview.setTag(null);
        this.saveFavoriteAction.setTag(null);
        this.showDirectionAction.setTag(null);
        this.showMapAction.setTag(null);
        this.startRouteAction.setTag(null);
        this.transitPublicTransportAction.setTag(null);
        this.transitTaxiAction.setTag(null);
        this.transitWalkingAction.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is bit 12, which no field or setter uses; every section mask in
                // executeBindings includes it, so this one bit makes every section run, for
                // example 0x1000 & 0x1801 is not zero.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass has been requested but has not yet cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm belongs to this layout; any other id returns false so the caller knows the
        // variable was not applied.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.brisato.blind.view.routesummary.RouteSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brisato.blind.view.routesummary.RouteSummaryViewModel Vm) {
        // The field is assigned before the dirty bit is set, so a pass started by that bit reads
        // the new model.
        this.mVm = Vm;
        synchronized(this) {
            // 0x800 is the view-model bit, and each section mask includes it, so a new model makes
            // every property be re-read and re-registered.
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that its vm property changed, then schedules a pass.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings; each case's
        // dirty bit is 1 shifted left by that index, so case 3 sets 0x8, and the ids, cases and
        // bits must stay in step.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowDirectionActionVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmEditVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmSaveVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmStartRouteActionVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmPlaceContentDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmShowMapActionVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeVmShowMapVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeVmShowDirectionVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An id outside 0 to 10 changes nothing and returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeVmShowDirectionActionVisibility(androidx.databinding.ObservableInt VmShowDirectionActionVisibility, int fieldId) {
        // ObservableInt and ObservableField report a change with BR._all; only then is bit 0x1 set
        // and true returned so a rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 maps to bit 0x2, the same bit the distance section and the placeWalkDistance
     * write test.
     */
    private boolean onChangeVmDistance(androidx.databinding.ObservableField<java.lang.String> VmDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEditVisibility(androidx.databinding.ObservableInt VmEditVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTime(androidx.databinding.ObservableField<java.lang.String> VmTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSaveVisibility(androidx.databinding.ObservableInt VmSaveVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmName(androidx.databinding.ObservableField<java.lang.String> VmName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStartRouteActionVisibility(androidx.databinding.ObservableInt VmStartRouteActionVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPlaceContentDescription(androidx.databinding.ObservableField<java.lang.String> VmPlaceContentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowMapActionVisibility(androidx.databinding.ObservableInt VmShowMapActionVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowMapVisibility(androidx.databinding.ObservableInt VmShowMapVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 10 maps to bit 0x400, the highest field bit; bit 0x800 belongs to the model
     * itself.
     */
    private boolean onChangeVmShowDirectionVisibility(androidx.databinding.ObservableInt VmShowDirectionVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or a field is null: ints stay 0, which is
        // View.VISIBLE, and strings stay null.
        int vmShowDirectionActionVisibilityInt0 = 0;
        java.lang.String vmDistanceGet = null;
        int vmEditVisibilityInt0 = 0;
        java.lang.String vmTimeGet = null;
        int vmSaveVisibilityInt0 = 0;
        java.lang.String vmNameGet = null;
        int vmStartRouteActionVisibilityInt0 = 0;
        java.lang.String vmPlaceContentDescriptionGet = null;
        int vmShowMapActionVisibilityInt0 = 0;
        com.brisato.blind.view.routesummary.RouteSummaryViewModel vm = mVm;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;
        int vmShowMapVisibilityInt0 = 0;
        int vmShowDirectionVisibilityInt0 = 0;
        androidx.databinding.ObservableInt vmShowDirectionActionVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmDistance = null;
        androidx.databinding.ObservableInt vmEditVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmTime = null;
        androidx.databinding.ObservableInt vmSaveVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmName = null;
        androidx.databinding.ObservableInt vmStartRouteActionVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmPlaceContentDescription = null;
        androidx.databinding.ObservableInt vmShowMapActionVisibility = null;
        androidx.databinding.ObservableInt vmShowMapVisibility = null;
        androidx.databinding.ObservableInt vmShowDirectionVisibility = null;

        // 0x1fff covers bits 0 to 12, meaning any field, the model or a full invalidation.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 is field bit 0x1 plus the model bit 0x800 plus the full bit 0x1000, so this
            // section runs on its own change, a new model or invalidateAll; a dirty value of 0x2
            // alone skips it.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (vm != null) {
                        // read vm.showDirectionActionVisibility
                        vmShowDirectionActionVisibility = vm.getShowDirectionActionVisibility();
                    }
                    // Moves the change listener for local field 0 onto the observable just read,
                    // or drops it when that is null, so later set calls on the current model's
                    // field reach onFieldChange.
                    updateRegistration(0, vmShowDirectionActionVisibility);


                    // A null observable leaves the visibility at its default of 0.
                    if (vmShowDirectionActionVisibility != null) {
                        // read vm.showDirectionActionVisibility.get()
                        vmShowDirectionActionVisibilityInt0 = vmShowDirectionActionVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (vm != null) {
                        // read vm.distance
                        vmDistance = vm.getDistance();
                    }
                    updateRegistration(1, vmDistance);


                    if (vmDistance != null) {
                        // read vm.distance.get()
                        vmDistanceGet = vmDistance.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (vm != null) {
                        // read vm.editVisibility
                        vmEditVisibility = vm.getEditVisibility();
                    }
                    updateRegistration(2, vmEditVisibility);


                    if (vmEditVisibility != null) {
                        // read vm.editVisibility.get()
                        vmEditVisibilityInt0 = vmEditVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (vm != null) {
                        // read vm.time
                        vmTime = vm.getTime();
                    }
                    updateRegistration(3, vmTime);


                    if (vmTime != null) {
                        // read vm.time.get()
                        vmTimeGet = vmTime.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (vm != null) {
                        // read vm.saveVisibility
                        vmSaveVisibility = vm.getSaveVisibility();
                    }
                    updateRegistration(4, vmSaveVisibility);


                    if (vmSaveVisibility != null) {
                        // read vm.saveVisibility.get()
                        vmSaveVisibilityInt0 = vmSaveVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (vm != null) {
                        // read vm.name
                        vmName = vm.getName();
                    }
                    updateRegistration(5, vmName);


                    if (vmName != null) {
                        // read vm.name.get()
                        vmNameGet = vmName.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (vm != null) {
                        // read vm.startRouteActionVisibility
                        vmStartRouteActionVisibility = vm.getStartRouteActionVisibility();
                    }
                    updateRegistration(6, vmStartRouteActionVisibility);


                    if (vmStartRouteActionVisibility != null) {
                        // read vm.startRouteActionVisibility.get()
                        vmStartRouteActionVisibilityInt0 = vmStartRouteActionVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (vm != null) {
                        // read vm.placeContentDescription
                        vmPlaceContentDescription = vm.getPlaceContentDescription();
                    }
                    updateRegistration(7, vmPlaceContentDescription);


                    if (vmPlaceContentDescription != null) {
                        // read vm.placeContentDescription.get()
                        vmPlaceContentDescriptionGet = vmPlaceContentDescription.get();
                    }
            }
            // 0x1900 is field bit 0x100 with the model and full bits.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (vm != null) {
                        // read vm.showMapActionVisibility
                        vmShowMapActionVisibility = vm.getShowMapActionVisibility();
                    }
                    updateRegistration(8, vmShowMapActionVisibility);


                    if (vmShowMapActionVisibility != null) {
                        // read vm.showMapActionVisibility.get()
                        vmShowMapActionVisibilityInt0 = vmShowMapActionVisibility.get();
                    }
            }
        // The listener depends only on the model, so it is rebuilt only on the model or full bit;
        // one OnClickListenerImpl is created once and retargeted, and with a null model the local
        // stays null so the click handlers are cleared.
        if ((dirtyFlags & 0x1800L) != 0 && vm != null) {

                // read (vm) == null ? null : vm::onClick
                vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
        }
            // 0x1a00 is field bit 0x200 with the model and full bits.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (vm != null) {
                        // read vm.showMapVisibility
                        vmShowMapVisibility = vm.getShowMapVisibility();
                    }
                    updateRegistration(9, vmShowMapVisibility);


                    if (vmShowMapVisibility != null) {
                        // read vm.showMapVisibility.get()
                        vmShowMapVisibilityInt0 = vmShowMapVisibility.get();
                    }
            }
            // 0x1c00 is field bit 0x400 with the model and full bits.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (vm != null) {
                        // read vm.showDirectionVisibility
                        vmShowDirectionVisibility = vm.getShowDirectionVisibility();
                    }
                    updateRegistration(10, vmShowDirectionVisibility);


                    if (vmShowDirectionVisibility != null) {
                        // read vm.showDirectionVisibility.get()
                        vmShowDirectionVisibilityInt0 = vmShowDirectionVisibility.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1880L) != 0) {

            // Guards the call so it runs only where the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.arrivalPlaceDetail.setContentDescription(vmPlaceContentDescriptionGet);
            }
        }
        // Each write uses the same mask as the read above it, so a view is written only in a pass
        // that re-read its value.
        if ((dirtyFlags & 0x1804L) != 0) {

            this.favoriteEditPlaceAction.setVisibility(vmEditVisibilityInt0);
        }
        // All nine action views share one listener, and each click passes the clicked View to the
        // model's onClick.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.favoriteEditPlaceAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.routeShareAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.saveFavoriteAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.showDirectionAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.showMapAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.startRouteAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.transitPublicTransportAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.transitTaxiAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.transitWalkingAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.map.setVisibility(vmShowMapVisibilityInt0);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // A null name leaves the text view with empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeName, vmNameGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeWalkDistance, vmDistanceGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeWalkTime, vmTimeGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // The route summary list shows or hides with showDirectionVisibility, while the
            // showDirectionAction button uses a separate field.
            this.routeSummaryRecyclerview.setVisibility(vmShowDirectionVisibilityInt0);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.saveFavoriteAction.setVisibility(vmSaveVisibilityInt0);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.showDirectionAction.setVisibility(vmShowDirectionActionVisibilityInt0);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.showMapAction.setVisibility(vmShowMapActionVisibilityInt0);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.startRouteAction.setVisibility(vmStartRouteActionVisibilityInt0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks forward to; replaced on each setValue.
         */
        public RouteSummaryViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // value is not null whenever this listener is attached, since setValue returns null
            // for a null model and no listener is set then.
            value.onClick(arg0);
        }
        public OnClickListenerImpl setValue(RouteSummaryViewModel value) {
            this.value = value;
            // Returns null for a null model, so executeBindings attaches no listener instead of
            // one that would forward to null.
            return value == null ? null : this;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1l): vm.showDirectionActionVisibility
        flag 1 (0x2l): vm.distance
        flag 2 (0x4l): vm.editVisibility
        flag 3 (0x8l): vm.time
        flag 4 (0x10l): vm.saveVisibility
        flag 5 (0x20l): vm.name
        flag 6 (0x40l): vm.startRouteActionVisibility
        flag 7 (0x80l): vm.placeContentDescription
        flag 8 (0x100l): vm.showMapActionVisibility
        flag 9 (0x200l): vm.showMapVisibility
        flag 10 (0x400l): vm.showDirectionVisibility
        flag 11 (0x800l): vm
    flag mapping end*/
}
