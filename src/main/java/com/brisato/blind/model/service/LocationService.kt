/*
 * Runs as a foreground service that listens for GPS fixes and hands each one to a single
 * registered callback. A client binds, takes the service from LocationServiceBinder.getService and
 * calls startTracking. The first call creates the LocationManager and a LocationListener, and
 * later calls only replace the callback. The listener stores the latest fix in mLastLocation and
 * forwards it. stopTracking removes the notification, unregisters the listener through onDestroy
 * and drops the manager, so the next startTracking registers again.
 */
package com.brisato.blind.model.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import androidx.annotation.RequiresApi
import com.brisato.blind.R
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

class LocationService : Service() {
	private val binder = LocationServiceBinder()
	private val TAG = "BackgroundService"
	private var mLocationManager: LocationManager? = null
	/**
	 * These are the minimum time between updates in milliseconds and the minimum distance in
	 * meters, both passed to requestLocationUpdates.
	 */
	private val LOCATION_INTERVAL = 1000.toLong()
	private val LOCATION_DISTANCE = 1f
	private var mLastLocation: Location? = null
	private var mLocationListener : LocationListener? = null

	inner class LocationListener(provider: String) : android.location.LocationListener {

		init {
			// Seeds mLastLocation with an empty fix for the provider until the first real update
			// arrives.
			mLastLocation = Location(provider)
		}

		override fun onLocationChanged(location: Location) {
			mLastLocation = location
			// The callback is read on every fix, so replacing or nulling it in startTracking or
			// stopTracking takes effect from the next update.
			locationUpdateListener?.onLocationUpdate(location)
		}

		override fun onProviderDisabled(provider: String) {}

		override fun onProviderEnabled(provider: String) {}

		override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {}
	}

	inner class LocationServiceBinder : Binder() {
		fun getService(): LocationService {
			return this@LocationService
		}
	}

	interface ILocationUpdateListener {
		fun onLocationUpdate(location: Location)
	}

	private var locationUpdateListener: ILocationUpdateListener? = null

	/**
	 * Builds an ongoing notification at minimum priority and promotes the service to the
	 * foreground with it. On Android O and later a notification channel is created first.
	 */
	private fun startForeground() {
		val channelId =
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				createNotificationChannel("location_service", "LocationService")
			} else {
				// If earlier version channel ID is not used
				""
			}

		val notificationBuilder = NotificationCompat.Builder(this, channelId)
		notificationBuilder.setOngoing(true)
		notificationBuilder.setColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
		notificationBuilder.setSmallIcon(R.drawable.ic_nav_base_notification)
		notificationBuilder.setContentTitle("Location service is running")
		notificationBuilder.setPriority(NotificationCompat.PRIORITY_MIN)
		notificationBuilder.setCategory(Notification.CATEGORY_SERVICE)
		startForeground(101, notificationBuilder.build())
	}

	override fun onBind(intent: Intent): IBinder? {
		return binder
	}

	override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
		super.onStartCommand(intent, flags, startId)
		// Do not restart the service if it gets killed
		return START_NOT_STICKY
	}

	@RequiresApi(Build.VERSION_CODES.O)
	private fun createNotificationChannel(channelId: String, channelName: String): String {
		val chan = NotificationChannel(
			channelId, channelName, NotificationManager.IMPORTANCE_LOW
		)
		chan.lightColor = Color.BLUE
		chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
		val service = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
		service.createNotificationChannel(chan)
		return channelId
	}

	private fun initializeLocationManager() {
		if (mLocationManager == null) {
			mLocationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
		}
	}

	override fun onCreate() {
		// Runs once when the service is created, so the notification is shown before any tracking
		// starts.
		startForeground()
		Log.i(TAG, "onCreate")
	}

	override fun onDestroy() {
		super.onDestroy()
		if (mLocationManager != null) {
			try {
				// Any exception from unregistering is logged and ignored.
				mLocationManager!!.removeUpdates(mLocationListener!!)
			} catch (ex: Exception) {
				Log.i(TAG, "fail to remove location listners, ignore", ex)
			}

		}
	}

	fun startTracking(locationUpdateListener: ILocationUpdateListener? = null) {
		this.locationUpdateListener = locationUpdateListener
		// A manager that already exists means setup has run, so only the callback assigned above
		// changes.
		if (mLocationManager != null)
			return
		initializeLocationManager()
		mLocationListener = LocationListener(LocationManager.GPS_PROVIDER)
		try {
			mLocationManager?.requestLocationUpdates(
				LocationManager.GPS_PROVIDER,
				LOCATION_INTERVAL,
				LOCATION_DISTANCE,
				mLocationListener!!
			)
		} catch (ex: SecurityException) {
			// Failures such as a missing location permission are printed and swallowed.
			ex.printStackTrace()
		} catch (ex: IllegalArgumentException) {
			ex.printStackTrace()
		} catch (ex: Exception) {
			ex.printStackTrace()
		}
	}

	fun stopTracking() {
		locationUpdateListener = null
		stopForeground(true)
		// Called directly to unregister the listener; this call does not stop the service itself.
		onDestroy()
		// Clearing the manager lets the next startTracking pass its early return and register
		// again.
		mLocationManager = null
	}
}
