/*
 * Data-binding model for one category row. Its title is filled only when the data is a Category
 * and otherwise stays "". A click hands the original data object back to the listener.
 */
package com.brisato.blind.view.aroundme;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.brisato.blind.model.data.place.Category;
import com.brisato.blind.util.interfaces.IListItemClickListener;

import org.jetbrains.annotations.NotNull;

public final class PlaceCategoryViewModel extends BaseObservable {

    public final Object data;
    public final IListItemClickListener listener;

    @NotNull
    public final ObservableField<String> title = new ObservableField<>("");

    /**
     * Data of any other type still gets a view model, but the title remains the empty string set
     * at declaration.
     */
    public PlaceCategoryViewModel(@NotNull Object data, @NotNull IListItemClickListener listener) {
        this.data = data;
        this.listener = listener;
        if (data instanceof Category) {
            title.set(((Category) data).getTitle());
        }
    }

    public final void onClick(@NotNull View v) {
        listener.onClick(data);
    }

    @NotNull
    public final ObservableField<String> getTitle() {
        return title;
    }
}
