/*
 * Adds a fixed gap of divHeight pixels below every RecyclerView item, including the last, by
 * setting only the bottom offset.
 */
package com.brisato.blind.util.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class VerticalSpacerDecoration extends RecyclerView.ItemDecoration {

    public final int divHeight;

    public VerticalSpacerDecoration(int divHeight) {
        this.divHeight = divHeight;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        outRect.bottom = divHeight;
    }
}
