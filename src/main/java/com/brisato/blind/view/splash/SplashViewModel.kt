/*
 * Drives the splash screen: it puts the bundled language and taxi-service databases in place on
 * first run, fills the version label and the localized texts of the update prompt, and then checks
 * the two remote databases one after the other before opening ControlActivity. Control passes
 * through callbacks in a fixed chain: checkAndDownloadDb, then checkAndDownloadTaxiDb, then
 * forward, and every branch of each step, success or error, calls the next. Each download is
 * written to a temp file on the IO dispatcher and checked on the main thread. It is moved over the
 * live file only when its tables pass and its md5 differs. The firstRun flag in PrefManager is
 * shared by both steps and by the asset fallbacks.
 */
package com.brisato.blind.view.splash

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.brisato.blind.R
import com.brisato.blind.databinding.FragmentSplashBinding
import com.brisato.blind.model.data.Database
import com.brisato.blind.model.data.Error
import com.brisato.blind.model.database.DatabaseChecker
import com.brisato.blind.model.manager.DAO
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.util.copy
import com.brisato.blind.util.interfaces.IDAOCallback
import com.brisato.blind.util.localize
import com.brisato.blind.util.md5
import com.brisato.blind.util.move
import com.brisato.blind.util.writeResponseBodyToDisk
import com.brisato.blind.view.BaseViewModel
import com.brisato.blind.view.control.ControlActivity
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Holds the activity so it can read assets, resolve database paths and start activities, so it
 * must not outlive that activity.
 */
class SplashViewModel(val activity: AppCompatActivity) :
    BaseViewModel<FragmentSplashBinding>() {

    /**
     * Bound to the splash layout's version label and filled by uiUpdate.
     */
    val appVersion = ObservableField("")
    /**
     * Visibility of the update prompt; it starts as GONE and is shown only by
     * shouldShowUpdaterOverlay.
     */
    val appUpdateOverlay = ObservableInt(View.GONE)

    /**
     * Created lazily on the activity's main looper, so the delayed start in forward runs on the UI
     * thread.
     */
    private val handler: Handler by lazy {
        Handler(activity.mainLooper)
    }

    override fun initLayout(binding: FragmentSplashBinding) {
        // The bundled databases are in place before the first text is looked up
        preloadDatabases()
        uiUpdate(binding)
    }

    override fun refreshLayout(binding: FragmentSplashBinding) {
        uiUpdate(binding)
    }

    override fun onStop() {

    }

    /**
     * Runs on first layout and on every refresh, so localized texts follow the current language.
     */
    override fun uiUpdate(binding: FragmentSplashBinding) {
        val appVersionText = "2.0.7(272060110)"
        // Sets the field only when the text differs, so bound views are not notified again with
        // the same text.
        if (appVersionText != appVersion.get()) {
            appVersion.set(appVersionText)
        }
        binding.appUpdaterDescription.text = localize("general_update_description")
        binding.appUpdaterNowActionName.text = localize("general_update_now")
        binding.appUpdaterLaterActionName.text = localize("general_update_later")
        // The same localized strings serve as content descriptions, so screen readers speak the
        // visible text.
        binding.appUpdaterDescription.contentDescription = localize("general_update_description")
        binding.appUpdaterNowActionName.contentDescription = localize("general_update_now")
        binding.appUpdaterLaterActionName.contentDescription = localize("general_update_later")
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.app_updater_now_action -> {
                try {
                    // Tries the Play Store app through the market scheme first.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
                } catch (exception: Exception) {
                    // If no activity can handle the market URI, startActivity throws and the
                    // store's web page is opened instead.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
                }
            }
            R.id.app_updater_later_action -> {
                // Choosing later hides the prompt and continues into the database checks, so
                // startup still reaches forward.
                appUpdateOverlay.set(View.GONE)
                checkAndDownloadDb()
            }
        }
    }

    @Throws(IOException::class)
    fun preloadDatabases() {
        // Only on first run, so later launches keep databases already replaced by downloads.
        if (PrefManager.instance().firstRun) {
            // Copy language database from assets
            activity.assets.open("languageDb.sqlite3").copy(
                activity.getDatabasePath(
                    "languageDb.sqlite3"
                )
            )

            // Copy taxi database from assets
            activity.assets.open("taxi_services.sqlite3").copy(
                activity.getDatabasePath(
                    "taxi_services.sqlite3"
                )
            )
        }
    }

    /**
     * Decides between showing the update prompt and going straight to the database checks.
     */
    fun shouldShowUpdaterOverlay() {
        // The prompt is shown only when all three keys resolve to text other than the key itself.
        // If any one comes back as its own key, the prompt is skipped and the chain starts at
        // once.
        if (localize("general_update_description") != "general_update_description"
            && localize("general_update_now") != "general_update_now"
            && localize("general_update_later") != "general_update_later"
        ) {
            appUpdateOverlay.set(View.VISIBLE)
        } else {
            checkAndDownloadDb()
        }
    }

    /**
     * First step of the update chain; whatever happens, it ends by calling checkAndDownloadTaxiDb.
     */
    fun checkAndDownloadDb() {
        DAO.instance().getDatabaseVersion(object : IDAOCallback<Database> {
            override fun onObjectError(error: Error) {
                // When the version request fails, the bundled asset is copied if this is still the
                // first run, and the chain goes on.
                firstRunDatabaseErrorHandler()
                checkAndDownloadTaxiDb()
            }

            override fun onObjectReady(result: Database) {
                // Downloads only when the stored version is below the server's. For example, with
                // stored 3 and remote 5 it downloads; with both at 5 it goes straight to the taxi
                // check.
                if (PrefManager.instance().dbVersion < result.viaOptaNav.languageDatabase.version) {
                    // A stored version of -1 marks that no download has yet been accepted. For
                    // example, stored -1 and remote 5 gives initRun true.
                    val initRun = PrefManager.instance().dbVersion == -1
                    val version = result.viaOptaNav.languageDatabase.version
                    DAO.instance()
                        .fileDownload(
                            result.viaOptaNav.languageDatabase.url,
                            object : IDAOCallback<ResponseBody> {
                                override fun onObjectError(error: Error) {
                                    firstRunDatabaseErrorHandler()
                                    checkAndDownloadTaxiDb()
                                }

                                override fun onObjectReady(body: ResponseBody) {
                                    viewModelScope.launch {
                                        // Writing the body to disk is blocking file I/O, so it
                                        // runs on the IO dispatcher.
                                        withContext(Dispatchers.IO) {
                                            val ok = body.writeResponseBodyToDisk(
                                                "lang_db_temp.sqlite3"
                                            )
                                            // The checks, file move and preference writes run back
                                            // on the main thread.
                                            withContext(Dispatchers.Main) {
                                                // The temp file must be fully written and pass the
                                                // language table check before it can replace the
                                                // live database.
                                                if (ok && DatabaseChecker.instance()
                                                        .checkLanguageTables()
                                                ) {
                                                    // If the md5 of the download matches the live file,
                                                    // neither the file nor the stored version changes.
                                                    if (activity.getDatabasePath("lang_db_temp.sqlite3")
                                                            .md5() != activity.getDatabasePath(
                                                            "languageDb.sqlite3"
                                                        ).md5()
                                                    ) {
                                                        activity.getDatabasePath(
                                                            "lang_db_temp.sqlite3"
                                                        ).move(
                                                            activity.getDatabasePath(
                                                                "languageDb.sqlite3"
                                                            )
                                                        )
                                                        // The version is stored only after the move, so a
                                                        // failed check leaves the next launch downloading
                                                        // again.
                                                        PrefManager.instance().dbVersion =
                                                            version
                                                        PrefManager.instance().firstRun = false
                                                    }
                                                } else if (initRun) {
                                                    // A failed write or check on the very first download
                                                    // falls back to the bundled asset.
                                                    firstRunDatabaseErrorHandler()
                                                }
                                                // Reached on every branch of this callback, so the
                                                // taxi check always follows.
                                                checkAndDownloadTaxiDb()
                                            }
                                        }
                                    }
                                }
                            })
                } else {
                    checkAndDownloadTaxiDb()
                }
            }
        })
    }

    /**
     * Second step of the chain; on every path it ends in forward.
     */
    private fun checkAndDownloadTaxiDb() {
        DAO.instance().getTaxiServiceVersion(object : IDAOCallback<Database> {
            override fun onObjectError(error: Error) {
                firstRunTaxiDatabaseErrorHandler()
                forward()
            }

            override fun onObjectReady(result: Database) {
                // Same rule as the language step, against taxiDbVersion, where -1 marks no
                // accepted download.
                if (PrefManager.instance().taxiDbVersion < result.viaOptaNav.taxiServiceDatabase.version) {
                    val initRun = PrefManager.instance().taxiDbVersion == -1
                    val version = result.viaOptaNav.taxiServiceDatabase.version
                    DAO.instance()
                        .fileDownload(
                            result.viaOptaNav.taxiServiceDatabase.url,
                            object : IDAOCallback<ResponseBody> {
                                override fun onObjectError(error: Error) {
                                    firstRunTaxiDatabaseErrorHandler()
                                    forward()
                                }

                                override fun onObjectReady(body: ResponseBody) {
                                    viewModelScope.launch {
                                        withContext(Dispatchers.IO) {
                                            val ok = body.writeResponseBodyToDisk(
                                                "taxi_services_temp.sqlite3"
                                            )
                                            withContext(Dispatchers.Main) {
                                                // The temp file must be written and pass the taxi
                                                // table check before it replaces the live taxi
                                                // database.
                                                if (ok && DatabaseChecker.instance()
                                                        .checkTaxiTables()
                                                ) {
                                                    // A download identical to the live file by md5
                                                    // leaves both the file and taxiDbVersion unchanged.
                                                    if (activity.getDatabasePath("taxi_services_temp.sqlite3")
                                                            .md5() != activity.getDatabasePath(
                                                            "taxi_services.sqlite3"
                                                        ).md5()
                                                    ) {
                                                        activity.getDatabasePath(
                                                            "taxi_services_temp.sqlite3"
                                                        ).move(
                                                            activity.getDatabasePath(
                                                                "taxi_services.sqlite3"
                                                            )
                                                        )
                                                        PrefManager.instance().taxiDbVersion =
                                                            version
                                                        // Clears the flag shared with the language step, so
                                                        // neither asset fallback copies anything after this.
                                                        PrefManager.instance().firstRun = false
                                                    }
                                                } else if (initRun) {
                                                    firstRunTaxiDatabaseErrorHandler()
                                                }
                                                // Reached on every branch, so the app leaves the
                                                // splash whether or not the update succeeded.
                                                forward()
                                            }
                                        }
                                    }
                                }
                            })
                } else {
                    forward()
                }
            }
        })
    }

    private fun forward() {
        // Keeps the splash visible for 3000 ms. The deep-link action, data and extras of the
        // launching intent are passed on to ControlActivity.
        handler.postDelayed({
            activity.startActivity(Intent(activity, ControlActivity::class.java).apply {
                action = activity.intent.action
                data = activity.intent.data
                putExtras(activity.intent)
            })
            // Finishes the splash so back navigation from ControlActivity does not return to it.
            activity.finish()
        }, 3000)
    }

    /**
     * Clears firstRun before copying, so the asset is copied at most once. If the language step
     * fails on first run, this copy runs and clears the flag. A later taxi failure in the same
     * launch then skips its own copy.
     */
    private fun firstRunDatabaseErrorHandler() {
        if (PrefManager.instance().firstRun) {
            PrefManager.instance().firstRun = false
            activity.assets.open("languageDb.sqlite3").copy(
                activity.getDatabasePath(
                    "languageDb.sqlite3"
                )
            )
        }
    }

    /**
     * Taxi counterpart of the language fallback. It copies the bundled taxi database only while
     * firstRun is still set, which it is not if the language step already cleared it.
     */
    private fun firstRunTaxiDatabaseErrorHandler() {
        if (PrefManager.instance().firstRun) {
            PrefManager.instance().firstRun = false
            activity.assets.open("taxi_services.sqlite3").copy(
                activity.getDatabasePath(
                    "taxi_services.sqlite3"
                )
            )

        }
    }
}
