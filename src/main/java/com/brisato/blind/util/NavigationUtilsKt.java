/*
 * Helpers for route display. One group maps maneuver action names to drawable ids, and
 * getActionIcon loads the drawable through the application context and turns it into a Bitmap.
 * Another group builds Location objects from a maneuver, either from its first or last shape
 * entry, stored as "latitude,longitude" text, or from its position. The rest convert between enums
 * and ints or strings; toInt and toEnum undo each other for 0 to 3.
 */
package com.brisato.blind.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;

import com.brisato.blind.R;
import com.brisato.blind.ViaoptaNavApp;
import com.brisato.blind.model.data.routing.Maneuver;
import com.brisato.blind.util.enums.NavigationEnum;
import com.brisato.blind.util.enums.TransitTypeEnum;

import androidx.core.content.ContextCompat;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NavigationUtilsKt {

public static final int getActionResource(@NotNull String action, boolean isDestination) {
    if (action == null)
    {
        Intrinsics.checkNotNullParameter(action, "action");
        throw null;
    }
    // The waypoint icon is used for "depart" and for "arrive" when the point is not the
    // destination.
    int resource = R.drawable.waypoint;
    // The string switch matches exact, case-sensitive names before the substring tests below.
    switch (action) {
        case "rightFork":
            return R.drawable.rightfork;
        case "middleFork":
            return R.drawable.middlefork;
        case "leftFork":
            return R.drawable.leftfork;
        case "slightRightTurn":
            return R.drawable.slightrightturn;
        case "rightTurn":
            return R.drawable.rightturn;
        case "slightLeftTurn":
            return R.drawable.slightleftturn;
        case "leftTurn":
            return R.drawable.leftturn;
        case "leave":
            return R.drawable.leave;
        case "enter":
            return R.drawable.enter;
        case "arrive":
            return isDestination ? R.drawable.end : resource;
        case "continue":
            return R.drawable.forward;
        case "depart":
            return resource;

    }

    // Actions that match no exact name are checked by case-sensitive substring, so any name
    // containing these words gets the roundabout icons.
    if (StringsKt.contains(action, "rightRoundaboutExit", false))
    {
        return R.drawable.rightroundaboutexit;
    }
    else if (StringsKt.contains(action, "leftRoundaboutExit", false))
    {
        return R.drawable.leftroundaboutexit;
    }
    else
    {
        // Any other action falls back to the forward arrow, so the result is always a drawable id.
        return R.drawable.forward;
    }
}

/**
 * Converts the provided value to a readable string.
 *
 * @param transitType This value that should be converted
 * @return Readable string
 */
@NotNull
public static final String asString(@NotNull TransitTypeEnum transitType) {
        if (transitType == null) {
            Intrinsics.checkNotNullParameter(transitType, "$this$asString");
            throw null;
        }

        String maneuverType;
        // Both transit types map to fixed type-name strings; any other constant throws
        // NoWhenBranchMatchedException.
        switch (transitType) {
            case PUBLIC_TRANSPORT:
                maneuverType = "PublicTransportManeuverType";
                break;
            case WALKING:
                maneuverType = "PrivateTransportManeuverType";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return maneuverType;
    }

@Nullable
public static final Bitmap getActionIcon(@NotNull String action, boolean isDestination) {
    if (action == null)
    {
        Intrinsics.checkNotNullParameter(action, "action");
        throw null;
    }
    int actionResource = getActionResource(action, isDestination);
    // A null drawable yields a null bitmap rather than an exception.
    Drawable actionIcon = ContextCompat.getDrawable(ViaoptaNavApp.Companion.getApp(), actionResource);
    if (actionIcon != null)
    {
        return AppUtilsKt.toBitmap(actionIcon);
    }
    else
    {
        return null;
    }

}

@NotNull
public static final Location getEndPoint(@NotNull Maneuver maneuver) {
    if (maneuver == null) {
        Intrinsics.checkNotNullParameter(maneuver, "$this$getEndPoint");
        throw null;
    }

    // last() throws NoSuchElementException if the shape list is empty.
    List shape = maneuver.getShape();
    // last shape point as "latitude,longitude"
    List coordinates = StringsKt.split((CharSequence) kotlin.collections.CollectionsKt.last(shape), new String[]{","}, false, 0);

    // The Location is built with an empty provider name and holds only latitude and longitude.
    Location location = new Location("");

    // Each entry must split into at least two parts, and both must parse as doubles; e.g.
    // "52.52,13.40" gives latitude 52.52 and longitude 13.40. A missing part throws
    // IndexOutOfBoundsException and bad text throws NumberFormatException.
    String latitude = (String) coordinates.get(0);

    location.setLatitude(Double.parseDouble(latitude));

    String longitude = (String) coordinates.get(1);

    location.setLongitude(Double.parseDouble(longitude));

    return location;
}

@NotNull
public static final Location getStartPoint(@NotNull Maneuver maneuver) {
    if (maneuver == null) {
        Intrinsics.checkNotNullParameter(maneuver, "$this$getStartPoint");
        throw null;
    }

    // first() throws NoSuchElementException on an empty shape, just as last() does in getEndPoint.
    List shape = maneuver.getShape();

    // first shape point as "latitude,longitude"
    List coordinates = StringsKt.split((CharSequence) kotlin.collections.CollectionsKt.first(shape), new String[]{","}, false, 0);

    Location location = new Location("");

    String latitude = (String) coordinates.get(0);

    location.setLatitude(Double.parseDouble(latitude));

    String longitude = (String) coordinates.get(1);

    location.setLongitude(Double.parseDouble(longitude));

    return location;
}

public static final int toInt(@NotNull NavigationEnum navigation) {
    if (navigation == null) {
        Intrinsics.checkNotNullParameter(navigation, "$this$toInt");
        throw null;
    }
    switch (navigation) {
        case FROM_FAVOURITES:
            return 0;
        case FROM_DETAIL:
            return 1;
        case FROM_SEARCH:
            return 2;
        case FROM_SUMMARY:
            return 3;
        default:
            throw new NoWhenBranchMatchedException();
    }
}

@NotNull
public static final Location toLocation(@NotNull Maneuver maneuver) {
    if (maneuver == null) {
        Intrinsics.checkNotNullParameter(maneuver, "$this$toLocation");
        throw null;
    }
    Location location = new Location("");

    // This reads the maneuver's position, not its shape, so it can differ from getStartPoint.
    location.setLatitude(maneuver.getPosition().getLatitude());

    location.setLongitude(maneuver.getPosition().getLongitude());

    return location;
}

@NotNull
public static final NavigationEnum toEnum(int value) {
    // Any value other than 0 to 2, including negative ones, maps to FROM_SUMMARY.
    switch(value) {
        case 0:
            return NavigationEnum.FROM_FAVOURITES;
        case 1:
            return NavigationEnum.FROM_DETAIL;
        case 2:
            return NavigationEnum.FROM_SEARCH;
        default:
            return NavigationEnum.FROM_SUMMARY;
    }
}
}
