/*
 * Reverse-geocodes a Location through the platform Geocoder into either a full Address or a
 * country code. Both lookups return null instead of throwing when anything fails. The address
 * lookup uses the user's saved language, while the country lookup always uses English. Static
 * wrappers forward to the single Companion instance.
 */
package com.brisato.blind.util;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import com.brisato.blind.ViaoptaNavApp;
import com.brisato.blind.model.manager.PrefManager;

import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GeocodingUtils {
    public static final class Companion {

        @Nullable
        public final Address geoToAddress(@NotNull Location location) {
            try {
                String language = PrefManager.Companion.instance().getLanguage();
                // part before the first "-", empty parts are kept
                String languageCode = language.split("-", -1)[0];
                Geocoder geo = new Geocoder(ViaoptaNavApp.Companion.getApp(), Locale.forLanguageTag(languageCode));
                // Asks for at most one result; the call is synchronous and may block while it is
                // resolved.
                List<Address> addresses = geo.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                Address firstAddress = addresses != null && !addresses.isEmpty() ? addresses.get(0) : null;

                // An address without a first address line counts as no result.
                return firstAddress != null && !TextUtils.isEmpty(firstAddress.getAddressLine(0)) ? firstAddress : null;
            } catch (Exception e) {
                return null;
            }
        }

        @Nullable
        public final String geoToCountry(@NotNull Location location) {
            try {
                // Fixed English locale, independent of the saved language.
                Geocoder geo = new Geocoder(ViaoptaNavApp.Companion.getApp(), Locale.ENGLISH);
                List<Address> addresses = geo.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // A null or empty list throws here and is caught, so no match also yields null.
                Address address = addresses.get(0);
                return address.getCountryCode();
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static final Companion Companion = new Companion();

    // Static forms of the Companion methods, for Kotlin callers.
    @Nullable public static Address geoToAddress(@NotNull Location location) { return Companion.geoToAddress(location); }
    @Nullable public static String geoToCountry(@NotNull Location location) { return Companion.geoToCountry(location); }
}
