/*
 * Stateless helpers for map and UI code: it builds marker bitmaps, turns drawables into bitmaps,
 * converts HTML to text, and converts between LatLng and Location. It also computes screen scale
 * and bearing values and formats a duration in seconds as localized hours and minutes. The
 * pixels-per-metre helper reads display density from the application object, and the time
 * formatter relies on localize for its wording.
 */
package com.brisato.blind.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import com.google.android.gms.maps.model.LatLng;
import com.brisato.blind.R;
import com.brisato.blind.ViaoptaNavApp;

import org.jetbrains.annotations.NotNull;

public final class AppUtilsKt {
    @NotNull
    public static final Bitmap createCustomMarker(@NotNull Context context, int resource) {
        // The output is always a square with the dp40 dimension as its side; resource 0 yields a
        // fully transparent bitmap of that size.
        int sizePx = context.getResources().getDimensionPixelSize(R.dimen.dp40);
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        if(resource != 0) {
            Bitmap marker = BitmapFactory.decodeResource(context.getResources(), resource);
            // Scaled without filtering and straight to a square, so a non-square icon is stretched
            // rather than letterboxed.
            marker = Bitmap.createScaledBitmap(marker, sizePx, sizePx, false);
            canvas.drawBitmap(marker, 0.0F, 0.0F, null);
        }

        return bitmap;
    }

    @NotNull
    public static final Bitmap toBitmap(@NotNull Drawable drawable) {
        if(drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getBitmap();
        } else {
            // Requires a positive intrinsic size, since createBitmap throws on zero or negative
            // dimensions, which drawables without an intrinsic size report.
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    @NotNull
    public static final Bitmap createLocationAccuracyMarker(@NotNull Context context, int fullWidthHeight) {
        Bitmap userBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.maplocation);
        // Only the width is read, so the icon is treated as square.
        int markerWidthHeight = userBitmap.getWidth();
        // The canvas is the larger of the icon size and the requested size, so the icon is never
        // cropped; e.g. icon 48, request 120 gives a 120 canvas and an offset of (120-48)/2 = 36
        // on each side.
        int accuracyMarkerWidthHeight = markerWidthHeight < fullWidthHeight ? fullWidthHeight : markerWidthHeight;
        float accuracyMarkerSpaceXY = ((float)accuracyMarkerWidthHeight - (float)markerWidthHeight) / (float)2;
        Bitmap bitmap = Bitmap.createBitmap(accuracyMarkerWidthHeight, accuracyMarkerWidthHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // Context.getColor is only available from API 23 on
        paint.setColor(Build.VERSION.SDK_INT >= 23
                ? context.getColor(R.color.colorUserAccuracy)
                : context.getResources().getColor(R.color.colorUserAccuracy));
        float fullXY = (float)accuracyMarkerWidthHeight;
        // A full 360-degree wedge fills the square's inscribed circle with the accuracy colour,
        // and the icon is then drawn centred on top of it.
        canvas.drawArc(0.0F, 0.0F, fullXY, fullXY, 0.0F, 360.0F, true, paint);
        canvas.drawBitmap(userBitmap, accuracyMarkerSpaceXY, accuracyMarkerSpaceXY, null);
        return bitmap;
    }

    @NotNull
    public static final Spanned html2spanned(@NotNull String html) {
        // Compact mode separates block elements with single line breaks; older devices fall back
        // to the legacy one-argument call.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(html);
    }

    @NotNull
    public static final String html2string(@NotNull String html) {
        // Same conversion as html2spanned, but toString drops all styling spans and keeps only the
        // text.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(html)).toString();
    }

    @NotNull
    public static final Location toLocation(@NotNull LatLng latLng) {
        Location location = new Location("");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }

    @NotNull
    public static final LatLng toLatLng(@NotNull Location location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    public static final float toSp(float pixels, @NotNull Context context) {
        Resources resources = context.getResources();
        // scaledDensity includes the user's font scale, so the result is in sp, not dp.
        return pixels / resources.getDisplayMetrics().scaledDensity;
    }

    public static final double getPixelsPerMeter(double lat, double zoom) {
        Resources resources = ViaoptaNavApp.Companion.getApp().getResources();
        // Pixel width of a 256 dp tile, e.g. 480 dpi gives 768.
        double tileSizePx = (double)resources.getDisplayMetrics().densityDpi / 160 * 256;
        // Number of tiles across the world at this zoom, e.g. zoom 15 gives 32768.
        double tileCount = Math.pow(2.0D, zoom);
        // The equator length in metres times cos(latitude) is the world's width at that latitude,
        // and dividing by the tile count gives metres per tile; e.g. latitude 0, zoom 15, 480 dpi
        // gives 768 / 1223 ≈ 0.63 px per metre.
        return tileSizePx / ((40075000 * Math.cos(Math.toRadians(lat))) / tileCount);
    }

    public static final float toDegree(float radians) {
        double degree = Math.toDegrees((double)radians);
        // Moves negative angles into range, e.g. -π/2 gives -90 and then 270; exactly 0 becomes
        // 360 because the test is strictly greater.
        return (float)(degree > 0.0D ? degree : 360.0D + degree);
    }

    @NotNull
    public static final String toReadableTime(int seconds) {
        String result;
        // Below an hour only whole minutes are shown and the remaining seconds are truncated, e.g.
        // 59 gives 0 minutes.
        if(seconds >= 3600) {
            String tmp;
            // From 3600 to 7199 the singular hour word is used, above that the plural; e.g. 3660
            // gives 1 hour and 61 - 60 = 1 minute.
            if(seconds < 7200) {
            int hours = seconds / 3600;
            int minutes = seconds / 60 - hours * 60;

            if(minutes != 1) {
                tmp = hours + " hour_text " + minutes + " minutes_text";
            } else {
                tmp = hours + " hour_text " + minutes + " minute_text";
            }

            } else {
            int hours = seconds / 3600;
            int minutes = seconds / 60 - hours * 60;

            if(minutes != 1) {
                tmp = hours + " hours_text " + minutes + " minutes_text";
            } else {
                tmp = hours + " hours_text " + minutes + " minute_text";
            }
        }

            result = tmp;
        } else {
            int minutes = seconds / 60;
            String text;
            // Zero and any count other than 1 take the plural word, e.g. 0 minutes.
            if(minutes != 1) {
                text = minutes + " minutes_text";
            } else {
                text = minutes + " minute_text";
            }

            result = text;
        }



        // Each placeholder token is swapped for its localized phrase with the "{x} " number slot
        // removed, because the number is already in the string.
        return result.replace("minute_text", LanguageUtilsKt.localize("general_travel_time_minute").replace("{x} ", ""))
                .replace("minutes_text", LanguageUtilsKt.localize("general_travel_time_minutes").replace("{x} ", ""))
                .replace("hour_text", LanguageUtilsKt.localize("general_travel_time_hour").replace("{x} ", ""))
                .replace("hours_text", LanguageUtilsKt.localize("general_travel_time_hours").replace("{x} ", ""));
    }
}
