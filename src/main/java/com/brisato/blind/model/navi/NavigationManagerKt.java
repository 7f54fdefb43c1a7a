/*
 * Shared numeric limits as int, float and double distances and long delays, all public static
 * final, so Java copies their values into callers at compile time.
 */
package com.brisato.blind.model.navi;

public final class NavigationManagerKt {
    public static final int LEAVING_STATION_THRESHOLD_M = 50;
    public static final int MANEUVER_THRESHOLD_M = 15;
    public static final long OSM_MAP_BOX_DELAY_MS = 30000L;
    public static final long OSM_MAP_BOX_NO_LOCATION_DELAY_MS = 10000L;
    /**
     * Float here, while the other distance limits are int or double, so comparisons against them
     * may widen types.
     */
    public static final float INTERCEPTION_DETECTION_RADIUS_M = 25.0F;
    public static final float INTERCEPTION_NEAR_BY_RADIUS_M = 50.0F;
    public static final long ROUTE_RECALCULATION_DELAY_MS = 5000L;
    public static final long MANEUVER_RECHECK_TOLERANCE_MS = 30000L;
    public static final long NO_LOCATION_UPDATE_DELAY_MS = 20000L;
    public static final long LEAVING_PATH_TOLERANCE_MS = 15000L;
    public static final double ON_POLYLINE_TOLERANCE_M = 15.0D;
    public static final double ON_POLYLINE_PRECISE_TOLERANCE_M = 5.0D;
}
