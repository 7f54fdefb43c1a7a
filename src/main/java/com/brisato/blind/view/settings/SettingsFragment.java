/*
 * Shows the settings screen. It uses the same pattern as the other screens to create its view: a
 * reused binding keeps its view model and only has its layout refreshed, while a missing one is
 * inflated and wired to a new SettingsViewModel. Any UI action makes the view model redraw from
 * the binding. Changes are written through saveOnExit both on back press and on pause, so leaving
 * by back can call it twice. onStart sets the toolbar and analytics screen, and reads the title
 * from the language database by key.
 */
package com.brisato.blind.view.settings;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisato.blind.R;
import com.brisato.blind.databinding.FragmentSettingsBinding;
import com.brisato.blind.model.analytics.AnalyticsHelper;
import com.brisato.blind.model.database.LanguageDatabaseHelper;
import com.brisato.blind.util.enums.ToolbarAppearanceEnum;
import com.brisato.blind.view.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingsFragment extends BaseFragment<FragmentSettingsBinding, SettingsViewModel> implements SettingsViewModel.ISettingsListener {

    public static final Companion Companion = new Companion();
    // Static form of the Companion factory, for Kotlin callers.
    @NotNull public static SettingsFragment newInstance() { return Companion.newInstance(); }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSettingsBinding binding = this.getBinding();
        // Stays false if there is no binding or it holds no view model, which forces the full
        // inflate below.
        boolean refreshed = false;
        if (binding != null) {
            // An existing binding keeps its view model; only the layout is refreshed
            setViewModel(binding.getVm());
            SettingsViewModel viewModel = this.getViewModel();
            if (viewModel != null) {
                viewModel.refreshLayout(binding);
                refreshed = true;
            }
        }

        if (!refreshed) {
            setBinding(DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false));
            // This fragment is passed as the listener, so the view model's actions come back
            // through onUIAction.
            setViewModel(new SettingsViewModel(this.getControllerActivity(), this));
            FragmentSettingsBinding newBinding = this.getBinding();
            if (newBinding == null) {
                Intrinsics.throwNpe();
            }
            // Storing the view model on the binding before initLayout lets a later onCreateView
            // recover it via getVm.
            newBinding.setVm(this.getViewModel());
            SettingsViewModel viewModel = this.getViewModel();
            if (viewModel != null) {
                FragmentSettingsBinding currentBinding = this.getBinding();
                if (currentBinding == null) {
                    Intrinsics.throwNpe();
                }
                viewModel.initLayout(currentBinding);
            }
        }

        // Runs on both the reuse and the inflate path, so the activity always points at this
        // fragment after view creation.
        this.getControllerActivity().setCurrentFragment(this);
        FragmentSettingsBinding rootBinding = this.getBinding();
        if (rootBinding == null) {
            Intrinsics.throwNpe();
        }

        return rootBinding.getRoot();
    }

    @Override
    public void onUIAction(@NotNull Object action, @Nullable Object data) {
        // Actions that arrive before a binding exists are dropped. The action and data values are
        // never inspected, so every action triggers the same full uiUpdate.
        if (this.getBinding() != null) {
            SettingsViewModel viewModel = this.getViewModel();
            if (viewModel != null) {
                FragmentSettingsBinding binding = this.getBinding();
                if (binding == null) {
                    Intrinsics.throwNpe();
                }

                viewModel.uiUpdate(binding);
            }
        }

    }

    @Override
    public boolean handleBackpress() {
        SettingsViewModel viewModel = this.getViewModel();
        if (viewModel != null) {
            // Settings are saved before the back press, which still reports false.
            viewModel.saveOnExit();
        }

        return false;
    }

    @Override
    public void onPause() {
        // Saving here also covers exits that never pass through handleBackpress, such as the app
        // going to the background.
        super.onPause();
        SettingsViewModel viewModel = this.getViewModel();
        if (viewModel != null) {
            viewModel.saveOnExit();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        this.getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.CLEAR);
        this.getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.BACK);
        AnalyticsHelper.INSTANCE.setCurrentScreen(this.getControllerActivity(), "settings", "settings");
        // The title comes from the LanguageDatabaseHelper singleton by key rather than through
        // localize as on the other screens.
        this.getControllerActivity().changeToolbarTitle(LanguageDatabaseHelper.Companion.getInstance().getString("cenrralFlow_settings_title"));
    }

    @Override
    public void reloadFragment() {

    }

    public SettingsFragment() {
    }

    public static final class Companion {

        @NotNull
        public final SettingsFragment newInstance() {
            return new SettingsFragment();
        }

        public Companion() {
        }
    }
}
