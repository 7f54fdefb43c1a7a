/*
 * Hosts the app's fragments in one container, follows the device's location through a bound
 * LocationService, and reads out the current address when the phone is shaken. onResume starts and
 * binds the service, and the connection callback then calls checkLocationPermission. That method
 * either asks for the permission or starts tracking and seeds NavigationHelper's places from the
 * fused client's last known fix. Each later update passes through locationUpdateListener, which
 * clears the waiting dialogs, stores the fix, reloads the current fragment and feeds any ongoing
 * navigation. onPause stops and unbinds the service unless navigation is running, and the back
 * button is shared with the current fragment through backstackCount.
 */
package com.brisato.blind.view.control

import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.speech.tts.UtteranceProgressListener
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import com.brisato.blind.R
import com.brisato.blind.databinding.ActivityControlBinding
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.model.navi.NavigationHelper
import com.brisato.blind.model.navi.NavigationManager
import com.brisato.blind.model.navi.toPlace
import com.brisato.blind.model.service.LocationService
import com.brisato.blind.model.tts.TTS
import com.brisato.blind.util.AccessibilityUtils
import com.brisato.blind.util.GeocodingUtils
import com.brisato.blind.util.localize
import com.brisato.blind.util.enums.ToolbarAppearanceEnum
import com.brisato.blind.util.interfaces.OnDialogClick
import com.brisato.blind.util.sensor.DeviceShakeDetector
import com.brisato.blind.view.BaseFragment
import com.brisato.blind.view.dialog.createLocationPermissionDialog
import com.brisato.blind.view.dialog.createMessageDialog
import com.brisato.blind.view.dialog.createMessageWithOptionDialog

/**
 * Implements IControlListener so the view model can report UI actions back through onUIAction.
 */
class ControlActivity : AppCompatActivity(),
    ControlViewModel.IControlListener {
    fun changeToolbarAppearance(type: ToolbarAppearanceEnum) {
        viewModel.changeToolbarAppearance(type)
    }

    /**
     * Built in a field initializer, with the activity as both arguments, before onCreate has
     * created the binding.
     */
    var viewModel = ControlViewModel(
        this,
        this
    )
    /**
     * Counts the transactions that loadFragment put on the back stack; onBackPressed uses it to
     * choose between popping and finishing.
     */
    private var backstackCount = 0
    var binding: ActivityControlBinding? = null
    /**
     * The "waiting for location" dialog; it is non-null only while shown, and checkInitLocation or
     * the first location update clears it.
     */
    private var dialog: Dialog? = null
    var currectFragment: BaseFragment<*, *>? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Stays null until the fused client or the service delivers a fix; while null, the waiting
     * dialog can appear and shakes announce nothing.
     */
    var lastLocation: Location? = null
        private set
    private var gpsService: LocationService? = null
    private var mTracking = false
    private var locationServiceIntent: Intent? = null
    /**
     * Kept so a repeated checkGPS can dismiss the earlier prompt before showing a new one, and so
     * a location update can close it.
     */
    private var gpsEnabledDialog: Dialog? = null

    fun changeToolbarTitle(title: String) {
        viewModel.changeToolbarTitle(title)
    }

    /**
     * Has three outcomes: a rationale dialog (option 0 finishes, option 1 opens this app's
     * settings page and finishes), a system permission request answered in
     * onRequestPermissionsResult, or, when already granted, tracking starts.
     */
    fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                createLocationPermissionDialog(this,
                    object : OnDialogClick {
                        override fun onClick(
                            which: Int,
                            dialog: Dialog
                        ) {
                            when (which) {
                                0 -> finish()
                                1 -> {
                                    val intent =
                                        Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.parse("package:${this@ControlActivity.packageName}")
                                        )
                                    this@ControlActivity.startActivity(intent)
                                    finish()
                                }
                            }
                        }
                    }).show()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 12302)
            }
        }else {
            // gpsService is null until the service connects; onServiceConnected calls this method
            // again, so tracking starts at that point.
            gpsService?.startTracking(locationUpdateListener)
            mTracking = true
            // The last known fix may be null, which sets currentPlace to null; departurePlace is
            // replaced only when it has no id, so a departure that already has a non-empty id is
            // kept.
            fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
                NavigationHelper.instance()
                    .currentPlace =  if (location != null) location.toPlace() else null
                if (NavigationHelper.instance().departurePlace?.id.isNullOrEmpty()) {
                    NavigationHelper.instance()
                        .departurePlace =
                        if (location != null) location.toPlace() else null
                }
                lastLocation = location
                this.currectFragment?.reloadFragment()
            }
        }
    }

    /**
     * Both branches replace the container's content; only the back-stack branch counts the entry
     * and tags it with the fragment's simple class name.
     */
    fun loadFragment(fragment: BaseFragment<*, *>, addToBackStack: Boolean = true) {
        val fm: FragmentManager = supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        if (addToBackStack) {
            backstackCount++
            ft.replace(R.id.main_container, fragment)
            ft.addToBackStack(fragment.javaClass.simpleName)
        } else {
            ft.replace(R.id.main_container, fragment)
        }
        ft.commit()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        this.currectFragment?.reloadFragment()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first result is read, since a single permission is requested; an empty result
        // array falls through to the denial dialog.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            gpsService?.startTracking(locationUpdateListener)
            mTracking = true
            fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
                NavigationHelper.instance()
                    .currentPlace =  if (location != null) location.toPlace() else null
                if (NavigationHelper.instance().departurePlace?.id.isNullOrEmpty()) {
                    NavigationHelper.instance()
                        .departurePlace =
                        if (location != null) location.toPlace() else null
                }
                lastLocation = location
                this.currectFragment?.reloadFragment()
            }
        } else {
            // Same two options as the rationale dialog: 0 closes the activity, 1 opens the app
            // settings and then closes it.
            createLocationPermissionDialog(this,
                object : OnDialogClick {
                    override fun onClick(which: Int, dialog: Dialog) {
                        when (which) {
                            0 -> finish()
                            1 -> {
                                val intent =
                                    Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:${this@ControlActivity.packageName}")
                                    )
                                this@ControlActivity.startActivity(intent)
                                finish()
                            }
                        }
                    }
                }).show()
        }
    }

    /**
     * Ignores action and data; any UI action rebuilds the layout from the current binding.
     */
    override fun onUIAction(action: Any, data: Any?) {
        binding?.let { viewModel.initLayout(it) }
    }

    fun setCurrentFragment(
        fragment: BaseFragment<*, *>
    ) {
        this.currectFragment = fragment
    }

    /**
     * When GPS is off, replaces any earlier prompt with a new one whose button opens the location
     * settings screen; when GPS is on, dismisses and forgets it. locationProviderChangeReceiver
     * calls this again whenever providers change.
     */
    fun checkGPS() {
        if (!isGPSEnabled()) {
            gpsEnabledDialog?.dismiss()
            gpsEnabledDialog = createMessageWithOptionDialog(this,
                localize("general_turn_on_gps"), localize("cenrralFlow_settings_title"),
                object : OnDialogClick {
                    override fun onClick(
                        which: Int,
                        dialog: Dialog
                    ) {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                }, false)
            gpsEnabledDialog?.show()
        } else {
            gpsEnabledDialog?.dismiss()
            gpsEnabledDialog = null
        }
    }

    fun checkInitLocation() {
        // The waiting dialog is shown only when there is no fix and no other dialog is up; any
        // other state dismisses it, so it never sits over the GPS prompt.
        if (lastLocation == null && dialog == null && gpsEnabledDialog == null) {
            dialog = createMessageDialog(
                this,
                localize("general_waiting_for_location"),
                false
            )
            dialog?.show()
        } else {
            dialog?.dismiss()
            dialog = null
        }

    }

    /**
     * Resets only the counter; the FragmentManager's own back stack is left as it is, so the next
     * back press with a fragment that doesn't consume it finishes the activity.
     */
    fun clearBackStack() {
        backstackCount = 0
    }

    fun hideKeyboard() {
        val inputMethodManager = getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // When nothing has focus, a fresh View stands in so the call still has a view to read a
        // window token from.
        inputMethodManager.hideSoftInputFromWindow(
            (
                    currentFocus
                        ?: View(
                            this
                        )
                    ).windowToken, 0
        )
    }

    fun hideProgress() {
        viewModel.changeProgress(View.GONE)
    }

    /**
     * Only the GPS provider counts, so a device with just network location enabled is treated as
     * GPS off.
     */
    fun isGPSEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * The current fragment gets the first chance to consume the press. Otherwise, with
     * backstackCount at 1, the count drops to 0 and super pops one entry; the next unhandled press
     * with the count at 0 finishes the activity.
     */
    override fun onBackPressed() {
        if (this.currectFragment != null) {
            if (this.currectFragment!!.handleBackpress()) {
                return
            } else {
                if (backstackCount <= 0) {
                    finish()
                    return
                }
            }
        }
        backstackCount--
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is null on a new instance, so the else branch inflates the layout and hands it
        // to the view model.
        if (this.binding != null) {
            this.binding?.let { viewModel.refreshLayout(it) }
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_control)
            binding!!.vm = viewModel
            viewModel.initLayout(binding!!)
        }
        // onResume reads locationServiceIntent with !!, so it must be created here; the normal
        // lifecycle runs onCreate before onResume.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        locationServiceIntent = Intent(
                    application,
                    LocationService::class.java
                )
        viewModel.forward()
        // Created here but only listens between onResume's register and onPause's unregister.
        shakeDetector = DeviceShakeDetector(this,object : DeviceShakeDetector.ShakeDetectorListener {
                override fun onShake() {
                    // A shake with no fix yet does nothing.
                    lastLocation?.let{ location ->
                        // Shake detection is switched off while an address is being announced, so
                        // repeated shakes do not queue more announcements. It is re-registered once
                        // the screen reader's announcement is sent, by the TTS callbacks or when no
                        // address is found.
                        shakeDetector?.unregister()
                        // A null address goes to the run branch below, which re-registers the
                        // detector straight away.
                        val address = GeocodingUtils.geoToAddress(location)
                        address?.let{
                            // The first address line replaces the {x} placeholder in the localized
                            // template.
                            val text = localize("general_shake_gesture_announcement").replace("{x}", it.getAddressLine(0))
                            // With accessibility enabled, the text goes to the screen reader as an
                            // announcement event; otherwise the app's own TTS speaks it.
                            if(AccessibilityUtils.isEnabled()) {
                                val event = AccessibilityEvent.obtain()
                                event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                                event.text.add(text)
                                AccessibilityUtils.sendAccessibilityEvent(event)
                                shakeDetector?.register()
                            } else {
                                // Re-enable shake detection once the announcement has been spoken
                                TTS.instance()?.read(text, object : UtteranceProgressListener() {
                                    override fun onDone(utteranceId: String?) {
                                        shakeDetector?.register()
                                    }

                                    override fun onError(utteranceId: String?) {
                                        shakeDetector?.register()
                                    }


                                    override fun onStart(utteranceId: String?) {
                                    }
                                })
                            }
                        } ?: run {
                            shakeDetector?.register()
                        }


                    }
                }
            })

    }


    /**
     * Wrapped in runCatching because onPause may already have unbound and stopped the service, and
     * unbindService throws IllegalArgumentException for a connection that is no longer bound.
     */
    override fun onDestroy() {
        super.onDestroy()
        currectFragment = null
        mTracking = false
        gpsService ?. stopTracking ()
        runCatching { unbindService(serviceConnection) }
        runCatching { stopService(locationServiceIntent) }
        NavigationManager.instance().endNavigation()
    }

    /**
     * Only intents the view model recognises as deep links are handed on; other intents are
     * ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            if(viewModel.checkIntentForDeeplink(it)) {
                viewModel.handleDeeplinkIntent(it)
            }
        }
    }

    /**
     * unregisterReceiver throws when the receiver isn't registered, so that failure is swallowed.
     * During ongoing navigation the service stays bound and tracking, so updates keep reaching
     * NavigationManager while the activity is in the background.
     */
    override fun onPause() {
        super.onPause()
        shakeDetector?.unregister()
        try {
            unregisterReceiver(locationProviderChangeReceiver)
        } catch (e: Exception) {
            /** ignore */
        }
        if (!NavigationManager.instance().hasOngoingNavigation) {
            mTracking = false
            gpsService?.stopTracking()
            unbindService(serviceConnection)
            stopService(locationServiceIntent)
            // the service is gone; onResume binds a new one
            gpsService = null
        }
    }

    /**
     * Started as a foreground service and then bound; the bind leads to onServiceConnected, which
     * runs the permission check. The three setup checks run here only once PrefManager's initSteps
     * is true.
     */
    override fun onResume() {
        super.onResume()
        shakeDetector?.register()
        this.binding?.let { viewModel.uiUpdate(it) }
        // Registered on every resume to pair with the unregistration in onPause.
        registerReceiver(
            locationProviderChangeReceiver,
             IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )
        ContextCompat.startForegroundService(this, locationServiceIntent!!)
        bindService(locationServiceIntent, serviceConnection, BIND_AUTO_CREATE)
        if (PrefManager.instance().initSteps) {
            checkLocationPermission()
            checkGPS()
            checkInitLocation()
        }

    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, not only on destroy, so the view model's teardown happens each time
        // the activity leaves the screen.
        viewModel.onDestroy()
    }


    fun reloadActionButtons() {
        this.binding?.let { viewModel.uiUpdate(it) }
    }

    fun setHome() {
        // Acts as if the toolbar's home control had been tapped, reusing its click handler.
        this.binding?.toolbarHome?.callOnClick()
    }

    fun showProgress() {
        viewModel.changeProgress(View.VISIBLE)
    }

    /**
     * Accepts only components whose class name contains "LocationService" and casts their binder
     * to reach the service instance.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(
            className: ComponentName,
            service: IBinder
        ) {
            val name: String = className.className
            if (name.contains("LocationService")) {
                gpsService =
                    (service as LocationService.LocationServiceBinder)
                        .getService()
                checkLocationPermission()
            }
        }

        override fun onServiceDisconnected(className: ComponentName) {
            if (className.className.contains("LocationService")) {
                gpsService = null
                mTracking = true
            }
        }
    }

    /**
     * For each fix it closes both dialogs, stores the location, updates NavigationHelper's current
     * place, reloads the fragment, stores the country code looked up from the fix, and forwards
     * the fix to NavigationManager when navigation is ongoing.
     */
    private val locationUpdateListener: LocationService.ILocationUpdateListener =
        object : LocationService.ILocationUpdateListener {
            override fun onLocationUpdate(location: Location) {
                if (dialog != null) {
                    dialog?.dismiss()
                }
                dialog = null
                if (gpsEnabledDialog != null) {
                    gpsEnabledDialog?.dismiss()
                }
                gpsEnabledDialog = null
                lastLocation = location
                NavigationHelper.instance().currentPlace = location.toPlace()
                currectFragment?.reloadFragment()
                PrefManager.instance().countryCode = GeocodingUtils.geoToCountry(location)
                if (NavigationManager.instance().hasOngoingNavigation) {
                    NavigationManager.instance().update(location)
                }
            }
        }

    /**
     * Reacts to location provider changes by rechecking GPS, which shows or dismisses the prompt
     * as GPS is switched off or on.
     */
    private val locationProviderChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            if (intent?.action ==  LocationManager.PROVIDERS_CHANGED_ACTION) {
                checkGPS()
            }
        }
    }

    /**
     * Assigned in onCreate; the null-safe calls cover the time before that.
     */
    private var shakeDetector: DeviceShakeDetector? = null

}
