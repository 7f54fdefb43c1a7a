/*
 * Runs the screen that adds a waypoint to the current route. onCreateView either reuses a
 * surviving binding and its view model or inflates a new one, and registers the fragment with the
 * controller activity. The view model reports user actions through onUIAction, which opens the
 * search or favorites screen for a result or goes back. onActivityResult turns the answer into a
 * PlaceLink, either parsed from JSON or looked up by id in the DAO, and hands it to both the view
 * model's waypoints adapter and NavigationHelper. onStart sets the toolbar and reports the screen
 * to analytics.
 */
package com.brisato.blind.view.addwaypoint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisato.blind.R;
import com.brisato.blind.databinding.FragmentAddWaypointBinding;
import com.brisato.blind.model.analytics.AnalyticsHelper;
import com.brisato.blind.model.data.place.PlaceLink;
import com.brisato.blind.model.manager.DAO;
import com.brisato.blind.model.navi.NavigationHelper;
import com.brisato.blind.util.LanguageUtilsKt;
import com.brisato.blind.util.SearchType;
import com.brisato.blind.util.enums.ToolbarAppearanceEnum;
import com.brisato.blind.util.enums.UIActionEnum;
import com.brisato.blind.view.BaseFragment;
import com.brisato.blind.view.favorites.FavoritesActivity;
import com.brisato.blind.view.searching.SearchActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddWaypointFragment extends BaseFragment<FragmentAddWaypointBinding, AddWaypointViewModel>
        implements AddWaypointViewModel.IAddWaypointListener {

    /**
     * Single shared instance that holds the factory method, mirroring a Kotlin companion object.
     */
    public static final Companion Companion = new Companion();
    // Static form of the Companion factory, for Kotlin callers.
    @NotNull public static AddWaypointFragment newInstance() { return Companion.newInstance(); }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final AddWaypointFragment newInstance() {
            return new AddWaypointFragment();
        }
    }

    /**
     * The refreshed flag separates the two paths. A binding whose view model is still set is
     * refreshed in place. A missing binding, or one whose getVm() returns null, falls through to a
     * fresh inflate and a new view model.
     */
    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAddWaypointBinding binding = getBinding();
        boolean refreshed = false;
        if (binding != null) {
            // Reuse the existing binding and its view model if there is one
            setViewModel(binding.getVm());
            AddWaypointViewModel vm = getViewModel();
            if (vm != null) {
                vm.refreshLayout(binding);
                refreshed = true;
            }
        }
        if (!refreshed) {
            // attachToParent is false because the fragment returns the root view and the framework
            // attaches it to the container.
            setBinding(DataBindingUtil.inflate(inflater, R.layout.fragment_add_waypoint, container, false));
            setViewModel(new AddWaypointViewModel(getControllerActivity(), this));
            // The view model is attached to the binding before initLayout runs, so layout
            // expressions already see it during initialisation.
            getBinding().setVm(getViewModel());
            AddWaypointViewModel vm = getViewModel();
            if (vm != null) {
                vm.initLayout(getBinding());
            }
        }

        // Runs on both paths, so a refreshed view also re-registers as the activity's current
        // fragment.
        getControllerActivity().setCurrentFragment(this);

        return getBinding().getRoot();
    }

    /**
     * Only START_SEARCH and ADD_FROM_FAVORITES build an intent, each paired with a request code
     * that onActivityResult switches on. HIDE_RESULT acts immediately, and any other action is
     * ignored.
     */
    @Override
    public void onUIAction(@NotNull Object action, @Nullable Object data) {
        Intent intent = null;
        int requestCode = 0;
        if (action == UIActionEnum.START_SEARCH) {
            intent = new Intent(getControllerActivity(), SearchActivity.class);
            // The search screen's title comes from the same localized key that onStart uses for
            // the toolbar title.
            intent.putExtra("title", LanguageUtilsKt.localize("search_route_add_waypoint_name"));
            // Both launched screens receive the enum name WAYPOINT as a string, so they know the
            // pick is for a waypoint.
            intent.putExtra("search_type", SearchType.WAYPOINT.name());
            requestCode = AddWaypointFragmentKt.SEARCH_REQUEST;
        } else if (action == UIActionEnum.HIDE_RESULT) {
            getControllerActivity().onBackPressed();
        } else if (action == AddWaypointViewModel.AddWaypointAction.ADD_FROM_FAVORITES) {
            intent = new Intent(getControllerActivity(), FavoritesActivity.class);
            intent.putExtra("search_type", SearchType.WAYPOINT.name());
            requestCode = AddWaypointFragmentKt.ADD_FROM_FAVORITES_REQUEST;
        }

        // HIDE_RESULT and unknown actions leave the intent null, so nothing is launched for them.
        if (intent != null) {
            // Launching through the fragment sends the result back to this fragment's
            // onActivityResult, not only to the activity.
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Results with unknown request codes, or with a result code other than RESULT_OK, change
     * nothing. Each accepted place goes to the on-screen adapter first and then to the route in
     * NavigationHelper.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PlaceLink place = null;

        switch (requestCode) {
            case AddWaypointFragmentKt.SEARCH_REQUEST: {
                if (resultCode == Activity.RESULT_OK) {
                    // The search screen returns the whole place as a JSON string in the
                    // "place_link" extra, which Gson maps back to a PlaceLink.
                    place = new Gson().fromJson(
                            data.getStringExtra("place_link"),
                            new TypeToken<PlaceLink>() {}.getType()
                    );
                    AddWaypointViewModel vm = getViewModel();
                    if (vm != null) {
                        WaypointsAdapter waypointsAdapter = vm.getWaypointsAdapter();
                        if (waypointsAdapter != null) {
                            waypointsAdapter.add(place);
                        }
                    }
                    // NavigationHelper is updated even when the view model or its adapter is null,
                    // so the route still gains the waypoint when the list cannot show it.
                    NavigationHelper.Companion.instance().addWaypoint(place);
                }
                break;
            }

            case AddWaypointFragmentKt.ADD_FROM_FAVORITES_REQUEST: {
                // The favorites screen returns only an id, and the branch requires the
                // "place_link_id" extra to be present.
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("place_link_id")) {
                    String placeId = data.getStringExtra("place_link_id");
                    if (placeId == null) {
                        // An extra that is present but holds null ends with an explicit
                        // NullPointerException rather than a DAO lookup.
                        throw new NullPointerException();
                    }
                    // The id is resolved against stored favorites. If no favorite matches, the
                    // method returns before touching either the list or the route.
                    place = DAO.Companion.instance().getFavoritePlace(placeId);
                    if (place == null) return;
                    AddWaypointViewModel vm = getViewModel();
                    if (vm != null) {
                        WaypointsAdapter waypointsAdapter = vm.getWaypointsAdapter();
                        if (waypointsAdapter != null) {
                            waypointsAdapter.add(place);
                        }
                    }
                    NavigationHelper.Companion.instance().addWaypoint(place);
                }
                break;
            }
        }
    }

    /**
     * CLEAR is applied first, then HOME and BACK. The title uses the same localized key passed to
     * the search screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.CLEAR);
        getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.HOME);
        getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.BACK);
        getControllerActivity().changeToolbarTitle(LanguageUtilsKt.localize("search_route_add_waypoint_name"));

        // The same "addWaypoint" string is used for both arguments of setCurrentScreen.
        AnalyticsHelper.INSTANCE.setCurrentScreen(getControllerActivity(), "addWaypoint", "addWaypoint");
    }

    @Override
    public void reloadFragment() {
        // do nothings
    }

    /**
     * Returns false every time, unlike AroundMeFragment, which lets its view model decide.
     */
    @Override
    public boolean handleBackpress() {
        return false;
    }
}
