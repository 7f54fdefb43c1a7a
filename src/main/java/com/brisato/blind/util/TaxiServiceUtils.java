/*
 * Marks each TaxiService in the given list as installed or not by asking the device's
 * PackageManager about its package name. The list items are changed in place and nothing is
 * returned; an empty list leaves nothing to change. A null context or list ends in a
 * NullPointerException before any item is touched.
 */
package com.brisato.blind.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.brisato.blind.model.data.TaxiService;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TaxiServiceUtils {

    public final void checkInstalledServices(@NotNull Context context, @NotNull ArrayList<TaxiService> services) {
        if (context == null)
        {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        else
        {
            if (services == null)
            {
                Intrinsics.checkNotNullParameter(services, "services");
                throw null;
            }


            for (TaxiService service : services)
            {
                String packageName = service.getPackageName();
                // The manager is fetched again on each pass; each service's flag is set from its
                // own lookup.
                PackageManager packageManager = context.getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
                service.setInstalled(isPackageInstalled(packageName, packageManager));
            }
        }

    }

    private boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        boolean result = false;
        try {
            // Flags 0 asks only whether the package exists; NameNotFoundException means it is
            // absent, so the result stays false.
            packageManager.getPackageInfo(packageName, 0);
            result = true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return result;

    }

    public static final TaxiServiceUtils INSTANCE = new TaxiServiceUtils();
}
