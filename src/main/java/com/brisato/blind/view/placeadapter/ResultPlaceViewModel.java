/*
 * Backs one place row for data binding, and the row's PlacesAdapter.Type picks which text and
 * visibility values it exposes. RESULTS and WAYPOINTS rows show the place title, the distance and
 * a walk time. FAVORITES and FAVORITES_LIST rows show the place name and its location instead and
 * hide the distance. Only RESULTS and FAVORITES rows get a visible action with a localized label.
 * Clicks go to the listener: onResultClick reports the place with its Type, and onClick asks for
 * its details.
 */
package com.brisato.blind.view.placeadapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brisato.blind.model.data.place.PlaceLink;
import com.brisato.blind.util.AppUtilsKt;
import com.brisato.blind.util.LanguageUtilsKt;
import com.brisato.blind.util.MetricUtils;

import androidx.databinding.BaseObservable;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class ResultPlaceViewModel extends BaseObservable {
    public final PlaceLink place;
    public final IPlaceAdapterListener listener;
    public final AppCompatActivity activity;
    public final PlacesAdapter.Type type;

    public ResultPlaceViewModel(@NotNull final AppCompatActivity activity, @NotNull final PlaceLink place, @NotNull final IPlaceAdapterListener listener, @NotNull PlacesAdapter.Type type) {
        super();
        this.activity = activity;
        this.place = place;
        this.listener = listener;
        this.type = type;
    }

    public final void onClick(@NotNull final View v) {
        this.listener.onPlaceDetailClick(this.place);
    }

    public final void onResultClick(@NotNull final View v) {
        this.listener.onItemClick(this.place, this.type);
    }

    @NotNull
    public final String getActionLabel() {
        // A Type constant other than these four reaches the throw, and getActionVisibility does
        // the same.
        switch (this.type) {
            case WAYPOINTS:
            case FAVORITES_LIST:
                return "";
            case RESULTS:
            case FAVORITES:
                return LanguageUtilsKt.localize("general_show_details_name");
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns a boolean, unlike getDistanceVisibility, which returns a View visibility constant.
     */
    public final boolean getActionVisibility() {
        switch (this.type) {
            case WAYPOINTS:
            case FAVORITES_LIST:
                return false;
            case RESULTS:
            case FAVORITES:
                return true;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @NotNull
    public final String getDistance() {
        return MetricUtils.Companion.toReadableDistance(this.place.getDistance());
    }

    /**
     * Any Type other than the two favorites kinds shows the distance, including constants not
     * named here.
     */
    public final int getDistanceVisibility() {
        switch (this.type) {
            case FAVORITES:
            case FAVORITES_LIST:
                return View.GONE;
            default:
                return View.VISIBLE;
        }
    }

    @NotNull
    public final String getPlaceName() {
        switch (this.type) {
            case FAVORITES:
            case FAVORITES_LIST:
                return this.place.getName();
            default:
                return this.place.getTitle();
        }
    }

    @NotNull
    public final String getWalkTime() {
        // Example: a distance of 170 gives 170 / 1.7 = 100, so 100 is passed to toReadableTime; a
        // distance of 100 gives 58.8, which the int cast cuts to 58.
        switch (this.type) {
            case FAVORITES:
            case FAVORITES_LIST:
                return place.getLocation();
            default:
                // estimated walking time derived from the distance with a fixed walking speed of 1.7
                return AppUtilsKt.toReadableTime((int) (this.place.getDistance() / 1.7F)) + " " + LanguageUtilsKt.localize("general_walk");
        }
    }
}
