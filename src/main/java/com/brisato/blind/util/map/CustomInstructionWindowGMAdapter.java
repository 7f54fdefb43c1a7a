/*
 * Shows a routing instruction in a custom marker info window as wide as the display. The
 * constructor captures the screen size once, and getInfoWindow inflates a fresh view on each call.
 * It fills the name text only when the marker's tag is a Maneuver, converting that instruction
 * through html2string. Because a view is always returned, getInfoContents is never consulted.
 */
package com.brisato.blind.util.map;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.brisato.blind.R;
import com.brisato.blind.databinding.MapMarkerInstructionWindowsBinding;
import com.brisato.blind.model.data.routing.Maneuver;
import com.brisato.blind.util.AppUtilsKt;
import com.brisato.blind.view.control.ControlActivity;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.jetbrains.annotations.NotNull;

/**
 * Custom Infowindow für Marker
 * Override the default Google Maps marker info window with an own xml layout.
 */
public final class CustomInstructionWindowGMAdapter implements GoogleMap.InfoWindowAdapter {

    public final ControlActivity activity;

    @NotNull
    public final Point screenSize = new Point();

    public CustomInstructionWindowGMAdapter(@NotNull ControlActivity activity) {
        this.activity = activity;
        WindowManager windowManager = activity.getWindowManager();
        // Stores the display size in pixels once, and only the x value sets the window width.
        windowManager.getDefaultDisplay().getSize(screenSize);
    }

    // No custom content
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    // Change the Marker View
    @Override
    public View getInfoWindow(Marker marker) {
        // Inflate Binding
        MapMarkerInstructionWindowsBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(),
                R.layout.map_marker_instruction_windows, null, false);

        // Set Width
        binding.infoWindowContainer.setLayoutParams(new LinearLayout.LayoutParams(screenSize.x, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is in raw pixels, 20 on each side, and does not scale with density.
        binding.infoWindowContainer.setPadding(20, 0, 20, 0);

        if (marker != null && marker.getTag() != null) {
            Object tag = marker.getTag();

            // Markers with no tag or a non-Maneuver tag get the layout's default text.
            if (tag instanceof Maneuver) {
                Maneuver maneuver = (Maneuver) tag;
                // The instruction text is passed through html2string before display, not shown as
                // raw markup.
                String instruction = AppUtilsKt.html2string(maneuver.getInstruction());
                binding.name.setText(instruction);
            }
        }

        return binding.getRoot();
    }

    @NotNull
    public final Point getScreenSize() {
        return screenSize;
    }
}
