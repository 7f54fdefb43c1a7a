/*
 * Drives a settings screen that lists one kind of choice, chosen by type, and stores the user's
 * pick. It builds the adapter with itself as row listener, so taps return to the on…Select
 * methods. Each of these saves the value, reloads the same list so check marks follow the stored
 * setting, and asks the host to refresh through RELOAD_UI. Choosing a language also switches the
 * locale, updates text-to-speech and may recreate the activity.
 */
package com.brisato.blind.view.settings.lists

import androidx.recyclerview.widget.LinearLayoutManager
import com.brisato.blind.databinding.FragmentSettingsListBinding
import com.brisato.blind.model.data.AlertFrequency
import com.brisato.blind.model.data.Language
import com.brisato.blind.model.data.MetricSystem
import com.brisato.blind.model.database.LanguageDatabaseHelper
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.model.tts.TTS
import com.brisato.blind.util.LocaleHelper
import com.brisato.blind.util.MetricUtils
import com.brisato.blind.util.enums.SettingsEnum
import com.brisato.blind.util.enums.UIActionEnum
import com.brisato.blind.util.enums.UnitSystemEnum
import com.brisato.blind.util.localize
import com.brisato.blind.view.BaseViewModel
import com.brisato.blind.view.IViewModelListener
import com.brisato.blind.view.control.ControlActivity

class SettingsListViewModel(
    val activity: ControlActivity,
    val type: SettingsEnum,
    val listener: ISettingsListListener
) : BaseViewModel<FragmentSettingsListBinding>(), SettingsListAdapter.ISettingsListAdapterListener {

    interface ISettingsListListener : IViewModelListener

    /**
     * Passing this makes the view model both the list's data source and its tap handler.
     */
    val adapter = SettingsListAdapter(activity, type, this)

    /**
     * uiUpdate already sends RELOAD_UI, so the host gets it once before the list is filled and
     * once after.
     */
    override fun initLayout(binding: FragmentSettingsListBinding) {
        uiUpdate(binding)

        binding.settingsListRecyclerview.layoutManager = LinearLayoutManager(activity)
        binding.settingsListRecyclerview.adapter = adapter

        when (type) {
            SettingsEnum.LANGUAGE -> adapter.load(ArrayList(LanguageDatabaseHelper.getInstance().getLanguages()))
            SettingsEnum.ALERT_FREQUENCY -> {
                val minutes = localize("settings_alert_option_minute")
                val seconds = localize("settings_alert_option_second")
                // Labels come from localized templates with {x} replaced by the count; values are
                // milliseconds, e.g. 5 minutes gives 5 × 60000 = 300000.
                val freqs = arrayListOf<Any>(AlertFrequency(seconds.replace("{x}", "15"), 15000L),
                    AlertFrequency(seconds.replace("{x}", "30"), 30000L),
                    AlertFrequency(minutes.replace("{x}", "1"), 60000L),
                    AlertFrequency(minutes.replace("{x}", "5"), 300000L),
                    AlertFrequency(minutes.replace("{x}", "10"), 600000L),
                    AlertFrequency(minutes.replace("{x}", "15"), 900000L))
                adapter.load(freqs)
            }
            SettingsEnum.UNIT -> {
                val metrics = arrayListOf<Any>(MetricSystem(localize("settings_units_unit_metric_name"), UnitSystemEnum.METRIC),
                    MetricSystem(localize("settings_units_unit_imperial_name"), UnitSystemEnum.IMPERIAL))
                adapter.load(metrics)
            }
        }

        listener.onUIAction(UIActionEnum.RELOAD_UI)
    }

    override fun refreshLayout(binding: FragmentSettingsListBinding) {
        uiUpdate(binding)
    }

    override fun onStop() {
    }

    override fun uiUpdate(binding: FragmentSettingsListBinding) {
        listener.onUIAction(UIActionEnum.RELOAD_UI)
    }

    override fun onAlertFrequencySelect(alertFrequency: AlertFrequency) {
        // Stored before reloading so each rebound row compares against the new value.
        PrefManager.instance().alertFrequency = alertFrequency.value
        val minutes = localize("settings_alert_option_minute")
        val seconds = localize("settings_alert_option_second")
        // Same list as in initLayout; change both together or the options differ after a tap.
        val freqs = arrayListOf<Any>(AlertFrequency(seconds.replace("{x}", "15"), 15000L),
            AlertFrequency(seconds.replace("{x}", "30"), 30000L),
            AlertFrequency(minutes.replace("{x}", "1"), 60000L),
            AlertFrequency(minutes.replace("{x}", "5"), 300000L),
            AlertFrequency(minutes.replace("{x}", "10"), 600000L),
            AlertFrequency(minutes.replace("{x}", "15"), 900000L))
        adapter.load(freqs)
        listener.onUIAction(UIActionEnum.RELOAD_UI)
    }

    override fun onLanguageSelected(language: Language) {
        // Compares the id stored before this pick: at 5, the activity is recreated whenever the
        // new language is found; otherwise only for the check below.
        if (PrefManager.instance().languageId == 5) {
            // The lookup reads the id back from PrefManager, so it is written first; if no
            // available language matches, the id stays changed while table, short name and locale
            // keep their old values.
            PrefManager.instance().languageId = language.id
            val newLang = LanguageDatabaseHelper.getInstance().getAvailableLanguages().find { it.id == PrefManager.instance().languageId }
            if (newLang != null) {
                PrefManager.instance().languageTable = newLang.tableName
                PrefManager.instance().language = newLang.shortName
                // Locale codes use underscores, so a short name like "pt-BR" becomes "pt_BR".
                LocaleHelper.setLocale(activity, newLang.shortName.replace("-", "_"))
                activity.recreate()
            }
        } else {
            PrefManager.instance().languageId = language.id
            val newLang = LanguageDatabaseHelper.getInstance().getAvailableLanguages().find { it.id == PrefManager.instance().languageId }
            if (newLang != null) {
                PrefManager.instance().languageTable = newLang.tableName
                PrefManager.instance().language = newLang.shortName
                LocaleHelper.setLocale(activity, newLang.shortName.replace("-", "_"))
                // Recreates only for short names containing "ar"; other languages keep the
                // activity and rely on the reloads below.
                if (newLang.shortName.contains("ar") || newLang.shortName.contains("ar-") || newLang.shortName.contains("ar_")) {
                    activity.recreate()
                }
            }
        }

        // Runs in both branches, even after recreate() was requested, so speech, list, host UI and
        // action buttons follow the new language.
        TTS.instance().changeLanguage()
        adapter.load(ArrayList(LanguageDatabaseHelper.getInstance().getLanguages()))
        listener.onUIAction(UIActionEnum.RELOAD_UI)
        activity.reloadActionButtons()
    }

    override fun onUIAction(action: Any, value: Any?) {
    }

    override fun onUnitSystemSelect(metricSystem: MetricSystem) {
        // Saved through MetricUtils, the same source UnitVH reads for its check mark.
        MetricUtils.setUnitSystem(metricSystem.value)
        val metrics = arrayListOf<Any>(MetricSystem(localize("settings_units_unit_metric_name"), UnitSystemEnum.METRIC),
            MetricSystem(localize("settings_units_unit_imperial_name"), UnitSystemEnum.IMPERIAL))
        adapter.load(metrics)
        listener.onUIAction(UIActionEnum.RELOAD_UI)
    }
}
