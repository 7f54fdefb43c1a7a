/*
 * Turns distances in meters into localized text in the user's unit system, and reads or writes
 * that choice, which PrefManager stores as an index (0 metric, 1 imperial). The Companion holds no
 * state of its own, so every call reads the stored index again and a change made through
 * setUnitSystem shows up on the next call. The string getters use that index to pick one of two
 * localized templates, and the readable-distance methods put a formatted number in place of each
 * "{x}" in the chosen template. The static methods on the outer class forward to the single
 * Companion instance.
 */
package com.brisato.blind.util;

import com.brisato.blind.model.manager.PrefManager;
import com.brisato.blind.util.enums.UnitSystemEnum;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * This util class contains multiple methods to handle unit systems.
 */

public final class MetricUtils {

    /**
     * Companion object of the util class.
     */
    public final static Companion Companion = new Companion();

    // Static forms of the Companion methods, for Kotlin callers.
    @NotNull public static String getSystemLong() { return Companion.getSystemLong(); }
    @NotNull public static String getSystemShort() { return Companion.getSystemShort(); }
    @NotNull public static UnitSystemEnum getUnitSystem() { return Companion.getUnitSystem(); }
    @NotNull public static String getUnitSystemForHERE() { return Companion.getUnitSystemForHERE(); }
    @NotNull public static String getUnitSystemName() { return Companion.getUnitSystemName(); }
    public static void setUnitSystem(@NotNull UnitSystemEnum system) { Companion.setUnitSystem(system); }
    @NotNull public static String toReadableDistance(int distanceInMeters) { return Companion.toReadableDistance(distanceInMeters); }
    @NotNull public static String toReadableDistanceAway(int distanceInMeters) { return Companion.toReadableDistanceAway(distanceInMeters); }

    /**
     * Each getter below builds a two-element array and indexes it with the stored units value, so
     * that value must be 0 or 1.
     */
    public final static class Companion {

        @NotNull
        public final String getSystemLong() {
            // Templates for the larger unit (kilometer or mile), used once a distance passes the
            // short-unit threshold.
            String[] units = { LanguageUtilsKt.localize("general_travel_distance_short_unit_km"), LanguageUtilsKt.localize("general_travel_distance_short_unit_mile") };
            return units[PrefManager.Companion.instance().getUnits()];
        }

        @NotNull
        public final String getSystemLongAway() {
            // Same index as getSystemLong, but these are the "away" forms used by
            // toReadableDistanceAway.
            String[] unitsAway = { LanguageUtilsKt.localize("general_travel_distance_km_away"), LanguageUtilsKt.localize("general_travel_distance_mile_away") };
            return unitsAway[PrefManager.Companion.instance().getUnits()];
        }

        @NotNull
        public final String getSystemShort() {
            // Templates for the smaller unit (meter or yard), used at or below the threshold.
            String[] units = { LanguageUtilsKt.localize("general_travel_distance_short_unit_m"), LanguageUtilsKt.localize("general_travel_distance_short_unit_yd") };
            return units[PrefManager.Companion.instance().getUnits()];
        }

        @NotNull
        public final String getSystemShortAway() {
            String[] unitsAway = { LanguageUtilsKt.localize("general_travel_distance_m_away"), LanguageUtilsKt.localize("general_travel_distance_yd_away") };
            return unitsAway[PrefManager.Companion.instance().getUnits()];
        }

        /**
         * Get current unit system.
         *
         * @return The current unit system
         */
        @NotNull
        public final UnitSystemEnum getUnitSystem() {
            // Any nonzero stored value reads as IMPERIAL here, even though the array getters
            // accept only 0 and 1.
            return PrefManager.Companion.instance().getUnits() != 0 ? UnitSystemEnum.IMPERIAL : UnitSystemEnum.METRIC;
        }

        @NotNull
        public final String getUnitSystemForHERE() {
            // Fixed, non-localized identifiers chosen by the same index, unlike the other getters,
            // which return translated text.
            String[] unitSystems = { "metric", "imperial" };
            return unitSystems[PrefManager.Companion.instance().getUnits()];
        }

        @NotNull
        public final String getUnitSystemName() {
            // Display name of the current system, chosen by the same index.
            String[] unitSystemNames = { LanguageUtilsKt.localize("settings_units_unit_metric_name"), LanguageUtilsKt.localize("settings_units_unit_imperial_name") };
            return unitSystemNames[PrefManager.Companion.instance().getUnits()];
        }

        /**
         * Use this method to set the unit system [MetricUtils] will use.
         *
         * @param system The unit system that should be used
         */
        public final void setUnitSystem(@NotNull UnitSystemEnum system) {
            // A null argument ends in a NullPointerException from the Kotlin null check.
            if (system == null) {
                Intrinsics.checkNotNullParameter(system, "system");
                throw null;
            }
            // Writes 0 for METRIC and 1 for IMPERIAL, matching the array positions every getter
            // reads.
            switch (system) {
                case METRIC:
                    PrefManager.Companion.instance().setUnits(0);
                    break;
                case IMPERIAL:
                    PrefManager.Companion.instance().setUnits(1);
                    break;
            }
        }

        /**
         * Convert meters (distance) to readable string in the current unit system.
         *
         * @param distanceInMeters distance in meters
         * @return Readable String format of the provided distance
         */
        @NotNull
        public final String toReadableDistance(int distanceInMeters) {
            String distanceWithUnitName = "";
            // The system is read once, so the branch and both template lookups below use the same
            // setting.
            UnitSystemEnum unitSystem = getUnitSystem();

            switch (unitSystem) {
                case IMPERIAL: {
                    // meters to yards
                    float yards = (float)distanceInMeters * 1.0936133F;
                    String formattedDistance;
                    // The test is strictly greater than one mile (1760 yards); e.g. 1609 m gives
                    // about 1759.6 yards and stays in yards.
                    if (yards > 1760.0F) {
                        float distanceInMiles = yards / 1760.0F;
                        // Float remainder by 1 checks for a whole number, which picks "%.0f" so
                        // the text shows no ".0".
                        if ((double)(distanceInMiles % (float)1) == (double)0.0F) {
                            Object[] args = new Object[1];
                            args[0] = distanceInMiles;
                            formattedDistance = String.format("%.0f", Arrays.copyOf(args, args.length));
                            Intrinsics.checkNotNullExpressionValue(formattedDistance, "java.lang.String.format(format, *args)");
                            distanceWithUnitName = StringsKt.replace(getSystemLong(), "{x}", formattedDistance, false);
                        } else {
                            Object[] args = new Object[1];
                            args[0] = distanceInMiles;
                            // One decimal place for miles; e.g. 2000 m is about 2187.2 yards,
                            // 1.2427 miles, shown as "1.2". String.format uses the default locale,
                            // so the separator can be a comma.
                            formattedDistance = String.format("%.1f", Arrays.copyOf(args, args.length));
                            Intrinsics.checkNotNullExpressionValue(formattedDistance, "java.lang.String.format(format, *args)");
                            distanceWithUnitName = StringsKt.replace(getSystemLong(), "{x}", formattedDistance, false);
                        }
                    } else {
                        // The int cast truncates, so 1759.6 yards shows as "1759".
                        distanceWithUnitName = StringsKt.replace(getSystemShort(), "{x}", String.valueOf((int)yards), false);
                    }
                    break;
                }

                case METRIC: {
                    String formattedDistance;
                    // Exactly 1000 m is not greater than 1000, so it prints as "1000" in meters;
                    // zero and negative values also take the meter branch.
                    if (distanceInMeters > 1000) {
                        float distanceInKilometers = (float)distanceInMeters / 1000.0F;
                        // e.g. 2000 m gives 2.0 km, whose remainder is 0, so it shows as "2".
                        if ((double)(distanceInKilometers % (float)1) == (double)0.0F) {
                            Object[] args = new Object[1];
                            args[0] = distanceInKilometers;
                            formattedDistance = String.format("%.0f", Arrays.copyOf(args, args.length));
                            Intrinsics.checkNotNullExpressionValue(formattedDistance, "java.lang.String.format(format, *args)");
                            distanceWithUnitName = StringsKt.replace(getSystemLong(), "{x}", formattedDistance, false);
                        } else {
                            Object[] args = new Object[1];
                            args[0] = distanceInKilometers;
                            // Two decimal places for kilometers; e.g. 1500 m shows as "1.50" and
                            // 1234 m as "1.23".
                            formattedDistance = String.format("%.2f", Arrays.copyOf(args, args.length));
                            Intrinsics.checkNotNullExpressionValue(formattedDistance, "java.lang.String.format(format, *args)");
                            distanceWithUnitName = StringsKt.replace(getSystemLong(), "{x}", formattedDistance, false);
                        }
                    } else {
                        distanceWithUnitName = StringsKt.replace(getSystemShort(), "{x}", String.valueOf(distanceInMeters), false);
                    }
                    break;
                }

                // Any constant other than the two handled ends in NoWhenBranchMatchedException.
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return distanceWithUnitName;
        }

        /**
         * Convert meters (distance) to readable string, but with "away" at end.
         *
         * @param distanceInMeters distance in meters
         * @return Readable String format of the provided distance
         */
        @NotNull
        public final String toReadableDistanceAway(int distanceInMeters) {
            // Always in kilometers and meters; only the template wording follows the stored unit
            // index.
            float distanceInKilometers = (float)distanceInMeters / 1000.0F;
            String formattedDistance;
            // Same threshold as the metric branch above: exactly 1000 m stays "1000", and 3000 m
            // becomes "3".
            if (distanceInMeters > 1000) {
                if ((double)(distanceInKilometers % (float)1) == (double)0.0F) {
                    Object[] args = new Object[1];
                    args[0] = distanceInKilometers;
                    formattedDistance = String.format("%.0f", Arrays.copyOf(args, args.length));
                    Intrinsics.checkNotNullExpressionValue(formattedDistance, "java.lang.String.format(format, *args)");
                    return StringsKt.replace(getSystemLongAway(), "{x}", formattedDistance, false);
                } else {
                    Object[] args = new Object[1];
                    args[0] = distanceInKilometers;
                    formattedDistance = String.format("%.2f", Arrays.copyOf(args, args.length));
                    Intrinsics.checkNotNullExpressionValue(formattedDistance, "java.lang.String.format(format, *args)");
                    return StringsKt.replace(getSystemLongAway(), "{x}", formattedDistance, false);
                }
            } else {
                // At or below 1000 the raw meter count goes into the short "away" template without
                // scaling.
                return StringsKt.replace(getSystemShortAway(), "{x}", String.valueOf(distanceInMeters), false);
            }
        }

        public Companion() {
        }

    }

}
