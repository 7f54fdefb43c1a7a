package com.brisato.blind.view.splash;

import android.os.Bundle;
import android.os.Handler;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brisato.blind.R;
import com.brisato.blind.databinding.FragmentSplashBinding;
import com.brisato.blind.model.analytics.AnalyticsHelper;
import com.brisato.blind.util.AccessibilityUtils;

import g.b.k.m;
import g.j.g_2;

import h.c.a.d.a.h.e;
import h.c.a.d.a.h.f_2;
import h.c.a.d.a.h.s;

import org.jetbrains.annotations.Nullable;

/**
 * Splash screen that checks for an app update, then either shows the updater overlay or goes on to
 * check and download the database.
 */
public final class SplashActivity extends m {
    @Nullable
    public FragmentSplashBinding binding;
    @Nullable
    public SplashViewModel viewModel;

    private Handler handler;

    // Created lazily on first access
    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getMainLooper());
        }
        return handler;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called only for its side effect; the returned instance is not kept.
        FirebaseAnalytics.getInstance(this);

        viewModel = new SplashViewModel(this);
        binding = (FragmentSplashBinding) g_2.a(this, R.layout.fragment_splash);
        // The view model is bound before initLayout so the layout can use it there.
        binding.setVm(viewModel);
        if (viewModel != null) {
            viewModel.initLayout(binding);
        }

        // Every failure path below ends in checkAndDownloadDb, so a failed update check never
        // leaves the splash screen stuck.
        try {
            h.c.a.d.a.a.d appUpdateManager = new h.c.a.d.a.a.d(new h.c.a.d.a.a.h_2(this), this);
            e<h.c.a.d.a.a.a> appUpdateInfoTask = appUpdateManager.a();
            appUpdateInfoTask.a(new h.c.a.d.a.h.a<h.c.a.d.a.a.a>() {
                @Override
                public void onComplete(e<h.c.a.d.a.a.a> task) {
                    try {
                        // 2 means an update is available
                        if (((h.c.a.d.a.a.i_2) task.b()).c == 2) {
                            if (viewModel != null) {
                                viewModel.shouldShowUpdaterOverlay();
                            }
                        } else {
                            if (viewModel != null) {
                                viewModel.checkAndDownloadDb();
                            }
                        }
                    } catch (Exception exception) {
                        if (viewModel != null) {
                            viewModel.checkAndDownloadDb();
                        }
                    }
                }
            });
            ((s) appUpdateInfoTask).a(f_2.a, new h.c.a.d.a.h.b() {
                @Override
                public void onFailure(Exception exception) {
                    if (viewModel != null) {
                        viewModel.checkAndDownloadDb();
                    }
                }
            });

        } catch (Exception exception) {
            if (viewModel != null) {
                viewModel.checkAndDownloadDb();
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, so each visible start is
        // logged with the current accessibility state.
        AnalyticsHelper.INSTANCE.setCurrentScreen(this, "loadingScreen", "loadingScreen");
        Bundle accessibilityStatus = new Bundle();
        accessibilityStatus.putBoolean("isOn", AccessibilityUtils.Companion.isEnabled());
        AnalyticsHelper.INSTANCE.firebaseCustomEvent("isAccessibilityMode", accessibilityStatus);
    }

    @Nullable
    public final FragmentSplashBinding getBinding() {
        return binding;
    }

    public final void setBinding(@Nullable FragmentSplashBinding binding) {
        this.binding = binding;
    }

    @Nullable
    public final SplashViewModel getViewModel() {
        return viewModel;
    }

    public final void setViewModel(@Nullable SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
