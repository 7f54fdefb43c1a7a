/*
 * Wraps one maneuver for data binding in a route summary row, exposing its distance as readable
 * text and its instruction as plain text.
 */
package com.brisato.blind.view.routesummary;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.brisato.blind.model.data.routing.Maneuver;
import com.brisato.blind.util.AppUtilsKt;
import com.brisato.blind.util.MetricUtils;

import org.jetbrains.annotations.NotNull;

public final class ItemManeuverViewModel extends BaseObservable {
    public final Maneuver maneuver;

    public ItemManeuverViewModel(@NotNull Maneuver maneuver) {
        this.maneuver = maneuver;
    }

    public final void onClick(@NotNull View v) {
    }

    @NotNull
    public final String getDistance() {
        // The "leave" and "arrive" actions show an empty distance; every other action formats the
        // maneuver length through MetricUtils.
        if ("leave".equals(maneuver.getAction()) || "arrive".equals(maneuver.getAction())) {
            return "";
        } else {
            return MetricUtils.Companion.toReadableDistance(maneuver.getLength());
        }
    }

    @NotNull
    public final String getInstruction() {
        // The instruction is stored as HTML and is converted to a plain string for display.
        return AppUtilsKt.html2string(maneuver.getInstruction());
    }
}
