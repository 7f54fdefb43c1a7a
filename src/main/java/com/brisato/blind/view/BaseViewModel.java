package com.brisato.blind.view;

import androidx.lifecycle.ViewModel;

/**
 * Basis ViewModel
 *
 * @param <B> Binding Model
 */
public abstract class BaseViewModel<B> extends ViewModel {
    /**
     * Hooks each screen's ViewModel implements against its own binding type B.
     */
    public abstract void onStop();

    public abstract void initLayout(B binding);

    public abstract void refreshLayout(B binding);

    // UI Aktualisieren
    public abstract void uiUpdate(B binding);
}
