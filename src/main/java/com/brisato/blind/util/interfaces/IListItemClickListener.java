/*
 * Single-method listener that receives the clicked item as a non-null Object.
 */
package com.brisato.blind.util.interfaces;

import org.jetbrains.annotations.NotNull;

public interface IListItemClickListener {
    void onClick(@NotNull Object item);
}
