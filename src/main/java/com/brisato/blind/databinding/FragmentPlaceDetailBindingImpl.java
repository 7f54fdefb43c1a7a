/*
 * Keeps the place-detail views in step with a PlaceDetailViewModel through a 14-bit dirty mask
 * held in mDirtyFlags. Twelve observable properties of the model are registered as local fields 0
 * to 11. onFieldChange sets a property's bit when it reports a change, setVm sets bit 12, and
 * invalidateAll sets bit 13; each of these leads to a rebind request. executeBindings then takes
 * and clears the mask under the object lock and re-reads and re-registers only the properties
 * whose own bit, bit 12 or bit 13 is set. It pushes the new values into texts, visibilities, a
 * content description and the click listeners, and the single OnClickListenerImpl forwards clicks
 * on the action rows to the model's onClick.
 */
package com.brisato.blind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brisato.blind.BR;
import com.brisato.blind.R;

/**
 * Adds the root view field, the shared click listener and the dirty-mask bookkeeping on top of the
 * view fields of the abstract binding.
 */
public class FragmentPlaceDetailBindingImpl extends FragmentPlaceDetailBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression, stored by mapBindings at the slots given
        // here (20 to 27). The expression-bound views fill slots 0 to 19, which are found through
        // their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transit_walking_image, 20);
        sViewsWithIds.put(R.id.transit_public_transport_image, 21);
        sViewsWithIds.put(R.id.transit_taxi_image, 22);
        sViewsWithIds.put(R.id.route_share_image, 23);
        sViewsWithIds.put(R.id.favorite_edit_place_action_name, 24);
        sViewsWithIds.put(R.id.favorite_place_action_name, 25);
        sViewsWithIds.put(R.id.show_route_action_name, 26);
        sViewsWithIds.put(R.id.start_route_action_name, 27);
    }
    /**
     * The layout's root, taken from slot 0. It is kept so its binding tag can be cleared; no
     * expression targets it.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Cached listener that is reused across rebinds. It stays null until the first pass that runs
     * with a non-null model.
     */
    @Nullable
    public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public FragmentPlaceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the bindings array: slots 0 to 19 hold the tagged views and slots 20
        // to 27 hold the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public FragmentPlaceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local fields and matches ids 0 to 11 in onFieldChange.
        // Each cast picks a view by its slot; for example bindings[16] becomes
        // favoriteEditPlaceAction and bindings[20] becomes transitWalkingImage.
        super(bindingComponent, root, 12
            , (android.widget.RelativeLayout) bindings[16]
            , (com.mati.fontview.FontTextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.mati.fontview.FontTextView) bindings[25]
            , (com.mati.fontview.FontTextView) bindings[9]
            , (com.mati.fontview.FontTextView) bindings[8]
            , (com.mati.fontview.FontTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.mati.fontview.FontTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.mati.fontview.FontTextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.mati.fontview.FontTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.mati.fontview.FontTextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.mati.fontview.FontTextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[20]
            );
        // Clears the binding tags that mapBindings read to locate these views, leaving each tag
        // null afterwards.
        this.favoriteEditPlaceAction.setTag(null);
        this.favoritePlaceAction.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.placeAddress.setTag(null);
        this.placeDistance.setTag(null);
        this.placeMail.setTag(null);
        this.placeMailAction.setTag(null);
        this.placeName.setTag(null);
        this.placeNameContainerAction.setTag(null);
        this.placePhone.setTag(null);
        this.placePhoneAction.setTag(null);
        this.placeShowOnMapAction.setTag(null);
        this.placeWeb.setTag(null);
        this.placeWebAction.setTag(null);
        this.routeShareAction.setTag(null);
        this.showRouteAction.setTag(null);
        this.startRouteAction.setTag(null);
        this.transitPublicTransportAction.setTag(null);
        this.transitTaxiAction.setTag(null);
        this.transitWalkingAction.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // invalidateAll replaces the all-ones start value of mDirtyFlags with bit 13, so the first
        // executeBindings updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs because bit 13 alone matches every section test in
        // executeBindings (each mask contains 0x2000). Any other pending bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a change or invalidation and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.vm is accepted; any other id returns false and leaves the binding unchanged. A
     * non-null value of another type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of vm
        if (BR.vm == variableId) {
            setVm((com.brisato.blind.view.placedetail.PlaceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brisato.blind.view.placedetail.PlaceDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 12 marks the model itself as replaced. Every section mask in executeBindings
            // contains it, so all twelve properties are re-read and re-registered and the listener
            // is rebuilt.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding's vm property before the view update is scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are the slots passed to updateRegistration in executeBindings; for example, slot
        // 11 is vm.address and maps to bit 0x800. A true result makes the base class request a
        // rebind, while an unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEmailVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmEditVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmSaveVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmWebVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmWeb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmPlaceContentDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmPhoneVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeVmPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEmailVisibility(androidx.databinding.ObservableInt VmEmailVisibility, int fieldId) {
        // Only a whole-object notification (BR._all), which ObservableInt and ObservableField send
        // when their value is set, marks the bit. Any other field id is ignored and returns false,
        // and the handlers below repeat this with one bit per property.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDistance(androidx.databinding.ObservableField<java.lang.String> VmDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMail(androidx.databinding.ObservableField<java.lang.String> VmMail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEditVisibility(androidx.databinding.ObservableInt VmEditVisibility, int fieldId) {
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
    private boolean onChangeVmWebVisibility(androidx.databinding.ObservableInt VmWebVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWeb(androidx.databinding.ObservableField<java.lang.String> VmWeb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Address uses bit 0x800, matching its slot 11, even though it is handled before the phone
     * properties here.
     */
    private boolean onChangeVmAddress(androidx.databinding.ObservableField<java.lang.String> VmAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneVisibility(androidx.databinding.ObservableInt VmPhoneVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhone(androidx.databinding.ObservableField<java.lang.String> VmPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPlaceContentDescription(androidx.databinding.ObservableField<java.lang.String> VmPlaceContentDescription, int fieldId) {
        // Content description uses bit 0x100, matching slot 8.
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
        // The mask is copied and cleared in one locked step. A change that arrives while the views
        // are being updated sets fresh bits and triggers another pass, instead of being erased by
        // a later clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or a property is null. A
        // visibility of 0 equals View.VISIBLE, so with no model every bound row is shown and every
        // bound text is null.
        java.lang.String vmDistanceGet = null;
        java.lang.String vmPlaceContentDescriptionGet = null;
        int vmSaveVisibilityGet = 0;
        // Read once into a local so the whole pass works against a single model reference.
        com.brisato.blind.view.placedetail.PlaceDetailViewModel vm = mVm;
        java.lang.String vmMailGet = null;
        java.lang.String vmNameGet = null;
        int vmEditVisibilityGet = 0;
        int vmWebVisibilityGet = 0;
        java.lang.String vmAddressGet = null;
        int vmEmailVisibilityGet = 0;
        int vmPhoneVisibilityGet = 0;
        androidx.databinding.ObservableInt vmEmailVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmDistance = null;
        java.lang.String vmPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMail = null;
        androidx.databinding.ObservableInt vmEditVisibility = null;
        androidx.databinding.ObservableInt vmSaveVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmName = null;
        androidx.databinding.ObservableInt vmWebVisibility = null;
        java.lang.String vmWebGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmWeb = null;
        androidx.databinding.ObservableField<java.lang.String> vmAddress = null;
        androidx.databinding.ObservableField<java.lang.String> vmPhone = null;
        androidx.databinding.ObservableField<java.lang.String> vmPlaceContentDescription = null;
        androidx.databinding.ObservableInt vmPhoneVisibility = null;
        OnClickListenerImpl vmOnClickAndroidViewViewOnClickListener = null;

        // 0x3fff covers all 14 bits; with no bit set, the whole read phase is skipped.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // 0x3001 combines bit 0 (emailVisibility), bit 12 (model replaced) and bit 13
            // (invalidate all). For example, after only vm.mail changes the mask is 0x4, so only
            // the 0x3004 section runs and only placeMail is updated.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (vm != null) {
                        // read vm.emailVisibility
                        vmEmailVisibility = vm.getEmailVisibility();
                    }
                    // Registering under slot 0 moves the change listener to the current observable
                    // and drops the one left from a previous model. With a null model the
                    // observable is null, and the slot is left without a listener.
                    updateRegistration(0, vmEmailVisibility);


                    // A null observable leaves the value at its default of 0, so the row becomes
                    // visible.
                    if (vmEmailVisibility != null) {
                        // read vm.emailVisibility.get()
                        vmEmailVisibilityGet = vmEmailVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (vm != null) {
                        // read vm.distance
                        vmDistance = vm.getDistance();
                    }
                    // Slot 1 must match case 1 in onFieldChange, which sets bit 0x2; the same
                    // pairing of slot and bit holds for every section below.
                    updateRegistration(1, vmDistance);


                    if (vmDistance != null) {
                        // read vm.distance.get()
                        vmDistanceGet = vmDistance.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (vm != null) {
                        // read vm.mail
                        vmMail = vm.getMail();
                    }
                    updateRegistration(2, vmMail);


                    if (vmMail != null) {
                        // read vm.mail.get()
                        vmMailGet = vmMail.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (vm != null) {
                        // read vm.editVisibility
                        vmEditVisibility = vm.getEditVisibility();
                    }
                    updateRegistration(3, vmEditVisibility);


                    if (vmEditVisibility != null) {
                        // read vm.editVisibility.get()
                        vmEditVisibilityGet = vmEditVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (vm != null) {
                        // read vm.saveVisibility
                        vmSaveVisibility = vm.getSaveVisibility();
                    }
                    updateRegistration(4, vmSaveVisibility);


                    if (vmSaveVisibility != null) {
                        // read vm.saveVisibility.get()
                        vmSaveVisibilityGet = vmSaveVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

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
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (vm != null) {
                        // read vm.webVisibility
                        vmWebVisibility = vm.getWebVisibility();
                    }
                    updateRegistration(6, vmWebVisibility);


                    if (vmWebVisibility != null) {
                        // read vm.webVisibility.get()
                        vmWebVisibilityGet = vmWebVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (vm != null) {
                        // read vm.web
                        vmWeb = vm.getWeb();
                    }
                    updateRegistration(7, vmWeb);


                    if (vmWeb != null) {
                        // read vm.web.get()
                        vmWebGet = vmWeb.get();
                    }
            }
            // This and the following sections test slots out of numeric order; each mask still
            // pairs the property's own bit with 0x3000.
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (vm != null) {
                        // read vm.address
                        vmAddress = vm.getAddress();
                    }
                    updateRegistration(11, vmAddress);


                    if (vmAddress != null) {
                        // read vm.address.get()
                        vmAddressGet = vmAddress.get();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (vm != null) {
                        // read vm.phone
                        vmPhone = vm.getPhone();
                    }
                    updateRegistration(10, vmPhone);


                    if (vmPhone != null) {
                        // read vm.phone.get()
                        vmPhoneGet = vmPhone.get();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (vm != null) {
                        // read vm.placeContentDescription
                        vmPlaceContentDescription = vm.getPlaceContentDescription();
                    }
                    // Slot 8 pairs with bit 0x100, so a new content description triggers only this
                    // section and the placeNameContainerAction update.
                    updateRegistration(8, vmPlaceContentDescription);


                    if (vmPlaceContentDescription != null) {
                        // read vm.placeContentDescription.get()
                        vmPlaceContentDescriptionGet = vmPlaceContentDescription.get();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (vm != null) {
                        // read vm.phoneVisibility
                        vmPhoneVisibility = vm.getPhoneVisibility();
                    }
                    updateRegistration(9, vmPhoneVisibility);


                    if (vmPhoneVisibility != null) {
                        // read vm.phoneVisibility.get()
                        vmPhoneVisibilityGet = vmPhoneVisibility.get();
                    }
            }
        }
        // Only bits 12 or 13 decide the listener, since it depends on which model is bound and not
        // on any property value.
        if ((dirtyFlags & 0x3000L) != 0) {

                // read vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // Created lazily and then reused; setValue swaps in the new model and returns
                    // the same instance.
                    if (mVmOnClickAndroidViewViewOnClickListener == null) {
                        mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    vmOnClickAndroidViewViewOnClickListener = mVmOnClickAndroidViewViewOnClickListener.setValue(vm);
                }
        }
        // With a null model the local listener stays null, so all twelve action rows lose their
        // click listener. Otherwise all twelve share one listener, and the model's onClick must
        // tell them apart by the view it receives.
        if ((dirtyFlags & 0x3000L) != 0) {

            this.favoriteEditPlaceAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.favoritePlaceAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.placeMailAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.placePhoneAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.placeShowOnMapAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.placeWebAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.routeShareAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.showRouteAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.startRouteAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.transitPublicTransportAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.transitTaxiAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.transitWalkingAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        // Each setter below reuses the mask of its read section, so a view is touched only when
        // its own value or the model may have changed.
        if ((dirtyFlags & 0x3008L) != 0) {

            this.favoriteEditPlaceAction.setVisibility(vmEditVisibilityGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            this.favoritePlaceAction.setVisibility(vmSaveVisibilityGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // A null address, from a null model or a null property, is passed through as null
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeAddress, vmAddressGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeDistance, vmDistanceGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeMail, vmMailGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            this.placeMailAction.setVisibility(vmEmailVisibilityGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeName, vmNameGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // setContentDescription runs only when getBuildSdkInt() reports at least 4; otherwise
            // the description is left as it was.
            if(getBuildSdkInt() >= 4) {
                this.placeNameContainerAction.setContentDescription(vmPlaceContentDescriptionGet);
            }
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placePhone, vmPhoneGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            this.placePhoneAction.setVisibility(vmPhoneVisibilityGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeWeb, vmWebGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // The same value 0 default applies here, so a model without a web-visibility
            // observable shows placeWebAction.
            this.placeWebAction.setVisibility(vmWebVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is null until setValue is called.
         */
        public com.brisato.blind.view.placedetail.PlaceDetailViewModel value;
        public OnClickListenerImpl setValue(com.brisato.blind.view.placedetail.PlaceDetailViewModel value) {
            this.value = value;
            // Returning null for a null model makes executeBindings install no listener at all,
            // rather than one that would call onClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Depends on value being non-null, which holds because executeBindings installs this
            // listener only after setValue has been called with a non-null model.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.emailVisibility
        flag 1 (0x2L): vm.distance
        flag 2 (0x4L): vm.mail
        flag 3 (0x8L): vm.editVisibility
        flag 4 (0x10L): vm.saveVisibility
        flag 5 (0x20L): vm.name
        flag 6 (0x40L): vm.webVisibility
        flag 7 (0x80L): vm.web
        flag 8 (0x100L): vm.placeContentDescription
        flag 9 (0x200L): vm.phoneVisibility
        flag 10 (0x400L): vm.phone
        flag 11 (0x800L): vm.address
        flag 12 (0x1000L): vm
        flag 13 (0x2000L): invalidate all
    flag mapping end*/
}
