/*
 * Binds the search screen's layout to a SearchViewModel. Two observable strings fill the from and
 * to name views. Three observable ints set the visibility of the actions container, the
 * start-route action and the to-location delete action. One shared click listener, routed to the
 * view model's onClick, serves nine views. Each observable's change callback sets its own bit in
 * mDirtyFlags; setVm sets 0x20 and invalidateAll sets 0x40. executeBindings takes and clears the
 * bits, then rereads and reapplies only the values whose mask contains a set bit; nothing flows
 * back from the views to the view model.
 */
package com.brisato.blind.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brisato.blind.BR;
import com.brisato.blind.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    /**
     * The layout includes no other binding layouts, so mapBindings gets null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 11 to 20 of the bindings array, for views located by id; slots 0 to 10 are
     * views tagged in the layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.placeholder, 11);
        sViewsWithIds.put(R.id.search_container, 12);
        sViewsWithIds.put(R.id.search_from_name, 13);
        sViewsWithIds.put(R.id.search_from_container, 14);
        sViewsWithIds.put(R.id.add_waypoint_name, 15);
        sViewsWithIds.put(R.id.search_to_name, 16);
        sViewsWithIds.put(R.id.search_to_container, 17);
        sViewsWithIds.put(R.id.search_map, 18);
        sViewsWithIds.put(R.id.show_route_action_name, 19);
        sViewsWithIds.put(R.id.start_route_action_name, 20);
    }

    /**
     * Reused click adapter: it is created the first time it is needed and pointed at each new view
     * model.
     */
    public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 8 is a container with no field in the parent class. It is kept here because its
     * visibility follows actionsVisibility.
     */
    public final android.widget.RelativeLayout mboundView8;

    public FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Resolves all 21 views of the layout into an array indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 observables are searchTo (0), startRouteActionVisibility (1), actionsVisibility
        // (2), searchFrom (3) and searchToDeleteVisibility (4). The casts must follow the parent
        // constructor's parameter order.
        super(bindingComponent, root, 5
                , (com.mati.fontview.FontTextView) bindings[15]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[7]
                , (com.mati.fontview.FontTextView) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[2]
                , (com.mati.fontview.FontTextView) bindings[1]
                , (android.widget.LinearLayout) bindings[14]
                , (com.mati.fontview.FontTextView) bindings[13]
                , (com.brisato.blind.util.view.MapView) bindings[18]
                , (android.widget.LinearLayout) bindings[17]
                , (com.mati.fontview.FontTextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (com.mati.fontview.FontTextView) bindings[16]
                , (android.widget.RelativeLayout) bindings[9]
                , (com.mati.fontview.FontTextView) bindings[19]
                , (android.widget.RelativeLayout) bindings[10]
                , (com.mati.fontview.FontTextView) bindings[20]
                , (android.widget.LinearLayout) bindings[4]
        );
        // Root view of the layout, taken from slot 0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Clears the tags that mapBindings used to locate these views.
        this.placeFromFavoriteAction.setTag(null);
        this.placeToFavoriteAction.setTag(null);
        this.searchCurrentLocationAction.setTag(null);
        this.searchCurrentLocationName.setTag(null);
        this.searchToEditName.setTag(null);
        this.searchToLocationDeleteAction.setTag(null);
        this.showRouteAction.setTag(null);
        this.startRouteAction.setTag(null);
        this.waypointsContainer.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass and replaces the all-ones initial value of
        // mDirtyFlags with bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every branch mask (0x61, 0x62, 0x64, 0x60, 0x68 and 0x70) contains 0x40, so this
            // single bit rereads every value; no step depends on 0x40 alone.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.brisato.blind.view.search.SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(com.brisato.blind.view.search.SearchViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x20 is in each branch mask, so a new view model rereads every observable and
            // rebuilds the click listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot given to updateRegistration. Unknown slots return false, which
        // requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVmSearchTo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVmStartRouteActionVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeVmActionsVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeVmSearchFrom((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeVmSearchToDeleteVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmSearchTo(androidx.databinding.ObservableField<java.lang.String> VmSearchTo, int fieldId) {
        // A changed ObservableField value arrives with BR._all and sets bit 0x1. Returning true
        // makes the framework schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmStartRouteActionVisibility(androidx.databinding.ObservableInt VmStartRouteActionVisibility, int fieldId) {
        // Start-route visibility change sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmActionsVisibility(androidx.databinding.ObservableInt VmActionsVisibility, int fieldId) {
        // Actions-container visibility change sets bit 0x4.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSearchFrom(androidx.databinding.ObservableField<java.lang.String> VmSearchFrom, int fieldId) {
        // From-text change sets bit 0x8.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSearchToDeleteVisibility(androidx.databinding.ObservableInt VmSearchToDeleteVisibility, int fieldId) {
        // Delete-action visibility change sets bit 0x10.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change during binding sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSearchToGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmStartRouteActionVisibilityInt0 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmActionsVisibilityInt1 = 0;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;
        java.lang.String vmSearchFromGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSearchFrom = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmSearchToDeleteVisibilityInt2 = 0;
        androidx.databinding.ObservableField<java.lang.String> vmSearchTo = null;
        androidx.databinding.ObservableInt vmStartRouteActionVisibility = null;
        androidx.databinding.ObservableInt vmActionsVisibility = null;
        com.brisato.blind.view.search.SearchViewModel vm = mVm;
        androidx.databinding.ObservableInt vmSearchToDeleteVisibility = null;

        // 0x7f covers all seven bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a searchTo change sets 0x1. 0x1 & 0x61 is nonzero, while 0x1 masked with
            // 0x62, 0x64, 0x60, 0x68 or 0x70 gives zero, so only the to-name text is reread and
            // set.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (vm != null) {
                        // read vm.searchTo
                        vmSearchTo = vm.getSearchTo();
                    }
                    // Registering null stops watching a previous view model's field; a non-null
                    // field is watched as local field 0.
                    updateRegistration(0, vmSearchTo);


                    if (vmSearchTo != null) {
                        // read vm.searchTo.get()
                        vmSearchToGet = vmSearchTo.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (vm != null) {
                        // read vm.startRouteActionVisibility
                        vmStartRouteActionVisibility = vm.getStartRouteActionVisibility();
                    }
                    // Without a field, the visibility stays 0, which is View.VISIBLE.
                    updateRegistration(1, vmStartRouteActionVisibility);


                    if (vmStartRouteActionVisibility != null) {
                        // read vm.startRouteActionVisibility.get()
                        androidxDatabindingViewDataBindingSafeUnboxVmStartRouteActionVisibilityInt0 = vmStartRouteActionVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (vm != null) {
                        // read vm.actionsVisibility
                        vmActionsVisibility = vm.getActionsVisibility();
                    }
                    // Registers actionsVisibility as local field 2.
                    updateRegistration(2, vmActionsVisibility);


                    if (vmActionsVisibility != null) {
                        // read vm.actionsVisibility.get()
                        androidxDatabindingViewDataBindingSafeUnboxVmActionsVisibilityInt1 = vmActionsVisibility.get();
                    }
            }
            // The listener is rebuilt only when the view model changes or everything is
            // invalidated, never for a single observable's change.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (vm != null) {
                        // read vm::onClick
                        vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (vm != null) {
                        // read vm.searchFrom
                        vmSearchFrom = vm.getSearchFrom();
                    }
                    // Registers searchFrom as local field 3.
                    updateRegistration(3, vmSearchFrom);


                    if (vmSearchFrom != null) {
                        // read vm.searchFrom.get()
                        vmSearchFromGet = vmSearchFrom.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (vm != null) {
                        // read vm.searchToDeleteVisibility
                        vmSearchToDeleteVisibility = vm.getSearchToDeleteVisibility();
                    }
                    // Registers searchToDeleteVisibility as local field 4.
                    updateRegistration(4, vmSearchToDeleteVisibility);


                    if (vmSearchToDeleteVisibility != null) {
                        // read vm.searchToDeleteVisibility.get()
                        androidxDatabindingViewDataBindingSafeUnboxVmSearchToDeleteVisibilityInt2 = vmSearchToDeleteVisibility.get();
                    }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The unnamed slot-8 container shows or hides with actionsVisibility.
            this.mboundView8.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmActionsVisibilityInt1);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // All nine views share one listener, which passes the clicked view to the view model's
            // onClick. With a null view model they all get a null listener.
            this.placeFromFavoriteAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.placeToFavoriteAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.searchCurrentLocationAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.searchCurrentLocationName.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.searchToEditName.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.searchToLocationDeleteAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.showRouteAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.startRouteAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.waypointsContainer.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The from text is written to searchCurrentLocationName; searchFromName is not touched
            // by any binding here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchCurrentLocationName, vmSearchFromGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The to text is written to searchToEditName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchToEditName, vmSearchToGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Delete-action visibility follows searchToDeleteVisibility.
            this.searchToLocationDeleteAction.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmSearchToDeleteVisibilityInt2);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Start-route visibility follows startRouteActionVisibility.
            this.startRouteAction.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmStartRouteActionVisibilityInt0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.searchTo
        flag 1 (0x2L): vm.startRouteActionVisibility
        flag 2 (0x4L): vm.actionsVisibility
        flag 3 (0x8L): vm.searchFrom
        flag 4 (0x10L): vm.searchToDeleteVisibility
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that clicks are forwarded to; it is replaced on each rebind that reads
         * vm::onClick.
         */
        public com.brisato.blind.view.search.SearchViewModel value;
        /**
         * Returning null for a null view model gives the views no listener rather than one with
         * nothing to call.
         */
        public OnClickListenerImpl setValue(com.brisato.blind.view.search.SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model. executeBindings hands this listener out
            // only after calling setValue with a non-null view model.
            this.value.onClick(arg0);
        }
    }
}
