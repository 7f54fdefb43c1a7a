/*
 * Sets an ImageView's picture from the resource id held in an ObservableInt, reading the value
 * once per call.
 */
package com.brisato.blind.util;

import android.widget.ImageView;

import androidx.databinding.ObservableInt;

import org.jetbrains.annotations.NotNull;

public final class BindingAdapterKt {
    public static final void setImageResource(@NotNull ImageView imageView, @NotNull ObservableInt icon) {
        imageView.setImageResource(icon.get());
    }
}
