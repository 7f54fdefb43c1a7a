/*
 * Keeps the settings screen's views in step with a SettingsViewModel in both directions. Setting
 * vm, or a change in one of its seven observables, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and re-reads only the observables whose
 * bit, or the vm or full-refresh bit, is set. It re-registers them under local ids 0 to 6 and
 * pushes their values into the switches and text views. In the other direction, four inverse
 * listeners copy each switch's checked state back into its ObservableBoolean, and one
 * OnClickListenerImpl forwards taps on every action row to the view model's onClick.
 */
package com.brisato.blind.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.brisato.blind.BR;
import com.brisato.blind.R;
import com.brisato.blind.view.settings.SettingsViewModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    /**
     * There are no included layouts, so null is what mapBindings receives for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to slots 17 to 31 of the bindings array; the
     * views in slots 0 to 16 are found by their tags instead, and the constructor clears those
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_language_name, 17);
        sViewsWithIds.put(R.id.lang_open_arrow_action, 18);
        sViewsWithIds.put(R.id.settings_alert_frequency_name, 19);
        sViewsWithIds.put(R.id.alert_frequency_open_arrow_action, 20);
        sViewsWithIds.put(R.id.settings_units_name, 21);
        sViewsWithIds.put(R.id.units_open_arrow_action, 22);
        sViewsWithIds.put(R.id.settings_vibration_on_direction_name, 23);
        sViewsWithIds.put(R.id.settings_notification_on_direction_name, 24);
        sViewsWithIds.put(R.id.settings_junction_announcement_name, 25);
        sViewsWithIds.put(R.id.settings_route_recalculation_name, 26);
        sViewsWithIds.put(R.id.settings_around_me_distance_filter_name, 27);
        sViewsWithIds.put(R.id.settings_around_me_distance_filter_selected_name, 28);
        sViewsWithIds.put(R.id.settings_around_me_distance_filter, 29);
        sViewsWithIds.put(R.id.settings_terms_name, 30);
        sViewsWithIds.put(R.id.terms_open_arrow_action, 31);
    }
    // views
    public final RelativeLayout mboundView0;
    // listeners
    public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener junctionAnnouncementSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the switch state back to vm.junctionSwitch
            boolean checked = junctionAnnouncementSwitch.isChecked();
            // mVm is read when the change happens; if no view model or no junctionSwitch
            // observable is set, the checked state is dropped rather than stored.
            SettingsViewModel vm = mVm;
            if (vm != null) {
                ObservableBoolean vmJunctionSwitch = vm.getJunctionSwitch();
                if (vmJunctionSwitch != null) {
                    // Setting the observable reports back through onFieldChange with local id 0,
                    // sets bit 0x1 and schedules a rebind; the rebind's setChecked then does
                    // nothing because the switch already shows that state, so the round trip stops
                    // there.
                    vmJunctionSwitch.set(checked);
                }
            }
        }
    };
    /**
     * Same pattern as the junction listener, writing to notificationSwitch, which is registered
     * under local id 5 and dirty bit 0x20.
     */
    public InverseBindingListener notificationOnDirectionSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the switch state back to vm.notificationSwitch
            boolean checked = notificationOnDirectionSwitch.isChecked();
            SettingsViewModel vm = mVm;
            if (vm != null) {
                ObservableBoolean vmNotificationSwitch = vm.getNotificationSwitch();
                if (vmNotificationSwitch != null) {
                    vmNotificationSwitch.set(checked);
                }
            }
        }
    };
    /**
     * Same pattern, writing to recalculationSwitch, which is registered under local id 1 and dirty
     * bit 0x2.
     */
    public InverseBindingListener routeRecalculationSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the switch state back to vm.recalculationSwitch
            boolean checked = routeRecalculationSwitch.isChecked();
            SettingsViewModel vm = mVm;
            if (vm != null) {
                ObservableBoolean vmRecalculationSwitch = vm.getRecalculationSwitch();
                if (vmRecalculationSwitch != null) {
                    vmRecalculationSwitch.set(checked);
                }
            }
        }
    };
    /**
     * Same pattern, writing to vibrationSwitch, which is registered under local id 3 and dirty bit
     * 0x8.
     */
    public InverseBindingListener vibrationOnDirectionSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the switch state back to vm.vibrationSwitch
            boolean checked = vibrationOnDirectionSwitch.isChecked();
            SettingsViewModel vm = mVm;
            if (vm != null) {
                ObservableBoolean vmVibrationSwitch = vm.getVibrationSwitch();
                if (vmVibrationSwitch != null) {
                    vmVibrationSwitch.set(checked);
                }
            }
        }
    };

    /**
     * Collects the 32 views of the inflated layout, 17 found by tag plus the 15 listed in
     * sViewsWithIds, and passes them to the main constructor.
     */
    public FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable fields, matching registration ids 0 to 6 in
        // executeBindings; each cast fixes a slot to a view type, so the layout must keep those
        // view types at those positions.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[20]
            , (android.widget.Switch) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.mati.fontview.FontTextView) bindings[19]
            , (android.widget.SeekBar) bindings[29]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.mati.fontview.FontTextView) bindings[27]
            , (com.mati.fontview.FontTextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.mati.fontview.FontTextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.mati.fontview.FontTextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.mati.fontview.FontTextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.mati.fontview.FontTextView) bindings[26]
            , (com.mati.fontview.FontTextView) bindings[4]
            , (com.mati.fontview.FontTextView) bindings[2]
            , (com.mati.fontview.FontTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.mati.fontview.FontTextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.mati.fontview.FontTextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.mati.fontview.FontTextView) bindings[23]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.Switch) bindings[8]
            );
        // Tags on the bound views are cleared once mapBindings has located them.
        this.junctionAnnouncementSwitch.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationOnDirectionSwitch.setTag(null);
        this.routeRecalculationSwitch.setTag(null);
        this.settingsAlertFrequencyAction.setTag(null);
        this.settingsAroundMeDistanceFilterAction.setTag(null);
        this.settingsJunctionAnnouncementAction.setTag(null);
        this.settingsLanguageAction.setTag(null);
        this.settingsNotificationOnDirectionAction.setTag(null);
        this.settingsRouteRecalculationAction.setTag(null);
        this.settingsSelectedAlertFrequencyName.setTag(null);
        this.settingsSelectedLanguageName.setTag(null);
        this.settingsSelectedUnitsName.setTag(null);
        this.settingsTermsAction.setTag(null);
        this.settingsUnitsAction.setTag(null);
        this.settingsVibrationOnDirectionAction.setTag(null);
        this.vibrationOnDirectionSwitch.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; see invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x100 alone instead of adding to them. That bit is
                // inside every read mask, for example 0x100 & 0x181 = 0x100, so the next
                // executeBindings re-reads all seven observables. Only this bit also attaches the
                // switch listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is needed because setVm, onFieldChange and invalidateAll write the flags while
        // executeBindings clears them.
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
        // Only the vm variable is known; any other id returns false and leaves the binding
        // unchanged.
        if (BR.vm == variableId) {
            setVm((com.brisato.blind.view.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.brisato.blind.view.settings.SettingsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x80 is in every read mask, so a new view model has all its observables re-read
            // and re-registered, which moves the listeners off the old view model's observables.
            mDirtyFlags |= 0x80L;
        }
        // Lets observers of this binding see that vm changed, then schedules executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, so case n must
        // handle the observable registered under n; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmJunctionSwitch((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmRecalculationSwitch((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmSelectedLanguage((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmVibrationSwitch((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmSelectedUnit((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmNotificationSwitch((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmSelectedAlertFrequency((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmJunctionSwitch(ObservableBoolean VmJunctionSwitch, int fieldId) {
        // Only a whole-value change, reported as BR._all when the observable's set is called, sets
        // bit 0x1; returning true tells the caller that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRecalculationSwitch(ObservableBoolean VmRecalculationSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedLanguage(ObservableField<java.lang.String> VmSelectedLanguage, int fieldId) {
        // Bit 0x4 pairs with the 0x184 masks that refresh the selected language text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVibrationSwitch(ObservableBoolean VmVibrationSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedUnit(ObservableField<java.lang.String> VmSelectedUnit, int fieldId) {
        // Bit 0x10 pairs with the 0x190 masks that refresh the selected unit text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotificationSwitch(ObservableBoolean VmNotificationSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedAlertFrequency(ObservableField<java.lang.String> VmSelectedAlertFrequency, int fieldId) {
        // Bit 0x40 pairs with the 0x1c0 masks that refresh the selected alert frequency text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when vm or an observable is null: switches show unchecked and texts
        // are set to null.
        boolean vmJunctionSwitch = false;
        boolean vmRecalculationSwitch = false;
        java.lang.String vmSelectedLanguage = null;
        boolean vmVibrationSwitch = false;
        java.lang.String vmSelectedUnit = null;
        OnClickListenerImpl vmOnClickListener = null;
        boolean vmNotificationSwitch = false;
        com.brisato.blind.view.settings.SettingsViewModel vm = mVm;
        java.lang.String vmSelectedAlertFrequency = null;

        // 0x1ff covers all nine bits; if none is set, nothing is read here.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 is this observable's bit 0x1 plus 0x80 for vm and 0x100 for a full
            // refresh. For example, after only the junction switch changes, dirtyFlags is 0x1, so
            // only this block and the matching setChecked run.
            if ((dirtyFlags & 0x181L) != 0) {

                    // read vm.junctionSwitch
                    ObservableBoolean junctionSwitch = (vm != null) ? vm.getJunctionSwitch() : null;
                    // Registers junctionSwitch under local id 0 and replaces any earlier
                    // registration, so later set calls reach onChangeVmJunctionSwitch; a null
                    // observable only removes the old registration.
                    updateRegistration(0, junctionSwitch);
                    vmJunctionSwitch = (junctionSwitch != null) ? junctionSwitch.get() : false;
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    // read vm.recalculationSwitch
                    ObservableBoolean recalculationSwitch = (vm != null) ? vm.getRecalculationSwitch() : null;
                    updateRegistration(1, recalculationSwitch);
                    vmRecalculationSwitch = (recalculationSwitch != null) ? recalculationSwitch.get() : false;
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    // read vm.selectedLanguage
                    ObservableField<java.lang.String> selectedLanguage = (vm != null) ? vm.getSelectedLanguage() : null;
                    updateRegistration(2, selectedLanguage);
                    vmSelectedLanguage = (selectedLanguage != null) ? selectedLanguage.get() : null;
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    // read vm.vibrationSwitch
                    ObservableBoolean vibrationSwitch = (vm != null) ? vm.getVibrationSwitch() : null;
                    updateRegistration(3, vibrationSwitch);
                    vmVibrationSwitch = (vibrationSwitch != null) ? vibrationSwitch.get() : false;
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    // read vm.selectedUnit
                    ObservableField<java.lang.String> selectedUnit = (vm != null) ? vm.getSelectedUnit() : null;
                    updateRegistration(4, selectedUnit);
                    vmSelectedUnit = (selectedUnit != null) ? selectedUnit.get() : null;
            }
            // Runs only for a vm change or a full refresh; with a null vm, vmOnClickListener stays
            // null and the action rows below lose their click handler.
            if ((dirtyFlags & 0x180L) != 0 && vm != null) {

                    // vm::onClick
                    if (mVmOnClickAndroidViewViewOnClickListener == null) {
                        mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    vmOnClickListener = mVmOnClickAndroidViewViewOnClickListener.setValue(vm);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read vm.notificationSwitch
                    ObservableBoolean notificationSwitch = (vm != null) ? vm.getNotificationSwitch() : null;
                    updateRegistration(5, notificationSwitch);
                    vmNotificationSwitch = (notificationSwitch != null) ? notificationSwitch.get() : false;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read vm.selectedAlertFrequency
                    ObservableField<java.lang.String> selectedAlertFrequency = (vm != null) ? vm.getSelectedAlertFrequency() : null;
                    updateRegistration(6, selectedAlertFrequency);
                    vmSelectedAlertFrequency = (selectedAlertFrequency != null) ? selectedAlertFrequency.get() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.junctionAnnouncementSwitch, vmJunctionSwitch);
        }
        // The inverse listeners are attached only on the full refresh from invalidateAll, not on
        // each vm change, because they read mVm each time they fire.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setListeners(this.junctionAnnouncementSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, junctionAnnouncementSwitchandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.notificationOnDirectionSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, notificationOnDirectionSwitchandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.routeRecalculationSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, routeRecalculationSwitchandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.vibrationOnDirectionSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, vibrationOnDirectionSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.notificationOnDirectionSwitch, vmNotificationSwitch);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.routeRecalculationSwitch, vmRecalculationSwitch);
        }
        // A null vmOnClickListener here clears the click handler of every action row at once.
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            this.settingsAlertFrequencyAction.setOnClickListener(vmOnClickListener);
            this.settingsAroundMeDistanceFilterAction.setOnClickListener(vmOnClickListener);
            this.settingsJunctionAnnouncementAction.setOnClickListener(vmOnClickListener);
            this.settingsLanguageAction.setOnClickListener(vmOnClickListener);
            this.settingsNotificationOnDirectionAction.setOnClickListener(vmOnClickListener);
            this.settingsRouteRecalculationAction.setOnClickListener(vmOnClickListener);
            this.settingsTermsAction.setOnClickListener(vmOnClickListener);
            this.settingsUnitsAction.setOnClickListener(vmOnClickListener);
            this.settingsVibrationOnDirectionAction.setOnClickListener(vmOnClickListener);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.settingsSelectedAlertFrequencyName, vmSelectedAlertFrequency);
            // The content description copies the text so accessibility services can read the
            // selected value; the call is guarded to API level 4 and above, and the same guard
            // appears for language and units.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.settingsSelectedAlertFrequencyName.setContentDescription(vmSelectedAlertFrequency);
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.settingsSelectedLanguageName, vmSelectedLanguage);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.settingsSelectedLanguageName.setContentDescription(vmSelectedLanguage);
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.settingsSelectedUnitsName, vmSelectedUnit);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.settingsSelectedUnitsName.setContentDescription(vmSelectedUnit);
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.vibrationOnDirectionSwitch, vmVibrationSwitch);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; setValue replaces it on each rebind that
         * touches vm.
         */
        public SettingsViewModel value;
        /**
         * Returns this only for a non-null value, so a null vm yields a null listener and the rows
         * are left without a click handler.
         */
        public OnClickListenerImpl setValue(SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.junctionSwitch
        flag 1 (0x2L): vm.recalculationSwitch
        flag 2 (0x4L): vm.selectedLanguage
        flag 3 (0x8L): vm.vibrationSwitch
        flag 4 (0x10L): vm.selectedUnit
        flag 5 (0x20L): vm.notificationSwitch
        flag 6 (0x40L): vm.selectedAlertFrequency
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
    flag mapping end*/
}
