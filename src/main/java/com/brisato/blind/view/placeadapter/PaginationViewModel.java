/*
 * Binds a pagination control whose click calls the listener's onNextClick.
 */
package com.brisato.blind.view.placeadapter;

import android.view.View;

import com.brisato.blind.util.interfaces.IPaginationListener;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaginationViewModel extends BaseObservable {
    public final IPaginationListener listener;

    public PaginationViewModel(@Nullable IPaginationListener listener) {
        super();

        this.listener = listener;
    }

    public final void onClick(@NotNull final View v) {
        // The listener may be null, and then a click does nothing; it is read into a local once,
        // before the check.
        final IPaginationListener listener = this.listener;

        if (listener != null) {
            listener.onNextClick();
        }
    }
}
