/*
 * Backs the settings screen: uiUpdate copies the stored preferences from PrefManager into
 * observable fields, label text and accessibility descriptions, and runs on both the first layout
 * and each refresh. onClick either opens a list or terms fragment, or flips one of four switches.
 * After a flip, saveOnExit writes those four switches back to PrefManager and then sends one
 * analytics event per setting, reading each value back from PrefManager. The around-me slider
 * writes its preference directly on every change, so saveOnExit only reports that value and never
 * stores it.
 */
package com.brisato.blind.view.settings

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.brisato.blind.R
import com.brisato.blind.databinding.FragmentSettingsBinding
import com.brisato.blind.model.analytics.AnalyticsHelper
import com.brisato.blind.model.database.LanguageDatabaseHelper
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.util.MetricUtils
import com.brisato.blind.util.ModuleUtils
import com.brisato.blind.util.enums.SettingsEnum
import com.brisato.blind.util.enums.TermsEnum
import com.brisato.blind.util.enums.UIActionEnum
import com.brisato.blind.util.localize
import com.brisato.blind.view.BaseViewModel
import com.brisato.blind.view.IViewModelListener
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.settings.lists.SettingsListFragment
import com.brisato.blind.view.terms.TermsFragment

/**
 * The listener receives RELOAD_UI after each switch toggle, and the activity is used for fragment
 * navigation and the toolbar title.
 */
class SettingsViewModel(
    val activity: ControlActivity,
    val listener: ISettingsListener
) : BaseViewModel<FragmentSettingsBinding>() {

    /**
     * These start true, but uiUpdate overwrites them from PrefManager, so the defaults only hold
     * until the first layout pass.
     */
    var vibrationSwitch: ObservableBoolean = ObservableBoolean(true)
    var notificationSwitch: ObservableBoolean = ObservableBoolean(true)
    var junctionSwitch: ObservableBoolean = ObservableBoolean(true)
    var recalculationSwitch: ObservableBoolean = ObservableBoolean(true)
    var deductiveSearchSwitch: ObservableBoolean = ObservableBoolean(true)

    /**
     * Stays empty if no stored language id matches, because uiUpdate only sets it when a match is
     * found.
     */
    val selectedLanguage = ObservableField<String>("")
    /**
     * uiUpdate replaces this placeholder with a localized label built from the stored frequency.
     */
    val selectedAlertFrequency = ObservableField<String>("Every 1 min")
    val selectedUnit = ObservableField<String>("Metric")

    /**
     * Returns the localized enabled or disabled label.
     */
    private fun toText(value: Boolean): String {
        // The result is appended to each switch row's content description, so a screen reader
        // hears the setting's current state.
        val resource = if (value) {
            "accessibility_enabled"
        } else {
            "accessibility_disabled"
        }
        return localize(resource)
    }


    /**
     * First layout and refresh both rebuild everything through uiUpdate, so a change there applies
     * to both.
     */
    override fun initLayout(binding: FragmentSettingsBinding) {
        uiUpdate(binding)
    }

    override fun refreshLayout(binding: FragmentSettingsBinding) {
        uiUpdate(binding)
    }

    /**
     * Nothing is saved here; switch values are persisted on each toggle in onClick.
     */
    override fun onStop() {
    }


    /**
     * Navigation ids load a fragment and return early. Switch ids evaluate to the matching
     * ObservableBoolean. Any other id gives null, so the safe-call block below is skipped.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.settings_language_action -> {
                activity.loadFragment(SettingsListFragment.newInstance(SettingsEnum.LANGUAGE))
                return
            }

            R.id.settings_alert_frequency_action -> {
                activity.loadFragment(SettingsListFragment.newInstance(SettingsEnum.ALERT_FREQUENCY))
                return
            }

            R.id.settings_units_action -> {
                activity.loadFragment(SettingsListFragment.newInstance(SettingsEnum.UNIT))
                return
            }

            R.id.settings_terms_action -> {
                activity.loadFragment(TermsFragment.newInstance(TermsEnum.SETTINGS))
                return
            }

            R.id.settings_vibration_on_direction_action -> vibrationSwitch
            R.id.settings_notification_on_direction_action -> notificationSwitch
            R.id.settings_route_recalculation_action -> recalculationSwitch
            R.id.settings_junction_announcement_action -> junctionSwitch
            else -> null
        }?.apply {
            set(!get())
            // Persists all four switches, not only the one just flipped, and also resends every
            // analytics event, including those for settings that did not change.
            saveOnExit()

            // Asks the listener to reload the UI, then announces the clicked view's content
            // description for accessibility.
            listener.onUIAction(UIActionEnum.RELOAD_UI)
            view.announceForAccessibility(view.contentDescription)

        }
    }

    /**
     * The four switch values must be written before the events below, because each event reads its
     * value back from PrefManager. Language, frequency, units and distance come from PrefManager
     * values set elsewhere.
     */
    fun saveOnExit() {
        PrefManager.instance().vibrationOnNavigation = vibrationSwitch.get()
        PrefManager.instance().notificationOnDirection = notificationSwitch.get()
        PrefManager.instance().junctionAnnouncement = junctionSwitch.get()
        PrefManager.instance().automaticRouteRecalculation = recalculationSwitch.get()

        /** Custom Events **/
        val language = LanguageDatabaseHelper.getInstance().getLanguages().find { it.id == PrefManager.instance().languageId }
        val paramsLanguage = Bundle()
        // If no language matches the stored id, a null name is put into the bundle.
        paramsLanguage.putString("language",language?.name)
        AnalyticsHelper.firebaseCustomEvent("setLanguage",paramsLanguage)

        val paramsAlertFrequency = Bundle()
        // Converts the frequency from milliseconds to whole seconds, for example 90000 becomes 90.
        paramsAlertFrequency.putInt("value",(PrefManager.instance().alertFrequency/1000).toInt())
        AnalyticsHelper.firebaseCustomEvent("setAlertFrequency",paramsAlertFrequency)

        val paramsUnits = Bundle()
        // A units value of 0 means metric, and any other value is reported as imperial.
        paramsUnits.putString("type", if (PrefManager.instance().units==0) "metric" else "imperial")
        AnalyticsHelper.firebaseCustomEvent("setUnits",paramsUnits)


        val paramsSetVibration = Bundle()
        paramsSetVibration.putBoolean("isOn",PrefManager.instance().vibrationOnNavigation)
        AnalyticsHelper.firebaseCustomEvent("setVibration",paramsSetVibration)

        val paramsSetDirection = Bundle()
        paramsSetDirection.putBoolean("isOn",PrefManager.instance().notificationOnDirection)
        AnalyticsHelper.firebaseCustomEvent("setTurnNotification",paramsSetDirection)

        val paramsJunctionAnnouncement = Bundle()
        paramsJunctionAnnouncement.putBoolean("isOn",PrefManager.instance().junctionAnnouncement)
        AnalyticsHelper.firebaseCustomEvent("setJunctionAnnouncement",paramsJunctionAnnouncement)

        val paramsAutoRouteRecalculationSet= Bundle()
        paramsAutoRouteRecalculationSet.putBoolean("isOn",PrefManager.instance().automaticRouteRecalculation)
        AnalyticsHelper.firebaseCustomEvent("setAutoRouteRecalculation",paramsAutoRouteRecalculationSet)


        // Imperial units report the distance converted from kilometres to miles
        val paramsAroundMeSet= Bundle()
        // The stored distance is zero-based slider progress, so 1 is added. For example, progress
        // 4 gives 5.0 in metric, or 5 / 1.609344 ≈ 3.107 in imperial.
        paramsAroundMeSet.putDouble("distance",if (PrefManager.instance().units==0) ((PrefManager.instance().aroundMeDistance+1)).toDouble() else ((PrefManager.instance().aroundMeDistance+1.0)/1.609344))
        AnalyticsHelper.firebaseCustomEvent("setAroundMeDistance",paramsAroundMeSet)

    }


    override fun uiUpdate(binding: FragmentSettingsBinding) {

        // Hides the around-me distance row entirely when that module is unavailable.
        if(!ModuleUtils.isAroundMeAvailable())
            binding.settingsAroundMeDistanceFilterAction.visibility=View.GONE
        else
            binding.settingsAroundMeDistanceFilterAction.visibility=View.VISIBLE

        // Looks up the stored language id, and leaves the previous label in place when nothing
        // matches.
        val language = LanguageDatabaseHelper.getInstance().getLanguages().firstOrNull { it.id == PrefManager.instance().languageId }
        if (language != null) {
            selectedLanguage.set(language.name)
        }

        // Resyncs the switches from the stored values, which undoes any in-memory change that has
        // not been saved.
        vibrationSwitch.set(PrefManager.instance().vibrationOnNavigation)
        notificationSwitch.set(PrefManager.instance().notificationOnDirection)
        junctionSwitch.set(PrefManager.instance().junctionAnnouncement)
        recalculationSwitch.set(PrefManager.instance().automaticRouteRecalculation)

        activity.changeToolbarTitle(localize("cenrralFlow_settings_title"))
        binding.settingsLanguageName.text = localize("settings_select_language")
        binding.settingsAlertFrequencyName.text = localize("settings_alert_frequency_name")
        binding.settingsUnitsName.text = localize("settings_units_name")
        binding.settingsVibrationOnDirectionName.text = localize("settings_vibration_on_turn_name")
        binding.settingsNotificationOnDirectionName.text = localize("settings_notification_on_direction_name")
        binding.settingsJunctionAnnouncementName.text = localize("settings_junction_announcement_name")
        binding.settingsRouteRecalculationName.text = localize("settings_automatioc_recalculation_name")
        binding.settingsAroundMeDistanceFilterName.text = localize("settings_around_me_distance_name")

        // The label is {x} replaced by progress + 1, plus the unit name with its "{x} " prefix
        // removed. For example, progress 2 shows 3 followed by that unit name.
        val selectedDistance=localize("settings_slider_value").replace("{x}", (PrefManager.instance().aroundMeDistance +1).toString())+" "+MetricUtils.getSystemLong().replace("{x} ","")
        binding.settingsAroundMeDistanceFilterSelectedName.text = selectedDistance
        binding.settingsTermsName.text = localize("welcomeFlow_termsAndConditions_title")

        val currentFreq = PrefManager.instance().alertFrequency
        // Values under one minute show as seconds, and the rest as whole minutes with truncation.
        // For example, 45000 shows 45 seconds and 90000 shows 1 minute.
        val formattedFreq = if (currentFreq < 60000L)
            localize("settings_alert_option_second").replace("{x}",(currentFreq/1000).toString())
        else
            localize("settings_alert_option_minute").replace("{x}",(currentFreq / 60000).toString())

        selectedAlertFrequency.set(formattedFreq)
        selectedUnit.set(MetricUtils.getUnitSystemName())

        // Each row reads as "name, value", so a screen reader hears the label and the current
        // choice together.
        binding.settingsLanguageAction.contentDescription = "${localize("settings_select_language")}, ${selectedLanguage.get()}"
        binding.settingsAlertFrequencyAction.contentDescription = "${localize("settings_alert_frequency_name")}, ${selectedAlertFrequency.get()}"
        binding.settingsUnitsAction.contentDescription = "${localize("settings_units_name")}, ${selectedUnit.get()}"
        binding.settingsVibrationOnDirectionAction.contentDescription = "${localize("settings_vibration_on_turn_name")}, ${toText(vibrationSwitch.get())}"
        binding.settingsNotificationOnDirectionAction.contentDescription = "${localize("settings_notification_on_direction_name")}, ${toText(notificationSwitch.get())}"
        binding.settingsJunctionAnnouncementAction.contentDescription = "${localize("settings_junction_announcement_name")}, ${toText(junctionSwitch.get())}"
        binding.settingsRouteRecalculationAction.contentDescription = "${localize("settings_automatioc_recalculation_name")}, ${toText(recalculationSwitch.get())}"
        binding.settingsAroundMeDistanceFilterName.contentDescription = localize("settings_around_me_distance_name")
        binding.settingsAroundMeDistanceFilterSelectedName.contentDescription=selectedDistance
        binding.settingsTermsName.contentDescription = localize("welcomeFlow_termsAndConditions_title")

        // The switches get empty descriptions, and their row action views carry the name and state
        // set above.
        binding.vibrationOnDirectionSwitch.contentDescription=""
        binding.notificationOnDirectionSwitch.contentDescription=""
        binding.junctionAnnouncementSwitch.contentDescription=""
        binding.routeRecalculationSwitch.contentDescription=""

        // The slider position is the zero-based stored distance, shown to the user as one more.
        binding.settingsAroundMeDistanceFilter.progress= PrefManager.instance().aroundMeDistance

        // A new listener replaces the old one on each uiUpdate. Every change is saved at once, and
        // the label, description and spoken announcement are rebuilt with the same progress + 1
        // formula.
        binding.settingsAroundMeDistanceFilter.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                PrefManager.instance().aroundMeDistance=progress
                val distanceText=localize("settings_slider_value").replace("{x}", (PrefManager.instance().aroundMeDistance +1).toString())+" "+MetricUtils.getSystemLong().replace("{x} ","")
                binding.settingsAroundMeDistanceFilterSelectedName.text=distanceText
                binding.settingsAroundMeDistanceFilterSelectedName.contentDescription=distanceText
                seekBar?.announceForAccessibility(distanceText)
            }

            // No work is needed when dragging starts or stops, since each progress change is
            // already saved.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
    }

    /**
     * Adds nothing to IViewModelListener; onClick only uses onUIAction with RELOAD_UI.
     */
    interface ISettingsListener : IViewModelListener
}
