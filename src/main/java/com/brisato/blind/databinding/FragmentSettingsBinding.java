/*
 * Connects the views of the fragment_settings layout to typed fields and to a SettingsViewModel.
 * The static inflate and bind methods pass the layout id to androidx ViewDataBinding helpers. They
 * return this abstract type, so the object is always an instance of some subclass. Callers then
 * hand a view model to setVm and read it back with getVm through mVm. The view fields are fixed
 * once the constructor finishes, and mVm is the only state that can change afterwards.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;
import com.brisato.blind.view.settings.SettingsViewModel;

/**
 * Abstract because setVm has no body here, so any concrete binding must decide how a new view
 * model is stored and applied to the views.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

    /**
     * Each final view field below is assigned exactly once, in the constructor, and nothing in
     * this class reassigns it, so a reference read from one stays valid for the life of the
     * binding.
     */
    public final ImageView alertFrequencyOpenArrowAction;

    public final Switch junctionAnnouncementSwitch;

    public final ImageView langOpenArrowAction;

    public final Switch notificationOnDirectionSwitch;

    public final Switch routeRecalculationSwitch;

    public final RelativeLayout settingsAlertFrequencyAction;

    public final FontTextView settingsAlertFrequencyName;

    /**
     * The only SeekBar among the fields. Every other interactive control here is one of the four
     * Switch fields or a clickable-looking RelativeLayout.
     */
    public final SeekBar settingsAroundMeDistanceFilter;

    public final RelativeLayout settingsAroundMeDistanceFilterAction;

    public final FontTextView settingsAroundMeDistanceFilterName;

    public final FontTextView settingsAroundMeDistanceFilterSelectedName;

    public final RelativeLayout settingsJunctionAnnouncementAction;

    public final FontTextView settingsJunctionAnnouncementName;

    public final RelativeLayout settingsLanguageAction;

    public final FontTextView settingsLanguageName;

    public final RelativeLayout settingsNotificationOnDirectionAction;

    public final FontTextView settingsNotificationOnDirectionName;

    public final RelativeLayout settingsRouteRecalculationAction;

    public final FontTextView settingsRouteRecalculationName;

    public final FontTextView settingsSelectedAlertFrequencyName;

    public final FontTextView settingsSelectedLanguageName;

    public final FontTextView settingsSelectedUnitsName;

    public final RelativeLayout settingsTermsAction;

    public final FontTextView settingsTermsName;

    public final RelativeLayout settingsUnitsAction;

    public final FontTextView settingsUnitsName;

    public final RelativeLayout settingsVibrationOnDirectionAction;

    public final FontTextView settingsVibrationOnDirectionName;

    public final ImageView termsOpenArrowAction;

    public final ImageView unitsOpenArrowAction;

    public final Switch vibrationOnDirectionSwitch;

    /**
     * Public and not final, and nothing in this class assigns it, so it stays null until something
     * else sets it. setVm is the expected path for that.
     */
    public SettingsViewModel mVm;

    /**
     * The views arrive by position, not by id. Many parameters share a type, such as several
     * RelativeLayout and FontTextView arguments, so swapping two adjacent arguments still compiles
     * but silently wires a field to the wrong view.
     */
    public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView alertFrequencyOpenArrowAction, Switch junctionAnnouncementSwitch,
        ImageView langOpenArrowAction, Switch notificationOnDirectionSwitch,
        Switch routeRecalculationSwitch, RelativeLayout settingsAlertFrequencyAction,
        FontTextView settingsAlertFrequencyName, SeekBar settingsAroundMeDistanceFilter,
        RelativeLayout settingsAroundMeDistanceFilterAction,
        FontTextView settingsAroundMeDistanceFilterName,
        FontTextView settingsAroundMeDistanceFilterSelectedName,
        RelativeLayout settingsJunctionAnnouncementAction,
        FontTextView settingsJunctionAnnouncementName, RelativeLayout settingsLanguageAction,
        FontTextView settingsLanguageName, RelativeLayout settingsNotificationOnDirectionAction,
        FontTextView settingsNotificationOnDirectionName,
        RelativeLayout settingsRouteRecalculationAction,
        FontTextView settingsRouteRecalculationName,
        FontTextView settingsSelectedAlertFrequencyName,
        FontTextView settingsSelectedLanguageName, FontTextView settingsSelectedUnitsName,
        RelativeLayout settingsTermsAction, FontTextView settingsTermsName,
        RelativeLayout settingsUnitsAction, FontTextView settingsUnitsName,
        RelativeLayout settingsVibrationOnDirectionAction,
        FontTextView settingsVibrationOnDirectionName, ImageView termsOpenArrowAction,
        ImageView unitsOpenArrowAction, Switch vibrationOnDirectionSwitch) {
        // Java requires the superclass constructor to run first. It records the component, the
        // root view and the local field count before any field here is filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.alertFrequencyOpenArrowAction = alertFrequencyOpenArrowAction;
        this.junctionAnnouncementSwitch = junctionAnnouncementSwitch;
        this.langOpenArrowAction = langOpenArrowAction;
        this.notificationOnDirectionSwitch = notificationOnDirectionSwitch;
        this.routeRecalculationSwitch = routeRecalculationSwitch;
        this.settingsAlertFrequencyAction = settingsAlertFrequencyAction;
        this.settingsAlertFrequencyName = settingsAlertFrequencyName;
        this.settingsAroundMeDistanceFilter = settingsAroundMeDistanceFilter;
        this.settingsAroundMeDistanceFilterAction = settingsAroundMeDistanceFilterAction;
        this.settingsAroundMeDistanceFilterName = settingsAroundMeDistanceFilterName;
        this.settingsAroundMeDistanceFilterSelectedName = settingsAroundMeDistanceFilterSelectedName;
        this.settingsJunctionAnnouncementAction = settingsJunctionAnnouncementAction;
        this.settingsJunctionAnnouncementName = settingsJunctionAnnouncementName;
        this.settingsLanguageAction = settingsLanguageAction;
        this.settingsLanguageName = settingsLanguageName;
        this.settingsNotificationOnDirectionAction = settingsNotificationOnDirectionAction;
        this.settingsNotificationOnDirectionName = settingsNotificationOnDirectionName;
        this.settingsRouteRecalculationAction = settingsRouteRecalculationAction;
        this.settingsRouteRecalculationName = settingsRouteRecalculationName;
        this.settingsSelectedAlertFrequencyName = settingsSelectedAlertFrequencyName;
        this.settingsSelectedLanguageName = settingsSelectedLanguageName;
        this.settingsSelectedUnitsName = settingsSelectedUnitsName;
        this.settingsTermsAction = settingsTermsAction;
        this.settingsTermsName = settingsTermsName;
        this.settingsUnitsAction = settingsUnitsAction;
        this.settingsUnitsName = settingsUnitsName;
        this.settingsVibrationOnDirectionAction = settingsVibrationOnDirectionAction;
        this.settingsVibrationOnDirectionName = settingsVibrationOnDirectionName;
        this.termsOpenArrowAction = termsOpenArrowAction;
        this.unitsOpenArrowAction = unitsOpenArrowAction;
        this.vibrationOnDirectionSwitch = vibrationOnDirectionSwitch;
    }

    /**
     * Subclasses provide the body. The only behaviour this class fixes is that getVm returns
     * whatever is in mVm.
     */
    public abstract void setVm(SettingsViewModel vm);

    /**
     * Returns the stored model directly. The result can be null before any view model has been
     * set.
     */
    public SettingsViewModel getVm() {
        return mVm;
    }

    /**
     * Convenience overload that uses DataBindingUtil's default component. The parent and
     * attachToRoot flag pass through unchanged, so attachToRoot true adds the inflated view to
     * root.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_settings through inflateInternal with an explicit component. The
     * other inflate overloads either end here or take the same path through their component-taking
     * twin.
     */
    @Deprecated
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }

    /**
     * Passes no parent, so the inflated view is attached nowhere. Layout parameters that a parent
     * would resolve are also not applied to the root view.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, Object component) {
        // null and false stand for no parent and no attachment, which matches the two-argument
        // overload's contract.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }

    /**
     * Binds a view that already exists instead of inflating a new one, again using the default
     * component.
     */
    public static FragmentSettingsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsBinding bind(View view, Object component) {
        // The unqualified bind call is ViewDataBinding's static three-argument helper, which
        // returns the base type. The cast narrows it to this class for callers.
        return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
    }
}
