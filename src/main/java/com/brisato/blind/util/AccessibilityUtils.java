package com.brisato.blind.util;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.brisato.blind.ViaoptaNavApp;

import org.jetbrains.annotations.NotNull;

public final class AccessibilityUtils {
    /**
     * Looked up once from the application when the class loads; may be null, so every use checks
     * it.
     */
    public static final AccessibilityManager am = (AccessibilityManager)ViaoptaNavApp.Companion.getApp().getSystemService(Context.ACCESSIBILITY_SERVICE);

    public static final class Companion {
        /**
         * check if the accessibility manager is available and accessibility features are enabled and in use
         */
        public  final boolean isEnabled() {
            // False when no manager exists, so callers need no null check.
            return am != null && am.isEnabled() && am.isTouchExplorationEnabled();
        }

        /**
         * Silently dropped when no manager is available.
         */
        public final void sendAccessibilityEvent(@NotNull AccessibilityEvent event) {
            if(am != null) {
                am.sendAccessibilityEvent(event);
            }
        }
    }

    public static final Companion Companion = new Companion();

    // Static forms of the Companion methods, for Kotlin callers.
    public static boolean isEnabled() { return Companion.isEnabled(); }
    public static void sendAccessibilityEvent(@NotNull AccessibilityEvent event) { Companion.sendAccessibilityEvent(event); }
}
