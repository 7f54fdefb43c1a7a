/*
 * Data-binding model for one nearby-place row. When the data is a PlaceLink, it fills name,
 * address and distance once at construction. A click passes the original object to the listener.
 */
package com.brisato.blind.view.aroundme;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.brisato.blind.model.data.place.PlaceLink;
import com.brisato.blind.util.AppUtilsKt;
import com.brisato.blind.util.MetricUtils;
import com.brisato.blind.util.interfaces.IListItemClickListener;

import org.jetbrains.annotations.NotNull;

public final class PlaceItemViewModel extends BaseObservable {

    public final Object data;
    public final IListItemClickListener listener;

    @NotNull
    public final ObservableField<String> name = new ObservableField<>("");
    @NotNull
    public final ObservableField<String> address = new ObservableField<>("");
    @NotNull
    public final ObservableField<String> distance = new ObservableField<>("");

    /**
     * For data that is not a PlaceLink, all three fields keep their initial "" values.
     */
    public PlaceItemViewModel(@NotNull Object data, @NotNull IListItemClickListener listener) {
        this.data = data;
        this.listener = listener;
        if (data instanceof PlaceLink) {
            PlaceLink place = (PlaceLink) data;
            name.set(place.getTitle());
            // The vicinity text goes through html2string before display, so the address field
            // holds the converted text.
            address.set(AppUtilsKt.html2string(place.getVicinity()));
            // The raw distance is turned into display text by MetricUtils, and it is set only
            // once, when the view model is built.
            distance.set(MetricUtils.Companion.toReadableDistance(place.getDistance()));
        }
    }

    public final void onClick(@NotNull View v) {
        listener.onClick(data);
    }

    @NotNull
    public final ObservableField<String> getAddress() {
        return address;
    }

    @NotNull
    public final ObservableField<String> getDistance() {
        return distance;
    }

    @NotNull
    public final ObservableField<String> getName() {
        return name;
    }
}
