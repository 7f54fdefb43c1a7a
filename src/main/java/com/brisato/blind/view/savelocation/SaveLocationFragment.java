/*
 * Shows the screen for saving a place as a favourite. On view creation it either reuses an
 * existing data binding and the view model stored in it, only refreshing the layout, or inflates a
 * new binding and builds a SaveLocationViewModel with this fragment as its listener. Each onStart
 * then sets the toolbar and the analytics screen name. If the fragment was built with a place,
 * onStart decodes the place JSON from the arguments and hands it to the view model. The Companion
 * factory writes that JSON under the "place" key, so the factory and onStart must agree on the key
 * and on Gson's encoding of PlaceLink.
 */
package com.brisato.blind.view.savelocation;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisato.blind.R;
import com.brisato.blind.databinding.FragmentSaveLocationBinding;
import com.brisato.blind.model.analytics.AnalyticsHelper;
import com.brisato.blind.model.data.place.PlaceLink;
import com.brisato.blind.util.LanguageUtilsKt;
import com.brisato.blind.util.enums.ToolbarAppearanceEnum;
import com.brisato.blind.view.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SaveLocationFragment extends BaseFragment<FragmentSaveLocationBinding, SaveLocationViewModel> implements SaveLocationViewModel.ISaveLocationListener {

    public static final Companion Companion = new Companion();
    // Static form of the Companion factory, for Kotlin callers.
    @NotNull public static SaveLocationFragment newInstanceWithPlace(@NotNull PlaceLink place) { return Companion.newInstanceWithPlace(place); }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSaveLocationBinding binding = this.getBinding();
        // Stays false when there is no binding or the binding holds no view model; both cases fall
        // through to a full inflate below.
        boolean refreshed = false;
        if (binding != null) {
            // An existing binding keeps its view model; only the layout is refreshed
            setViewModel(binding.getVm());
            SaveLocationViewModel viewModel = this.getViewModel();
            if (viewModel != null) {
                viewModel.refreshLayout(binding);
                refreshed = true;
            }
        }

        if (!refreshed) {
            // attachToParent is false because the framework adds the returned root view to the
            // container itself.
            setBinding(DataBindingUtil.inflate(inflater, R.layout.fragment_save_location, container, false));
            // The view model gets the controller activity and this fragment as its listener for UI
            // callbacks.
            setViewModel(new SaveLocationViewModel(this.getControllerActivity(), this));
            FragmentSaveLocationBinding newBinding = this.getBinding();
            if (newBinding == null) {
                Intrinsics.throwNpe();
            }
            // The view model is stored on the binding before initLayout, so a later view creation
            // can recover it through getVm.
            newBinding.setVm(this.getViewModel());
            SaveLocationViewModel viewModel = this.getViewModel();
            if (viewModel != null) {
                FragmentSaveLocationBinding currentBinding = this.getBinding();
                if (currentBinding == null) {
                    Intrinsics.throwNpe();
                }
                viewModel.initLayout(currentBinding);
            }
        }

        // Runs on both paths, so the activity's current fragment is updated every time the view is
        // created, whether new or reused.
        this.getControllerActivity().setCurrentFragment(this);
        FragmentSaveLocationBinding rootBinding = this.getBinding();
        if (rootBinding == null) {
            Intrinsics.throwNpe();
        }

        return rootBinding.getRoot();
    }

    @Override
    public void onUIAction(@NotNull Object action, @Nullable Object data) {
    }

    @Override
    public boolean handleBackpress() {
        // Always reports false, and nothing is saved or intercepted on back.
        return false;
    }

    @Override
    public void onStart() {
        // onStart runs on each start, so the toolbar setup and any place loading are repeated
        // whenever the fragment becomes visible again.
        super.onStart();
        this.getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.CLEAR);
        this.getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.BACK);
        this.getControllerActivity().changeToolbarAppearance(ToolbarAppearanceEnum.HOME);
        this.getControllerActivity().changeToolbarTitle(LanguageUtilsKt.localize("general_save_favourites_name"));
        AnalyticsHelper.INSTANCE.setCurrentScreen(this.getControllerActivity(), "addFavourite", "addFavourite");
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // A fragment made by newInstance has no "place" key, so no place data is loaded.
            if(arguments.containsKey("place")) {
                Gson gson = new Gson();
                Bundle placeArguments = this.getArguments();
                if (placeArguments == null) {
                    Intrinsics.throwNpe();
                }
                // The anonymous TypeToken subclass gives Gson PlaceLink as the target type.
                TypeToken<PlaceLink> placeType = new TypeToken<PlaceLink>() {};
                PlaceLink place = gson.fromJson(placeArguments.getString("place"), placeType.getType());
                SaveLocationViewModel viewModel = this.getViewModel();
                if (viewModel != null) {
                    viewModel.loadPlaceData(place);
                }
            }
        }
    }

    @Override
    public void reloadFragment() {

    }

    public SaveLocationFragment() {
    }

    public static final class Companion {

        @NotNull
        public final SaveLocationFragment newInstance() {
            // No arguments are set, so onStart skips place loading for this instance.
            return new SaveLocationFragment();
        }

        @NotNull
        public final SaveLocationFragment newInstanceWithPlace(@NotNull PlaceLink place) {
            // The place is turned into a JSON string so it can travel in the argument Bundle;
            // onStart reverses this with Gson.
            String placeJson = (new Gson()).toJson(place);
            SaveLocationFragment fragment = new SaveLocationFragment();
            Bundle arguments = new Bundle();
            arguments.putString("place", placeJson);

            fragment.setArguments(arguments);
            return fragment;
        }

        public Companion() {
        }
    }
}
