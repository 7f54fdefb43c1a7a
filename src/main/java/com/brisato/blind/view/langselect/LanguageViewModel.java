/*
 * Backs one language row for data binding: it exposes the language name and a visibility value for
 * the selected marker, and passes a click on the row to the listener together with its language.
 * Its fields are final, so a change of selection needs a new instance from a rebind.
 */
package com.brisato.blind.view.langselect;

import android.view.View;

import com.brisato.blind.model.data.Language;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class LanguageViewModel extends BaseObservable {
    public final Language language;

    public final boolean selected;

    public final ILanguageListener listener;

    public LanguageViewModel(@NotNull final Language language,
                             final boolean selected,
                             @NotNull final ILanguageListener listener) {
        super();

        this.language = language;
        this.selected = selected;
        this.listener = listener;
    }

    public final void onClick(@NotNull final View v) {
        // Passes the language, not a position, so the receiver does not need to know the row
        // order.
        listener.onLangSelected(this.language);
    }

    @NotNull
    public final String getName() {
        return this.language.getName();
    }

    public final int getSelected() {
        // The bound view is removed from layout on unselected rows.
        return this.selected ? View.VISIBLE : View.GONE;
    }

    public interface ILanguageListener {
        void onLangSelected(@NotNull final Language language);
    }
}
