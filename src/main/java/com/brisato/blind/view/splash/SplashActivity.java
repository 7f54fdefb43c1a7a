/*
 * Starting screen that binds the splash layout to a new SplashViewModel, then asks Google Play
 * whether an app update is available. If an update is reported, the view model shows its updater
 * overlay. If the answer says no update, the check fails, or reading or starting it throws, it
 * goes on to checkAndDownloadDb instead. The results arrive through task listeners, so onCreate
 * returns before either branch runs. onStart separately logs the screen and whether accessibility
 * mode is on.
 */
package com.brisato.blind.view.splash;

import android.os.Bundle;
import android.os.Handler;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brisato.blind.R;
import com.brisato.blind.databinding.FragmentSplashBinding;
import com.brisato.blind.model.analytics.AnalyticsHelper;
import com.brisato.blind.util.AccessibilityUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;

import org.jetbrains.annotations.Nullable;

public final class SplashActivity extends AppCompatActivity {
    @Nullable
    public FragmentSplashBinding binding;
    @Nullable
    public SplashViewModel viewModel;

    private Handler handler;

    // Created lazily on first access
    private Handler getHandler() {
        if (handler == null) {
            // getMainLooper ties any work posted through this handler to the UI thread.
            handler = new Handler(getMainLooper());
        }
        return handler;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned instance is discarded; the call only makes sure the analytics singleton
        // exists for this activity's context.
        FirebaseAnalytics.getInstance(this);

        viewModel = new SplashViewModel(this);
        // setContentView both inflates the layout and installs it as the activity's content, so
        // the view model created above can be bound on the next line.
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_splash);
        binding.setVm(viewModel);
        if (viewModel != null) {
            viewModel.initLayout(binding);
        }

        try {
            // Creating the manager and registering both listeners sit inside the try, so an
            // exception thrown here still leads to the database step.
            AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            appUpdateInfoTask.addOnCompleteListener(new OnCompleteListener<AppUpdateInfo>() {
                @Override
                public void onComplete(Task<AppUpdateInfo> task) {
                    // A failed check goes on through the failure listener below, once
                    if (!task.isSuccessful()) return;
                    try {
                        // getResult can throw; the catch below sends that case to the database
                        // step too, so startup is not left waiting on an unreadable answer.
                        if (task.getResult().updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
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
            // Handles a check that completed unsuccessfully, so a failed lookup still moves on to
            // the database step.
            appUpdateInfoTask.addOnFailureListener(new OnFailureListener() {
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
        // Reports this activity under the label loadingScreen each time it becomes visible.
        AnalyticsHelper.INSTANCE.setCurrentScreen(this, "loadingScreen", "loadingScreen");
        Bundle accessibilityStatus = new Bundle();
        // The event carries one boolean under the key isOn, read fresh on every start.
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
