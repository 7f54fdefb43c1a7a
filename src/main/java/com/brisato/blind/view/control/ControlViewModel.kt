/*
 * Drives the host activity's toolbar, progress indicator and fragment switching: the layout binds
 * to the observable visibility and title fields, and toolbar clicks are routed to back, home or
 * settings. At start, forward() resolves the app language and asks the listener to reload the UI.
 * It then either shows the language picker or runs the location checks, shows the map and, if the
 * launch intent holds a view link, opens a route summary after a delay. handleDeeplinkIntent opens
 * a route summary from an intent's data, first confirming through a dialog when navigation is
 * ongoing. initLayout must run before onDestroy or coroutineContext, since it creates the job both
 * use.
 */
package com.brisato.blind.view.control

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.brisato.blind.R
import com.brisato.blind.databinding.ActivityControlBinding
import com.brisato.blind.model.analytics.AnalyticsHelper
import com.brisato.blind.model.database.LanguageDatabaseHelper
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.model.navi.NavigationHelper
import com.brisato.blind.model.navi.NavigationManager
import com.brisato.blind.util.LocaleHelper
import com.brisato.blind.util.enums.ToolbarAppearanceEnum
import com.brisato.blind.util.enums.UIActionEnum
import com.brisato.blind.util.interfaces.OnDialogClick
import com.brisato.blind.view.BaseViewModel
import com.brisato.blind.view.IViewModelListener
import com.brisato.blind.view.dialog.createDeeplinkDialog
import com.brisato.blind.view.langselect.LanguageSelectFragment
import com.brisato.blind.view.map.MapFragment
import com.brisato.blind.view.routenavigator.RouteNavigatorFragment
import com.brisato.blind.view.routesummary.RouteSummaryFragment
import com.brisato.blind.view.settings.SettingsFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import java.util.Locale

import kotlin.coroutines.CoroutineContext

class ControlViewModel(private val activity: ControlActivity, private val listener: IControlListener) : BaseViewModel<ActivityControlBinding>(), IViewModelListener, CoroutineScope {

    /**
     * Created in initLayout; reading it earlier, as onDestroy or coroutineContext would, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: Job

    val toolbarVisibility = ObservableInt(View.GONE)
    val backVisibility = ObservableInt(View.GONE)
    val homeVisibility = ObservableInt(View.GONE)
    val settingsVisibility = ObservableInt(View.GONE)
    val toolbarTitle = ObservableField<String>("")
    val progressVisibility = ObservableInt(View.GONE)
    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, and the
     * delayed fragment loads below run on that thread.
     */
    private val handler = Handler()

    override fun onStop() {
    }

    fun changeProgress(visibility: Int) {
        if (visibility != progressVisibility.get()) {
            progressVisibility.set(visibility)
        }
    }

    /**
     * CLEAR and HIDE reset all three buttons, but BACK, HOME and SETTINGS only switch their own
     * button on and leave the others as they were, so BACK after HOME shows both; apply CLEAR
     * first to show a single button.
     */
    fun changeToolbarAppearance(appearance: ToolbarAppearanceEnum) {
        when (appearance) {
            ToolbarAppearanceEnum.CLEAR -> {
                changeToolbarTitle("")
                toolbarVisibility.set(View.VISIBLE)
                backVisibility.set(View.GONE)
                homeVisibility.set(View.GONE)
                settingsVisibility.set(View.GONE)
            }
            ToolbarAppearanceEnum.HIDE -> {
                toolbarVisibility.set(View.GONE)
                backVisibility.set(View.GONE)
                homeVisibility.set(View.GONE)
                settingsVisibility.set(View.GONE)
            }
            ToolbarAppearanceEnum.BACK -> {
                toolbarVisibility.set(View.VISIBLE)
                backVisibility.set(View.VISIBLE)
            }
            ToolbarAppearanceEnum.HOME -> {
                toolbarVisibility.set(View.VISIBLE)
                homeVisibility.set(View.VISIBLE)
            }
            ToolbarAppearanceEnum.SETTINGS -> {
                toolbarVisibility.set(View.VISIBLE)
                settingsVisibility.set(View.VISIBLE)
            }
        }
    }

    fun changeToolbarTitle(title: String) {
        // !== compares references, so an equal string held in a different object is still set.
        if (title !== toolbarTitle.get()) {
            toolbarTitle.set(title)
        }
    }

    override fun initLayout(binding: ActivityControlBinding) {
        job = Job()
        uiUpdate(binding)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.toolbar_back -> {
                activity.onBackPressed()
            }
            R.id.toolbar_home -> {
                AnalyticsHelper.firebaseCustomEvent("homeButton")
                // The home press is first offered to a RouteNavigatorFragment; for any other
                // fragment, or when onHomePressed returns false, handled is false and the app
                // resets to a fresh map with the back stack and navigation helper cleared.
                var handled = (activity.currectFragment as? RouteNavigatorFragment)?.onHomePressed()
                                ?: false
                if (!handled) {
                    NavigationHelper.instance().clear()
                    activity.clearBackStack()
                    activity.loadFragment(MapFragment.newInstance(), false)
                }
            }
            R.id.toolbar_settings -> {
                activity.loadFragment(SettingsFragment.newInstance())
            }
        }
    }

    override fun refreshLayout(binding: ActivityControlBinding) {
        uiUpdate(binding)

    }

    override fun uiUpdate(binding: ActivityControlBinding) {
        with(binding) {
            // Labels are looked up by key in the language database, so calling this again from
            // refreshLayout picks up a changed language.
            toolbarBack.contentDescription = LanguageDatabaseHelper.getInstance().getString("general_back_button")
            toolbarSettings.contentDescription = LanguageDatabaseHelper.getInstance().getString("cenrralFlow_settings_title")
            toolbarHome.contentDescription = LanguageDatabaseHelper.getInstance().getString("general_home_name")
        }
    }

    override fun onUIAction(action: Any, data: Any?) {
    }

    /**
     * Returns true only for an ACTION_VIEW intent whose data string is non-empty; a null intent or
     * missing data gives false.
     */
    fun checkIntentForDeeplink(intent: Intent?): Boolean {
        var path: String? = null
        var hasDeepLink = false

        val hasDeepLinkSchemeAction = (intent?.action == Intent.ACTION_VIEW)
        if (hasDeepLinkSchemeAction) {
            path = intent?.data?.toString()
            if (!path.isNullOrEmpty()) {

                hasDeepLink = true
            }
        }

        return hasDeepLink
    }

    fun handleDeeplinkIntent(intent: Intent) {
        // With navigation ongoing, the dialog's click ends it and resets to the map, then after
        // 1500 ms shows progress and loads the summary; intent.data must be non-null in both
        // branches or !! throws, which is what checkIntentForDeeplink tests.
        if (NavigationManager.instance().hasOngoingNavigation) {
            createDeeplinkDialog(activity, object : OnDialogClick {
                override fun onClick(which: Int, dialog: Dialog) {
                    NavigationManager.instance().endNavigation()
                    activity.clearBackStack()
                    activity.loadFragment(MapFragment.newInstance(), false)
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            activity.showProgress()
                            activity.loadFragment(RouteSummaryFragment.newInstance(intent.data!!.toString()))
                        }
                    }, 1500)
                }
            }).show()
        } else {
            activity.showProgress()
            activity.loadFragment(RouteSummaryFragment.newInstance(intent.data!!.toString()))
        }
    }

    /**
     * A languageId of -1 means none is stored. Example: device locale en_US becomes en-US and is
     * matched to a shortName ignoring case; failing that, the first language whose shortName
     * appears inside it, such as en in en-US, is chosen. Both match branches only store the id and
     * return without calling LocaleHelper.setLocale.
     */
    private fun setAppLocale(){
        var languageId = PrefManager.instance().languageId
        if (languageId==-1){
            var deviceLang = Locale.getDefault().toString()
            deviceLang = deviceLang.replace("_","-")//modify for other - regions
            val availableLanguages = LanguageDatabaseHelper.getInstance().getAvailableLanguages()

            //check exact locale with langData.shortName
            val exactLocale = availableLanguages.firstOrNull { it.shortName.equals(deviceLang,true) }
            exactLocale?.let {
                PrefManager.instance().languageId = it.id
                return@setAppLocale
            }

            //check contains
            val containingLocale = availableLanguages.firstOrNull { deviceLang.contains(it.shortName,true) }
            containingLocale?.let {
                PrefManager.instance().languageId = it.id
                return@setAppLocale
            }


            // Reached only when no available language matches the device locale.
            PrefManager.instance().languageId = 1//1==english
            LocaleHelper.setLocale(activity, "en")
        } else {
            //check language in case something happen with database
            val language = LanguageDatabaseHelper.getInstance().getAvailableLanguages().firstOrNull { it.id == PrefManager.instance().languageId } ?: return@setAppLocale
            LocaleHelper.setLocale(activity, language.shortName)
        }


    }

    /**
     * The locale is resolved before RELOAD_UI so the reloaded strings use it.
     */
    fun forward() {
        setAppLocale()
        listener.onUIAction(UIActionEnum.RELOAD_UI)

        // When initSteps is false, only the language picker is loaded, with no location checks or
        // deep link handling.
        if (PrefManager.instance().initSteps) {
            activity.checkGPS()
            activity.checkLocationPermission()
            activity.checkInitLocation()
            activity.loadFragment(MapFragment.newInstance(), false)
            if (checkIntentForDeeplink(activity.intent)) {
                // Progress shows at once, while the summary loads 1500 ms after the map fragment;
                // data is re-read from activity.intent at that moment.
                activity.showProgress()
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        activity.loadFragment(RouteSummaryFragment.newInstance(activity.intent.data!!.toString()))
                    }

                }, 1500)


            }

        } else {
            activity.loadFragment(LanguageSelectFragment.newInstance(), false)
        }
    }

    fun onDestroy() {
        // Cancelling the job ends every coroutine launched in this scope.
        job.cancel()
    }

    /**
     * Coroutines from this scope run on the main thread and are bound to job, so cancelling it
     * stops them all.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    interface IControlListener : IViewModelListener {

    }
}
