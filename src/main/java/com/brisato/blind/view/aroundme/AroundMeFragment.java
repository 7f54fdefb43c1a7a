/*
 * Shows places around the user. The fragment builds or reuses its binding and view model the same
 * way AddWaypointFragment does, and acts as the view model's listener. The view model sets the
 * toolbar title through changeToolbarTitle and decides back presses through handleBackPress, while
 * UI actions are ignored. onStart sets the toolbar appearance and title and reports the screen to
 * analytics.
 */
package com.brisato.blind.view.aroundme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.brisato.blind.R;
import com.brisato.blind.databinding.FragmetAroundMeBinding;
import com.brisato.blind.model.analytics.AnalyticsHelper;
import com.brisato.blind.util.LanguageUtilsKt;
import com.brisato.blind.util.enums.ToolbarAppearanceEnum;
import com.brisato.blind.view.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AroundMeFragment extends BaseFragment<FragmetAroundMeBinding, AroundMeViewModel>
        implements AroundMeViewModel.IAroundMeListener {

    public static final Companion Companion = new Companion();
    // Static form of the Companion factory, for Kotlin callers.
    @NotNull public static AroundMeFragment newInstance() { return Companion.newInstance(); }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final AroundMeFragment newInstance() {
            return new AroundMeFragment();
        }
    }

    /**
     * Refreshes the existing view model when the binding and its view model survive. Otherwise it
     * inflates the layout, creates a view model, attaches it and runs initLayout.
     */
    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmetAroundMeBinding binding = getBinding();
        boolean refreshed = false;
        if (binding != null) {
            // Reuse the existing binding and its view model if there is one
            setViewModel(binding.getVm());
            AroundMeViewModel vm = getViewModel();
            if (vm != null) {
                vm.refreshLayout(binding);
                refreshed = true;
            }
        }
        if (!refreshed) {
            // The layout is not attached here, because the returned root is attached by the
            // framework.
            setBinding(DataBindingUtil.inflate(inflater, R.layout.fragmet_around_me, container, false));
            setViewModel(new AroundMeViewModel(getControllerActivity(), this));
            getBinding().setVm(getViewModel());
            AroundMeViewModel vm = getViewModel();
            if (vm != null) {
                vm.initLayout(getBinding());
            }
        }

        // Registered on both paths, so the controller activity always points at this instance
        // after creation.
        getControllerActivity().setCurrentFragment(this);

        return getBinding().getRoot();
    }

    /**
     * Listener callback through which the view model changes the activity's toolbar title.
     */
    @Override
    public void changeToolbarTitle(@NotNull String title) {
        getControllerActivity().changeToolbarTitle(title);
    }

    @Override
    public void onUIAction(@NotNull Object action, @Nullable Object data) {
        // do nothings
    }

    /**
     * Returns whatever the view model's handleBackPress reports, so back handling follows the view
     * model's state. It reads the view model set in onCreateView.
     */
    @Override
    public boolean handleBackpress() {
        return getViewModel().handleBackPress();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The order is CLEAR, BACK, HOME, which differs from the HOME-then-BACK order in
        // AddWaypointFragment.
        getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.CLEAR);
        getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.BACK);
        getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.HOME);
        getControllerActivity().changeToolbarTitle(LanguageUtilsKt.localize("places_around_me_name"));

        AnalyticsHelper.INSTANCE.setCurrentScreen(getControllerActivity(), "aroundMe", "aroundMe");
    }

    @Override
    public void reloadFragment() {
        // not implemented
    }
}
