/*
 * Single-method listener receiving an int which and the non-null Dialog.
 */
package com.brisato.blind.util.interfaces;

import android.app.Dialog;

import org.jetbrains.annotations.NotNull;

public interface OnDialogClick {
    void onClick(int which, @NotNull Dialog dialog);
}
