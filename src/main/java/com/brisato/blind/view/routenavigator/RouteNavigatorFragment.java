/*
 * Runs the route navigation screen. A factory stores the screen navigation started from as an int
 * argument. onCreateView reuses a surviving binding and its view model, or inflates new ones.
 * onStart sets up the toolbar, logs the screen and asks the view model to load data for that
 * origin. The view model calls back through onUIAction to redraw the layout, draw or remove the
 * route on the map, or centre on the user. Back and home share one rule: with no navigation
 * running they let the host leave the screen, otherwise they stop navigation and consume the
 * event.
 */
package com.brisato.blind.view.routenavigator;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.brisato.blind.R;
import com.brisato.blind.databinding.FragmentRouteNavigatorBinding;
import com.brisato.blind.model.analytics.AnalyticsHelper;
import com.brisato.blind.model.data.routing.Maneuver;
import com.brisato.blind.model.data.routing.RouteType;
import com.brisato.blind.model.navi.NavigationHelper;
import com.brisato.blind.model.navi.NavigationManager;
import com.brisato.blind.util.LanguageUtilsKt;
import com.brisato.blind.util.NavigationUtilsKt;
import com.brisato.blind.util.enums.NavigationEnum;
import com.brisato.blind.util.enums.ToolbarAppearanceEnum;
import com.brisato.blind.util.enums.UIActionEnum;
import com.brisato.blind.util.view.MapView;
import com.brisato.blind.view.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RouteNavigatorFragment extends BaseFragment<FragmentRouteNavigatorBinding, RouteNavigatorViewModel>
        implements RouteNavigatorViewModel.IRouteNavigatorListener {

    public static final Companion Companion = new Companion();
    // Static form of the Companion factory, for Kotlin callers.
    @NotNull public static RouteNavigatorFragment newInstance(@NotNull NavigationEnum from) { return Companion.newInstance(from); }

    /**
     * Builds the fragment with its origin stored under "navigation_from", the key that
     * handleBackpress, onHomePressed and onStart read back, so the strings must stay identical.
     */
    public static final class Companion {
        @NotNull
        public final RouteNavigatorFragment newInstance(@NotNull NavigationEnum from) {
            RouteNavigatorFragment fragment = new RouteNavigatorFragment();
            Bundle arguments = new Bundle();
            // The enum travels as an int through NavigationUtilsKt.toInt and is turned back with
            // toEnum on read.
            arguments.putInt("navigation_from", NavigationUtilsKt.toInt(from));
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    @Override
    public void reloadFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A binding can still exist from an earlier view creation of this fragment instance; in
        // that case its view model is reused and only refreshLayout runs.
        FragmentRouteNavigatorBinding binding = getBinding();
        boolean refreshed = false;
        if (binding != null) {
            setViewModel(binding.getVm());
            RouteNavigatorViewModel viewModel = getViewModel();
            if (viewModel != null) {
                viewModel.refreshLayout(binding);
                refreshed = true;
            }
        }
        // Reached when there is no binding or the binding carries no view model: a new binding and
        // view model are created, and the view model is attached to the binding before initLayout
        // receives it.
        if (!refreshed) {
            setBinding(DataBindingUtil.inflate(inflater, R.layout.fragment_route_navigator, container, false));
            setViewModel(new RouteNavigatorViewModel(getControllerActivity(), this));
            getBinding().setVm(getViewModel());
            RouteNavigatorViewModel viewModel = getViewModel();
            if (viewModel != null) {
                viewModel.initLayout(getBinding());
            }
        }

        // Runs on both the reuse and the fresh path, so the activity points at this fragment after
        // every view creation.
        getControllerActivity().setCurrentFragment(this);

        return getBinding().getRoot();
    }

    @Override
    public void onUIAction(@NotNull Object action, @Nullable Object input) {
        // Actions are matched by identity against UIActionEnum constants and input is ignored;
        // unknown actions do nothing. Each branch returns early when there is no binding yet.
        if (action == UIActionEnum.RELOAD_UI) {
            if (getBinding() == null) {
                return;
            }
            RouteNavigatorViewModel viewModel = getViewModel();
            if (viewModel != null) {
                viewModel.uiUpdate(getBinding());
            }
        } else if (action == UIActionEnum.SHOW_ROUTE_ON_MAP) {
            if (getBinding() == null) {
                return;
            }

            // The route is looked up in the helper's transport-route map using the current transit
            // type; if no route exists for that type, the map is left untouched.
            RouteType route = NavigationHelper.Companion.instance().getTransportRoute()
                    .get(NavigationHelper.Companion.instance().getTransitType());
            if (route != null) {
                getBinding().map.showRouteOnMap(route);
            }
        } else if (action == UIActionEnum.REMOVE_ROUTE_FROM_MAP) {
            if (getBinding() == null) {
                return;
            }
            getBinding().map.removeRouteFromMap();
        } else if (action == UIActionEnum.SHOW_USER_ON_MAP) {
            FragmentRouteNavigatorBinding binding = getBinding();
            // All four values must be present (binding, map view, last location, current
            // maneuver); if any is missing, the request is dropped without retry.
            if (binding != null && binding.map != null &&
                    getControllerActivity().getLastLocation() != null &&
                    NavigationManager.Companion.instance().getCurrentManeuver() != null) {
                MapView map = binding.map;
                Location lastLocation = getControllerActivity().getLastLocation();
                Maneuver currentManeuver = NavigationManager.Companion.instance().getCurrentManeuver();
                // set marker, center on user, zoom level 18, oriented along the current maneuver
                map.setUserLocation(lastLocation, true, true, 18.0F, currentManeuver.getStartAngle());
            }
        }
    }

    @Override
    public boolean handleBackpress() {
        // Returning false lets the host perform its normal back navigation. Missing arguments
        // default to FROM_DETAIL, which hits the default case and keeps the helper's data; an
        // origin of FROM_SEARCH or FROM_FAVOURITES clears it.
        if (!NavigationManager.Companion.instance().getHasOngoingNavigation()) {
            Bundle arguments = getArguments();
            NavigationEnum navigationFrom = NavigationUtilsKt.toEnum(arguments != null
                    ? arguments.getInt("navigation_from")
                    : NavigationUtilsKt.toInt(NavigationEnum.FROM_DETAIL));

            switch (navigationFrom) {
                case FROM_FAVOURITES:
                case FROM_SEARCH:
                    NavigationHelper.Companion.instance().clear();
                    break;
                default:
                    break;
            }

            getControllerActivity().hideProgress();
            return false;
        } else {
            getControllerActivity().hideProgress();
            RouteNavigatorViewModel viewModel = getViewModel();
            if (viewModel != null) {
                viewModel.stopNavigation(true);
            }
            return true;
        }
    }

    /**
     * Same flow as handleBackpress. The only difference is that stopNavigation receives false
     * instead of true.
     */
    public final boolean onHomePressed() {
        if (!NavigationManager.Companion.instance().getHasOngoingNavigation()) {
            Bundle arguments = getArguments();
            NavigationEnum navigationFrom = NavigationUtilsKt.toEnum(arguments != null
                    ? arguments.getInt("navigation_from")
                    : NavigationUtilsKt.toInt(NavigationEnum.FROM_DETAIL));

            switch (navigationFrom) {
                case FROM_FAVOURITES:
                case FROM_SEARCH:
                    NavigationHelper.Companion.instance().clear();
                    break;
                default:
                    break;
            }

            getControllerActivity().hideProgress();
            return false;
        } else {
            getControllerActivity().hideProgress();
            RouteNavigatorViewModel viewModel = getViewModel();
            if (viewModel != null) {
                viewModel.stopNavigation(false);
            }
            return true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.CLEAR);
        getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.BACK);
        getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.HOME);
        getControllerActivity().changeToolbarTitle(LanguageUtilsKt.localize("general_route"));

        AnalyticsHelper.INSTANCE.setCurrentScreen(getControllerActivity(), "routeNavigator", "routeNavigator");

        // loadData runs on every start, not only after view creation, and applies the same
        // FROM_DETAIL default when arguments are missing.
        RouteNavigatorViewModel viewModel = getViewModel();
        if (viewModel != null) {
            Bundle arguments = getArguments();
            viewModel.loadData(NavigationUtilsKt.toEnum(arguments != null
                    ? arguments.getInt("navigation_from")
                    : NavigationUtilsKt.toInt(NavigationEnum.FROM_DETAIL)));
        }
    }
}
