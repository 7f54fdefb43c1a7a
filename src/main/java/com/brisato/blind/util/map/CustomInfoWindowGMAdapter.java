/*
 * Replaces the whole Google Maps marker info window with a data-binding layout. The constructor
 * measures the display once, and each getInfoWindow call inflates a new view as wide as the
 * screen. It fills two labels from the language database and then overrides texts according to the
 * marker's tag type. Since getInfoWindow always returns a view, the map never falls back to
 * getInfoContents.
 */
package com.brisato.blind.util.map;

import android.graphics.Point;
import android.location.Address;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.brisato.blind.R;
import com.brisato.blind.databinding.MapMarkerInfoWindowsBinding;
import com.brisato.blind.model.data.place.PlaceLink;
import com.brisato.blind.model.database.LanguageDatabaseHelper;
import com.brisato.blind.view.control.ControlActivity;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.jetbrains.annotations.NotNull;

/**
 * Custom Infowindow für Marker
 * Override the default Google Maps marker info window with an own xml layout.
 */
public final class CustomInfoWindowGMAdapter implements GoogleMap.InfoWindowAdapter {

    /**
     * Filled once in the constructor in pixels, and only its x is used, so later display size
     * changes are not picked up.
     */
    @NotNull
    public final Point screenSize = new Point();
    public final ControlActivity activity;

    public CustomInfoWindowGMAdapter(@NotNull ControlActivity activity) {
        this.activity = activity;
        WindowManager windowManager = this.activity.getWindowManager();
        windowManager.getDefaultDisplay().getSize(screenSize);
    }

    // No custom content
    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here has no effect on the window, because getInfoWindow never returns
        // null.
        return null;
    }

    // Change the Marker View
    @Override
    public View getInfoWindow(Marker marker) {
        // Inflate Binding
        MapMarkerInfoWindowsBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(),
                R.layout.map_marker_info_windows, null, false);

        // Set Width
        binding.infoWindowContainer.setLayoutParams(new LinearLayout.LayoutParams(screenSize.x, ViewGroup.LayoutParams.WRAP_CONTENT));
        // setPadding takes pixels, so the 20 px side gap does not scale with screen density.
        binding.infoWindowContainer.setPadding(20, 0, 20, 0);

        // Set Text
        binding.distance.setText(LanguageDatabaseHelper.Companion.getInstance().getString("general_user_current_location_name"));
        // Both defaults are set before the tag check, so a marker with no tag, or an unknown tag
        // type, still shows these two localized labels.
        binding.details.setText(LanguageDatabaseHelper.Companion.getInstance().getString("general_show_details_name"));

        if (marker != null && marker.getTag() != null) {
            Object tag = marker.getTag();

            if (tag instanceof Address) {
                Address address = (Address) tag;
                String addressLine = address.getAddressLine(0);
                // A null or empty first address line gives an empty name instead of null text.
                String name = (addressLine == null || addressLine.length() == 0) ? "" : address.getAddressLine(0);
                binding.name.setText(name);
            } else if (tag instanceof PlaceLink) {
                PlaceLink placeLink = (PlaceLink) tag;
                binding.name.setText(placeLink.getTitle());
                // This replaces the current-location default, so only PlaceLink markers show their
                // own location text.
                binding.distance.setText(placeLink.getLocation());
            } else if (tag instanceof String) {
                // Any other tag type leaves the name as the layout defines it.
                binding.name.setText((String) tag);
            }
        }

        return binding.getRoot();
    }

    @NotNull
    public final Point getScreenSize() {
        return screenSize;
    }
}
