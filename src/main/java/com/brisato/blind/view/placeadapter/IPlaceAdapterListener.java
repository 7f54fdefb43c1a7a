/*
 * Callbacks for place rows: one for choosing a place, sent with the list Type it came from, and
 * one for opening its details.
 */
package com.brisato.blind.view.placeadapter;

import com.brisato.blind.model.data.place.PlaceLink;

import org.jetbrains.annotations.NotNull;

public interface IPlaceAdapterListener {
    void onItemClick(@NotNull PlaceLink place, @NotNull PlacesAdapter.Type type);

    void onPlaceDetailClick(@NotNull PlaceLink place);
}
