/*
 * Generic callback with one method for a ready result of type T and one for a non-null Error.
 */
package com.brisato.blind.util.interfaces;

import com.brisato.blind.model.data.Error;

import org.jetbrains.annotations.NotNull;

public interface IDAOCallback<T> {

    void onObjectReady(T objectResponse);

    void onObjectError(@NotNull Error errorResponse);
}
