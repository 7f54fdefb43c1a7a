/*
 * Keeps the route navigator screen's views in step with a RouteNavigatorViewModel by pushing its
 * observable ints and strings into visibilities, texts, images, content descriptions, a background
 * colour and one shared click listener. Pending work is tracked as bits in mDirtyFlags: bits 0–19
 * mark single observables, bit 20 marks a new vm and bit 21 marks a full invalidation. Changes
 * enter through setVm, invalidateAll or onFieldChange, which only set bits and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads only the values
 * whose bits are set, re-registers observers for them and writes the results to the matching
 * views. mDirtyFlags is the state these callers share, so every read or write of it happens inside
 * synchronized(this).
 */
package com.brisato.blind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisato.blind.BR;
import com.brisato.blind.R;

/**
 * Binds the route navigator layout: the constructor resolves 44 view slots, setVm and the
 * observers mark work, and executeBindings applies it. Observable slot numbers 0–19 used in
 * onFieldChange, updateRegistration and the flag bits must stay aligned, because each number names
 * one observable in all three places.
 */
public class FragmentRouteNavigatorBindingImpl extends FragmentRouteNavigatorBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here and resolves only views inside
     * this layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that are found by id, not by binding tag, so
     * that mapBindings can place them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 28 to 43 sit after the bound views' slots 0–27 and must stay within the 44-slot
        // array the constructor requests. No value in executeBindings reads any of these views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrival_place_detail, 28);
        sViewsWithIds.put(R.id.arrival_place_detail_name_distance, 29);
        sViewsWithIds.put(R.id.show_map_action_name, 30);
        sViewsWithIds.put(R.id.show_direction_action_name, 31);
        sViewsWithIds.put(R.id.be_my_eyes_action_name, 32);
        sViewsWithIds.put(R.id.end_route_action_name, 33);
        sViewsWithIds.put(R.id.arrived_name, 34);
        sViewsWithIds.put(R.id.be_my_eyes_arrived_action_name, 35);
        sViewsWithIds.put(R.id.new_search_action_name, 36);
        sViewsWithIds.put(R.id.pause_name, 37);
        sViewsWithIds.put(R.id.be_my_eyes_paused_action_name, 38);
        sViewsWithIds.put(R.id.resume_action_name, 39);
        sViewsWithIds.put(R.id.compass_name_container, 40);
        sViewsWithIds.put(R.id.compass_direction_name, 41);
        sViewsWithIds.put(R.id.compass, 42);
        sViewsWithIds.put(R.id.navigator_dev_log_container, 43);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Divider view whose visibility follows vm.instructionDividerVisibility (flag bit 13).
     */
    @NonNull
    public final android.view.View mboundView12;
    /**
     * One of two containers, together with mboundView6, whose visibility follows
     * vm.instructionVisibility (flag bit 1).
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView15;
    /**
     * Container whose visibility follows vm.arrivedVisibility (flag bit 17).
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView20;
    /**
     * Container whose visibility follows vm.pauseVisibility (flag bit 11).
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView23;
    /**
     * Container whose visibility follows vm.compassVisibility (flag bit 9).
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView26;
    /**
     * Second container driven by vm.instructionVisibility, so it always shows or hides together
     * with mboundView15.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView6;
    /**
     * Container whose visibility follows vm.showDirectionVisibility (flag bit 18).
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView7;
    // listeners
    public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the view tree under root and fills an array of 44 slots, indices 0 to 43.
     * Tagged views land at their tag index and id-only views land at the slots in sViewsWithIds.
     * The filled array is then handed to the three-argument constructor.
     */
    public FragmentRouteNavigatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Takes views by fixed slot, so each index here must agree with the layout's tags and with
     * sViewsWithIds. A mismatched index fails with a ClassCastException or binds the wrong view.
     */
    public FragmentRouteNavigatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 tells the base binding how many observable slots it tracks, matching local field
        // ids 0–19. The views that follow are passed in the order of the base class constructor's
        // parameters.
        super(bindingComponent, root, 20
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (com.mati.fontview.FontTextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.mati.fontview.FontTextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.mati.fontview.FontTextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.mati.fontview.FontTextView) bindings[38]
            , (android.widget.ImageView) bindings[42]
            , (com.mati.fontview.FontTextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.mati.fontview.FontTextView) bindings[33]
            , (com.mati.fontview.FontTextView) bindings[8]
            , (com.brisato.blind.util.view.MapView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.mati.fontview.FontTextView) bindings[36]
            , (com.mati.fontview.FontTextView) bindings[37]
            , (com.mati.fontview.FontTextView) bindings[3]
            , (com.mati.fontview.FontTextView) bindings[2]
            , (com.mati.fontview.FontTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.mati.fontview.FontTextView) bindings[39]
            , (android.widget.ImageView) bindings[10]
            , (com.mati.fontview.FontTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (com.mati.fontview.FontTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.mati.fontview.FontTextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.mati.fontview.FontTextView) bindings[30]
            );
        // Clears the tag each bound view carried, which mapBindings used to find it, so the tag
        // holds no layout marker after construction.
        this.beMyEyesAction.setTag(null);
        this.beMyEyesArrivedAction.setTag(null);
        this.beMyEyesPausedAction.setTag(null);
        this.endRouteAction.setTag(null);
        this.interceptionName.setTag(null);
        this.map.setTag(null);
        this.mapPlaceContainer.setTag(null);
        // mboundView0 is the layout root at slot 0; executeBindings paints its background from
        // vm.backgroundColor.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView20 = (android.widget.RelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (android.widget.RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView26 = (android.widget.RelativeLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.navigatorLogClose.setTag(null);
        this.newSearchAction.setTag(null);
        this.placeName.setTag(null);
        this.placeWalkDistance.setTag(null);
        this.placeWalkTime.setTag(null);
        this.resumeAction.setTag(null);
        this.routeNavigatorCurrentInstructionIcon.setTag(null);
        this.routeNavigatorCurrentInstructionText.setTag(null);
        this.routeNavigatorInstructionContainerAction.setTag(null);
        this.routeNavigatorNextInstructionIcon.setTag(null);
        this.routeNavigatorNextInstructionText.setTag(null);
        this.showDirectionAction.setTag(null);
        this.showMapAction.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Ensures the first executeBindings writes every bound view even before any vm is set.
        // With a null vm, the views get visibility 0 (View.VISIBLE), null text and no click
        // listener.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with bit 21 alone instead of OR-ing. This loses nothing, because
     * every test mask in executeBindings includes 0x300000, so bit 21 makes every read-and-apply
     * block run. It also replaces the all-ones starting value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        // Schedules executeBindings; this method itself never touches a view.
        requestRebind();
    }

    /**
     * Reports true while any bit from setVm, invalidateAll or an observer is still set. The bits
     * are cleared only at the start of executeBindings.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted; any other id returns false and leaves the binding unchanged. A
        // non-null value of another type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 1 is the binding id of the vm variable
        if (BR.vm == variableId) {
            setVm((com.brisato.blind.view.routenavigator.RouteNavigatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mVm is stored before bit 20 is raised, so the rebind that follows reads the new vm.
     * notifyPropertyChanged(BR.vm) tells observers of this binding that the vm variable changed.
     */
    @Override
    public void setVm(@Nullable com.brisato.blind.view.routenavigator.RouteNavigatorViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 20 is part of every test mask in executeBindings, so a new vm causes every field
            // to be re-read and every observer to be moved from the old vm's observables to the
            // new ones.
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration reports a change.
     * localFieldId is the slot number that was passed at registration. A true result tells the
     * base binding that a rebind is needed, and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered for that slot in executeBindings. Slots 0, 1, 2,
        // 6, 9, 11, 12, 13, 15, 17, 18 and 19 are ObservableInt, and the rest are ObservableField
        // of String.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowDirectionActionVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmInstructionVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmCurrentManeuverIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmInterception((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmNextManeuverIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmCurrentManeuver((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmCompassVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeVmPlaceContentDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmPauseVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeVmShowMapActionVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeVmInstructionDividerVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeVmNextManeuver((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmShowMapVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeVmManeuverContentDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeVmArrivedVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 18 :
                return onChangeVmShowDirectionVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 19 :
                return onChangeVmBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Responds only to BR._all, the id sent when a whole ObservableInt or ObservableField value is
     * set. Any other field id returns false and schedules no rebind. Bit 0 later updates
     * showDirectionAction's visibility.
     */
    private boolean onChangeVmShowDirectionActionVisibility(androidx.databinding.ObservableInt VmShowDirectionActionVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 later sets the visibility of both mboundView15 and mboundView6 from one value.
     */
    private boolean onChangeVmInstructionVisibility(androidx.databinding.ObservableInt VmInstructionVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 later sets routeNavigatorCurrentInstructionIcon through setImageResource, so the int
     * is used as a drawable resource id.
     */
    private boolean onChangeVmCurrentManeuverIcon(androidx.databinding.ObservableInt VmCurrentManeuverIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 later sets placeWalkDistance's text. For example, setting a new string on vm.distance
     * arrives here as slot 3 with BR._all, raises 0x8, and only the distance text is re-read.
     */
    private boolean onChangeVmDistance(androidx.databinding.ObservableField<java.lang.String> VmDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 later sets interceptionName's text.
     */
    private boolean onChangeVmInterception(androidx.databinding.ObservableField<java.lang.String> VmInterception, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 later sets placeWalkTime's text.
     */
    private boolean onChangeVmTime(androidx.databinding.ObservableField<java.lang.String> VmTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 later sets routeNavigatorNextInstructionIcon through setImageResource.
     */
    private boolean onChangeVmNextManeuverIcon(androidx.databinding.ObservableInt VmNextManeuverIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 later sets placeName's text.
     */
    private boolean onChangeVmName(androidx.databinding.ObservableField<java.lang.String> VmName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 later sets routeNavigatorCurrentInstructionText's text.
     */
    private boolean onChangeVmCurrentManeuver(androidx.databinding.ObservableField<java.lang.String> VmCurrentManeuver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 later sets mboundView26's visibility.
     */
    private boolean onChangeVmCompassVisibility(androidx.databinding.ObservableInt VmCompassVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 later sets mapPlaceContainer's content description.
     */
    private boolean onChangeVmPlaceContentDescription(androidx.databinding.ObservableField<java.lang.String> VmPlaceContentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 later sets mboundView23's visibility.
     */
    private boolean onChangeVmPauseVisibility(androidx.databinding.ObservableInt VmPauseVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 later sets showMapAction's visibility.
     */
    private boolean onChangeVmShowMapActionVisibility(androidx.databinding.ObservableInt VmShowMapActionVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 later sets the visibility of the mboundView12 divider.
     */
    private boolean onChangeVmInstructionDividerVisibility(androidx.databinding.ObservableInt VmInstructionDividerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 later sets routeNavigatorNextInstructionText's text.
     */
    private boolean onChangeVmNextManeuver(androidx.databinding.ObservableField<java.lang.String> VmNextManeuver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 later sets the map view's visibility.
     */
    private boolean onChangeVmShowMapVisibility(androidx.databinding.ObservableInt VmShowMapVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 later sets routeNavigatorInstructionContainerAction's content description.
     */
    private boolean onChangeVmManeuverContentDescription(androidx.databinding.ObservableField<java.lang.String> VmManeuverContentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 later sets mboundView20's visibility.
     */
    private boolean onChangeVmArrivedVisibility(androidx.databinding.ObservableInt VmArrivedVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 later sets mboundView7's visibility.
     */
    private boolean onChangeVmShowDirectionVisibility(androidx.databinding.ObservableInt VmShowDirectionVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 later repaints mboundView0's background. It is the highest per-field bit, just below
     * the vm bit 0x100000.
     */
    private boolean onChangeVmBackgroundColor(androidx.databinding.ObservableInt VmBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The vm that clicks are forwarded to. executeBindings swaps it through setValue each time
         * the vm bits are set, so one listener instance is reused across rebinds.
         */
        public com.brisato.blind.view.routenavigator.RouteNavigatorViewModel value;
        /**
         * Returns null for a null vm so that views get their listener removed, and returns this
         * otherwise so the call can be chained into setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.brisato.blind.view.routenavigator.RouteNavigatorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Every bound clickable view shares this listener, so vm.onClick receives the clicked
            // view and must tell the actions apart by it.
            value.onClick(arg0);
        }
    }

    @Override
    public void executeBindings() {
        // The bits are copied and zeroed in one locked step. A change that arrives during this
        // pass therefore raises fresh bits and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when vm or an observable is null: 0 for ints,
        // which is View.VISIBLE for visibility and a transparent ColorDrawable for the background,
        // and null for strings.
        int vmShowDirectionActionVisibilityGet = 0;
        int vmInstructionVisibilityGet = 0;
        int vmCurrentManeuverIconGet = 0;
        java.lang.String vmDistanceGet = null;
        java.lang.String vmInterceptionGet = null;
        java.lang.String vmTimeGet = null;
        int vmNextManeuverIconGet = 0;
        java.lang.String vmNameGet = null;
        java.lang.String vmCurrentManeuverGet = null;
        int vmCompassVisibilityGet = 0;
        java.lang.String vmPlaceContentDescriptionGet = null;
        int vmPauseVisibilityGet = 0;
        int vmShowMapActionVisibilityGet = 0;
        OnClickListenerImpl vmOnClickAndroidViewViewOnClickListener = null;
        java.lang.String vmNextManeuverGet = null;
        int vmInstructionDividerVisibilityGet = 0;
        int vmShowMapVisibilityGet = 0;
        java.lang.String vmManeuverContentDescriptionGet = null;
        int vmArrivedVisibilityGet = 0;
        int vmShowDirectionVisibilityGet = 0;
        int vmBackgroundColorGet = 0;
        // mVm is read once, so the whole pass uses one vm even if setVm runs in the middle of it.
        com.brisato.blind.view.routenavigator.RouteNavigatorViewModel vm = mVm;
        androidx.databinding.ObservableInt vmShowDirectionActionVisibility = null;
        androidx.databinding.ObservableInt vmInstructionVisibility = null;
        androidx.databinding.ObservableInt vmCurrentManeuverIcon = null;
        androidx.databinding.ObservableField<java.lang.String> vmDistance = null;
        androidx.databinding.ObservableField<java.lang.String> vmInterception = null;
        androidx.databinding.ObservableField<java.lang.String> vmTime = null;
        androidx.databinding.ObservableInt vmNextManeuverIcon = null;
        androidx.databinding.ObservableField<java.lang.String> vmName = null;
        androidx.databinding.ObservableField<java.lang.String> vmCurrentManeuver = null;
        androidx.databinding.ObservableInt vmCompassVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmPlaceContentDescription = null;
        androidx.databinding.ObservableInt vmPauseVisibility = null;
        androidx.databinding.ObservableInt vmShowMapActionVisibility = null;
        androidx.databinding.ObservableInt vmInstructionDividerVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmNextManeuver = null;
        androidx.databinding.ObservableInt vmShowMapVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmManeuverContentDescription = null;
        androidx.databinding.ObservableInt vmArrivedVisibility = null;
        androidx.databinding.ObservableInt vmShowDirectionVisibility = null;
        androidx.databinding.ObservableInt vmBackgroundColor = null;

        // 0x3fffff covers bits 0 to 21, so the read phase is skipped entirely only when nothing is
        // pending.
        if ((dirtyFlags & 0x3fffffL) != 0) {


            // Each mask is one field bit plus 0x300000 (bits 20 and 21). For example, 0x300001
            // runs when showDirectionActionVisibility changed, the vm was replaced, or everything
            // was invalidated.
            if ((dirtyFlags & 0x300001L) != 0) {

                    if (vm != null) {
                        // read vm.showDirectionActionVisibility
                        vmShowDirectionActionVisibility = vm.getShowDirectionActionVisibility();
                    }
                    // Runs even when the observable is null. Registration in slot 0 is then moved
                    // or dropped, so an old vm's observable stops triggering rebinds of this
                    // binding.
                    updateRegistration(0, vmShowDirectionActionVisibility);


                    if (vmShowDirectionActionVisibility != null) {
                        // read vm.showDirectionActionVisibility.get()
                        vmShowDirectionActionVisibilityGet = vmShowDirectionActionVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x300002L) != 0) {

                    if (vm != null) {
                        // read vm.instructionVisibility
                        vmInstructionVisibility = vm.getInstructionVisibility();
                    }
                    // Same registration step for slot 1. The slot numbers here must match the
                    // cases in onFieldChange, or changes would be routed to the wrong handler.
                    updateRegistration(1, vmInstructionVisibility);


                    if (vmInstructionVisibility != null) {
                        // read vm.instructionVisibility.get()
                        vmInstructionVisibilityGet = vmInstructionVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x300004L) != 0) {

                    if (vm != null) {
                        // read vm.currentManeuverIcon
                        vmCurrentManeuverIcon = vm.getCurrentManeuverIcon();
                    }
                    updateRegistration(2, vmCurrentManeuverIcon);


                    if (vmCurrentManeuverIcon != null) {
                        // read vm.currentManeuverIcon.get()
                        vmCurrentManeuverIconGet = vmCurrentManeuverIcon.get();
                    }
            }
            if ((dirtyFlags & 0x300008L) != 0) {

                    if (vm != null) {
                        // read vm.distance
                        vmDistance = vm.getDistance();
                    }
                    updateRegistration(3, vmDistance);


                    if (vmDistance != null) {
                        // read vm.distance.get()
                        vmDistanceGet = vmDistance.get();
                    }
            }
            if ((dirtyFlags & 0x300010L) != 0) {

                    if (vm != null) {
                        // read vm.interception
                        vmInterception = vm.getInterception();
                    }
                    updateRegistration(4, vmInterception);


                    if (vmInterception != null) {
                        // read vm.interception.get()
                        vmInterceptionGet = vmInterception.get();
                    }
            }
            if ((dirtyFlags & 0x300020L) != 0) {

                    if (vm != null) {
                        // read vm.time
                        vmTime = vm.getTime();
                    }
                    updateRegistration(5, vmTime);


                    if (vmTime != null) {
                        // read vm.time.get()
                        vmTimeGet = vmTime.get();
                    }
            }
            if ((dirtyFlags & 0x300040L) != 0) {

                    if (vm != null) {
                        // read vm.nextManeuverIcon
                        vmNextManeuverIcon = vm.getNextManeuverIcon();
                    }
                    updateRegistration(6, vmNextManeuverIcon);


                    if (vmNextManeuverIcon != null) {
                        // read vm.nextManeuverIcon.get()
                        vmNextManeuverIconGet = vmNextManeuverIcon.get();
                    }
            }
            if ((dirtyFlags & 0x300080L) != 0) {

                    if (vm != null) {
                        // read vm.name
                        vmName = vm.getName();
                    }
                    updateRegistration(7, vmName);


                    if (vmName != null) {
                        // read vm.name.get()
                        vmNameGet = vmName.get();
                    }
            }
            if ((dirtyFlags & 0x300100L) != 0) {

                    if (vm != null) {
                        // read vm.currentManeuver
                        vmCurrentManeuver = vm.getCurrentManeuver();
                    }
                    updateRegistration(8, vmCurrentManeuver);


                    if (vmCurrentManeuver != null) {
                        // read vm.currentManeuver.get()
                        vmCurrentManeuverGet = vmCurrentManeuver.get();
                    }
            }
            if ((dirtyFlags & 0x300200L) != 0) {

                    if (vm != null) {
                        // read vm.compassVisibility
                        vmCompassVisibility = vm.getCompassVisibility();
                    }
                    updateRegistration(9, vmCompassVisibility);


                    if (vmCompassVisibility != null) {
                        // read vm.compassVisibility.get()
                        vmCompassVisibilityGet = vmCompassVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x300400L) != 0) {

                    if (vm != null) {
                        // read vm.placeContentDescription
                        vmPlaceContentDescription = vm.getPlaceContentDescription();
                    }
                    updateRegistration(10, vmPlaceContentDescription);


                    if (vmPlaceContentDescription != null) {
                        // read vm.placeContentDescription.get()
                        vmPlaceContentDescriptionGet = vmPlaceContentDescription.get();
                    }
            }
            if ((dirtyFlags & 0x300800L) != 0) {

                    if (vm != null) {
                        // read vm.pauseVisibility
                        vmPauseVisibility = vm.getPauseVisibility();
                    }
                    updateRegistration(11, vmPauseVisibility);


                    if (vmPauseVisibility != null) {
                        // read vm.pauseVisibility.get()
                        vmPauseVisibilityGet = vmPauseVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x301000L) != 0) {

                    if (vm != null) {
                        // read vm.showMapActionVisibility
                        vmShowMapActionVisibility = vm.getShowMapActionVisibility();
                    }
                    updateRegistration(12, vmShowMapActionVisibility);


                    if (vmShowMapActionVisibility != null) {
                        // read vm.showMapActionVisibility.get()
                        vmShowMapActionVisibilityGet = vmShowMapActionVisibility.get();
                    }
            }
            // Uses only the vm and invalidate bits, because the listener depends on the vm itself
            // and not on any of its observable fields.
            if ((dirtyFlags & 0x300000L) != 0) {

                        // A null vm leaves the local listener null, so the block at 767 removes
                        // click handling from all eleven views.
                        if (vm != null) {

                                // read vm::onClick
                                vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                        }
            }
            if ((dirtyFlags & 0x302000L) != 0) {

                    if (vm != null) {
                        // read vm.instructionDividerVisibility
                        vmInstructionDividerVisibility = vm.getInstructionDividerVisibility();
                    }
                    updateRegistration(13, vmInstructionDividerVisibility);


                    if (vmInstructionDividerVisibility != null) {
                        // read vm.instructionDividerVisibility.get()
                        vmInstructionDividerVisibilityGet = vmInstructionDividerVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x304000L) != 0) {

                    if (vm != null) {
                        // read vm.nextManeuver
                        vmNextManeuver = vm.getNextManeuver();
                    }
                    updateRegistration(14, vmNextManeuver);


                    if (vmNextManeuver != null) {
                        // read vm.nextManeuver.get()
                        vmNextManeuverGet = vmNextManeuver.get();
                    }
            }
            if ((dirtyFlags & 0x308000L) != 0) {

                    if (vm != null) {
                        // read vm.showMapVisibility
                        vmShowMapVisibility = vm.getShowMapVisibility();
                    }
                    updateRegistration(15, vmShowMapVisibility);


                    if (vmShowMapVisibility != null) {
                        // read vm.showMapVisibility.get()
                        vmShowMapVisibilityGet = vmShowMapVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x310000L) != 0) {

                    if (vm != null) {
                        // read vm.maneuverContentDescription
                        vmManeuverContentDescription = vm.getManeuverContentDescription();
                    }
                    updateRegistration(16, vmManeuverContentDescription);


                    if (vmManeuverContentDescription != null) {
                        // read vm.maneuverContentDescription.get()
                        vmManeuverContentDescriptionGet = vmManeuverContentDescription.get();
                    }
            }
            if ((dirtyFlags & 0x320000L) != 0) {

                    if (vm != null) {
                        // read vm.arrivedVisibility
                        vmArrivedVisibility = vm.getArrivedVisibility();
                    }
                    updateRegistration(17, vmArrivedVisibility);


                    if (vmArrivedVisibility != null) {
                        // read vm.arrivedVisibility.get()
                        vmArrivedVisibilityGet = vmArrivedVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x340000L) != 0) {

                    if (vm != null) {
                        // read vm.showDirectionVisibility
                        vmShowDirectionVisibility = vm.getShowDirectionVisibility();
                    }
                    updateRegistration(18, vmShowDirectionVisibility);


                    if (vmShowDirectionVisibility != null) {
                        // read vm.showDirectionVisibility.get()
                        vmShowDirectionVisibilityGet = vmShowDirectionVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x380000L) != 0) {

                    if (vm != null) {
                        // read vm.backgroundColor
                        vmBackgroundColor = vm.getBackgroundColor();
                    }
                    updateRegistration(19, vmBackgroundColor);


                    if (vmBackgroundColor != null) {
                        // read vm.backgroundColor.get()
                        vmBackgroundColorGet = vmBackgroundColor.get();
                    }
            }
        }
        // Eleven views share the one listener. They are updated only when the vm or invalidate
        // bits are set, never because of a field change.
        if ((dirtyFlags & 0x300000L) != 0) {
            this.beMyEyesAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.beMyEyesArrivedAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.beMyEyesPausedAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.endRouteAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.mapPlaceContainer.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.navigatorLogClose.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.newSearchAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.resumeAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.routeNavigatorInstructionContainerAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.showDirectionAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.showMapAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x300010L) != 0) {
            // The interception text comes from bit 4 or from a vm change or full invalidation. The
            // same pattern holds for each text block below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interceptionName, vmInterceptionGet);
        }
        if ((dirtyFlags & 0x308000L) != 0) {
            // showMapVisibility's int goes straight to setVisibility, so the vm must supply View
            // visibility constants.
            this.map.setVisibility(vmShowMapVisibilityGet);
        }
        if ((dirtyFlags & 0x300400L) != 0) {
            // The content description is set only when the platform SDK level reported by the
            // binding is at least 4.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mapPlaceContainer.setContentDescription(vmPlaceContentDescriptionGet);
            }
        }
        if ((dirtyFlags & 0x380000L) != 0) {
            // Creates a new ColorDrawable on each pass that includes bit 19, 20 or 21. The int is
            // an ARGB colour value, not a resource id.
            this.mboundView0.setBackground(new android.graphics.drawable.ColorDrawable(vmBackgroundColorGet));
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            this.mboundView12.setVisibility(vmInstructionDividerVisibilityGet);
        }
        if ((dirtyFlags & 0x300002L) != 0) {
            // One value drives two containers, so the two can never show different visibilities.
            this.mboundView15.setVisibility(vmInstructionVisibilityGet);
            this.mboundView6.setVisibility(vmInstructionVisibilityGet);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
            // The arrived, paused, compass and direction containers each follow their own
            // visibility int from the vm.
            this.mboundView20.setVisibility(vmArrivedVisibilityGet);
        }
        if ((dirtyFlags & 0x300800L) != 0) {
            this.mboundView23.setVisibility(vmPauseVisibilityGet);
        }
        if ((dirtyFlags & 0x300200L) != 0) {
            this.mboundView26.setVisibility(vmCompassVisibilityGet);
        }
        if ((dirtyFlags & 0x340000L) != 0) {
            this.mboundView7.setVisibility(vmShowDirectionVisibilityGet);
        }
        if ((dirtyFlags & 0x300080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeName, vmNameGet);
        }
        if ((dirtyFlags & 0x300008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeWalkDistance, vmDistanceGet);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeWalkTime, vmTimeGet);
        }
        if ((dirtyFlags & 0x300004L) != 0) {
            // The vm's int is used as a drawable resource id; with a null vm the default is 0.
            this.routeNavigatorCurrentInstructionIcon.setImageResource(vmCurrentManeuverIconGet);
        }
        if ((dirtyFlags & 0x300100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeNavigatorCurrentInstructionText, vmCurrentManeuverGet);
        }
        if ((dirtyFlags & 0x310000L) != 0) {
            // Same SDK level guard as for the place container, here for the instruction
            // container's spoken description.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.routeNavigatorInstructionContainerAction.setContentDescription(vmManeuverContentDescriptionGet);
            }
        }
        if ((dirtyFlags & 0x300040L) != 0) {
            this.routeNavigatorNextInstructionIcon.setImageResource(vmNextManeuverIconGet);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeNavigatorNextInstructionText, vmNextManeuverGet);
        }
        // The action buttons' visibility is independent of the container visibility set from bit
        // 18. showDirectionAction and mboundView7 can differ.
        if ((dirtyFlags & 0x300001L) != 0) {
            this.showDirectionAction.setVisibility(vmShowDirectionActionVisibilityGet);
        }
        // showMapAction follows bit 12, separately from the map view itself, which follows bit 15.
        if ((dirtyFlags & 0x301000L) != 0) {
            this.showMapAction.setVisibility(vmShowMapActionVisibilityGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showDirectionActionVisibility
        flag 1 (0x2L): vm.instructionVisibility
        flag 2 (0x4L): vm.currentManeuverIcon
        flag 3 (0x8L): vm.distance
        flag 4 (0x10L): vm.interception
        flag 5 (0x20L): vm.time
        flag 6 (0x40L): vm.nextManeuverIcon
        flag 7 (0x80L): vm.name
        flag 8 (0x100L): vm.currentManeuver
        flag 9 (0x200L): vm.compassVisibility
        flag 10 (0x400L): vm.placeContentDescription
        flag 11 (0x800L): vm.pauseVisibility
        flag 12 (0x1000L): vm.showMapActionVisibility
        flag 13 (0x2000L): vm.instructionDividerVisibility
        flag 14 (0x4000L): vm.nextManeuver
        flag 15 (0x8000L): vm.showMapVisibility
        flag 16 (0x10000L): vm.maneuverContentDescription
        flag 17 (0x20000L): vm.arrivedVisibility
        flag 18 (0x40000L): vm.showDirectionVisibility
        flag 19 (0x80000L): vm.backgroundColor
        flag 20 (0x100000L): vm
        flag 21 (0x200000L): null
    flag mapping end*/
}
