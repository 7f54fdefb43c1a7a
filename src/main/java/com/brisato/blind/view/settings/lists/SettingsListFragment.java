/*
 * Shows one settings list: language, alert frequency or units. The Companion factory stores the
 * list kind in the arguments as an int under "settings_list_type", and SettingUtilsKt turns it
 * back into a SettingsEnum wherever it is read. On first view creation that type goes into a new
 * SettingsListViewModel; a reused binding keeps its existing view model. onStart and onUIAction
 * both choose the toolbar title from the type, so any UI action reapplies the title. Every path
 * that reads the arguments throws if they are null, so instances must come from the factory.
 */
package com.brisato.blind.view.settings.lists;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisato.blind.R;
import com.brisato.blind.databinding.FragmentSettingsListBinding;
import com.brisato.blind.util.LanguageUtilsKt;
import com.brisato.blind.util.SettingUtilsKt;
import com.brisato.blind.util.enums.SettingsEnum;
import com.brisato.blind.util.enums.ToolbarAppearanceEnum;
import com.brisato.blind.view.BaseFragment;
import com.brisato.blind.view.control.ControlActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingsListFragment extends BaseFragment<FragmentSettingsListBinding, SettingsListViewModel> implements SettingsListViewModel.ISettingsListListener {

    public static final Companion Companion = new Companion();
    // Static form of the Companion factory, for Kotlin callers.
    @NotNull public static SettingsListFragment newInstance(@NotNull SettingsEnum type) { return Companion.newInstance(type); }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSettingsListBinding binding = this.getBinding();
        // Stays false unless a binding with a stored view model exists, in which case only the
        // layout is refreshed.
        boolean refreshed = false;
        if (binding != null) {
            // An existing binding keeps its view model; only the layout is refreshed
            this.setViewModel(binding.getVm());
            SettingsListViewModel viewModel = this.getViewModel();
            if (viewModel != null) {
                viewModel.refreshLayout(binding);
                refreshed = true;
            }
        }

        if (!refreshed) {
            this.setBinding(DataBindingUtil.inflate(inflater, R.layout.fragment_settings_list, container,
                    false));
            ControlActivity controllerActivity = this.getControllerActivity();
            Bundle arguments = this.getArguments();
            // Arguments are required; a fragment built with the bare constructor fails here.
            if (arguments == null) {
                Intrinsics.throwNpe();
            }

            // toSettingsType must invert settingsToInt from the factory, or the view model gets
            // the wrong list kind.
            SettingsEnum type = SettingUtilsKt.toSettingsType(arguments.getInt("settings_list_type"));
            // The list kind is fixed when the view model is built; a reused view model keeps the
            // type it was created with.
            this.setViewModel(new SettingsListViewModel(controllerActivity, type, this));
            FragmentSettingsListBinding newBinding = this.getBinding();
            if (newBinding == null) {
                Intrinsics.throwNpe();
            }
            // Storing the view model on the binding before initLayout lets a later view creation
            // recover it via getVm.
            newBinding.setVm(this.getViewModel());
            SettingsListViewModel viewModel = this.getViewModel();
            if (viewModel != null) {
                FragmentSettingsListBinding currentBinding = this.getBinding();
                if (currentBinding == null) {
                    Intrinsics.throwNpe();
                }
                viewModel.initLayout(currentBinding);
            }
        }

        // Runs on both the reuse and the inflate path, so this fragment is always registered as
        // the activity's current one.
        this.getControllerActivity().setCurrentFragment(this);
        FragmentSettingsListBinding rootBinding = this.getBinding();
        if (rootBinding == null) {
            Intrinsics.throwNpe();
        }

        return rootBinding.getRoot();
    }

    @Override
    public void onUIAction(@NotNull Object action, @Nullable Object data) {
        // Neither action nor data is used. Any UI action only reapplies the toolbar title for the
        // list type, the same way onStart does.
        Bundle arguments = this.getArguments();
        if (arguments == null) {
            Intrinsics.throwNpe();
        }

        SettingsEnum type = SettingUtilsKt.toSettingsType(arguments.getInt("settings_list_type"));
        // A type other than the three listed cases leaves the toolbar title unchanged.
        switch (type) {
            case LANGUAGE:
                this.getControllerActivity().changeToolbarTitle(LanguageUtilsKt.localize("settings_select_language"));
                break;
            case ALERT_FREQUENCY:
                this.getControllerActivity().changeToolbarTitle(LanguageUtilsKt.localize("settings_alert_frequency_name"));
                break;
            case UNIT:
                // This is the last case, so the missing break lets nothing fall through.
                this.getControllerActivity().changeToolbarTitle(LanguageUtilsKt.localize("settings_units_name"));
        }

    }

    @Override
    public boolean handleBackpress() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // CLEAR is applied before BACK, and no HOME appearance is set here.
        this.getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.CLEAR);
        this.getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.BACK);
        Bundle arguments = this.getArguments();
        if (arguments == null) {
            Intrinsics.throwNpe();
        }

        // The type is decoded again from the arguments each time, not cached from onCreateView.
        SettingsEnum type = SettingUtilsKt.toSettingsType(arguments.getInt("settings_list_type"));
        switch (type) {
            case LANGUAGE:
                this.getControllerActivity().changeToolbarTitle(LanguageUtilsKt.localize("settings_select_language"));
                break;
            case ALERT_FREQUENCY:
                this.getControllerActivity().changeToolbarTitle(LanguageUtilsKt.localize("settings_alert_frequency_name"));
                break;
            case UNIT:
                this.getControllerActivity().changeToolbarTitle(LanguageUtilsKt.localize("settings_units_name"));
        }

    }

    @Override
    public void reloadFragment() {

    }

    public SettingsListFragment() {
    }

    public static final class Companion {

        @NotNull
        public final SettingsListFragment newInstance(@NotNull SettingsEnum type) {
            SettingsListFragment fragment = new SettingsListFragment();
            Bundle arguments = new Bundle();
            // The enum is stored as an int through settingsToInt; onCreateView, onStart and
            // onUIAction read it back with the same key.
            arguments.putInt("settings_list_type", SettingUtilsKt.settingsToInt(type));
            fragment.setArguments(arguments);
            return fragment;
        }

        public Companion() {
        }
    }
}
