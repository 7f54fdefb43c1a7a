/*
 * A text span that applies a typeface loaded from the app assets at font/<name>.otf, for both
 * measuring and drawing, so layout and rendering use the same font.
 */
package com.brisato.blind.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import org.jetbrains.annotations.NotNull;

public final class FontSpan extends MetricAffectingSpan {
    public final Context context;
    public final String font;

    public FontSpan(@NotNull Context context, @NotNull String font) {
        this.context = context;
        this.font = font;
    }

    private final void updateTypeface(@NotNull TextPaint textPaint) {
        // A new Typeface is read from assets on each measure and draw pass, and createFromAsset
        // throws if the file is missing.
        Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "font/" + this.font + ".otf");
        textPaint.setTypeface(typeface);
    }

    public void updateMeasureState(@NotNull TextPaint textPaint) {
        this.updateTypeface(textPaint);
    }

    public void updateDrawState(@NotNull TextPaint tp) {
        this.updateTypeface(tp);
    }
}
