/*
 * Runs a language-selection screen: it places a dropdown list just below the selector, fills it
 * through LangAdapter, and handles each pick by saving the language in PrefManager, switching the
 * locale and TTS, and sometimes recreating the activity. load() chooses the starting language
 * (stored id, else device locale, else a fallback) and passes it through onLangSelected, so
 * startup and user picks share one persistence path. Data binding observes languageListVisibility
 * and selectedLanguage. onClick toggles the list and, on accept, logs an analytics event and opens
 * the terms screen.
 */
package com.brisato.blind.view.langselect

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.RelativeLayout

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.brisato.blind.R
import com.brisato.blind.databinding.FragmentLangSelectBinding
import com.brisato.blind.model.analytics.AnalyticsHelper
import com.brisato.blind.model.data.Language
import com.brisato.blind.model.database.LanguageDatabaseHelper
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.model.tts.TTS
import com.brisato.blind.util.toSp
import com.brisato.blind.util.LocaleHelper
import com.brisato.blind.util.localize
import com.brisato.blind.util.enums.TermsEnum
import com.brisato.blind.util.enums.UIActionEnum
import com.brisato.blind.view.BaseViewModel
import com.brisato.blind.view.IViewModelListener
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.terms.TermsFragment

import java.util.ArrayList
import java.util.Locale

/**
 * Implements ILanguageListener so the adapter's rows can call back into onLangSelected.
 */
class LanguageSelectViewModel(private val activity: ControlActivity, private val listener: ILanguageSelectListener) : BaseViewModel<FragmentLangSelectBinding>(), LanguageViewModel.ILanguageListener {
    interface ILanguageSelectListener : IViewModelListener

    /**
     * Databinding Observables
     */
    val selectedLanguage = ObservableField<String>("")
    val languageListVisibility = ObservableInt(View.GONE)
    private val adapter: LangAdapter = LangAdapter(activity, this)

    override fun initLayout(binding: FragmentLangSelectBinding) {
        // Posted so it runs after layout; before that the container's height and screen position
        // would both read 0.
        binding.langSelectContainer.post {
            val location = IntArray(2)
            binding.langSelectContainer.getLocationOnScreen(location)

            val moveBy = activity.resources.getDimensionPixelSize(R.dimen.dp20)

            val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            // The top margin is the selector's screen y plus its height minus 20dp, so the list
            // overlaps the selector's bottom edge; e.g. y=300, height=100 and moveBy=40 px give a
            // top margin of 360 px.
            layoutParams.setMargins(0, location[1] + binding.langSelectContainer.height - moveBy, 0, moveBy)

            binding.languageListContainer.layoutParams = layoutParams
        }

        val layoutManager = LinearLayoutManager(activity)
        val dividerItemDecoration = DividerItemDecoration(binding.languageListRecyclerview.context, layoutManager.orientation)
        binding.languageListRecyclerview.layoutManager = layoutManager
        binding.languageListRecyclerview.addItemDecoration(dividerItemDecoration)
        binding.languageListRecyclerview.adapter = adapter

        // Copies the measured label height and text size into the adapter so list rows match the
        // instruction label, again after layout.
        binding.selectLanguageName.post {
            adapter.itemHeight = binding.selectLanguageName.height
            adapter.textSize = binding.selectLanguageName.textSize.toSp(activity)
        }

        uiUpdate(binding)
    }

    override fun refreshLayout(binding: FragmentLangSelectBinding) {
        uiUpdate(binding)
    }

    override fun uiUpdate(binding: FragmentLangSelectBinding) {
        binding.run {
            setTtsUI(selectLanguageName, "welcomeFlow_selectLanguage_instructionLabel")
            setTtsUI(languageAcceptName, "general_accept_button")
            setTtsAccessibility(languageAcceptContainer, "general_accept_button")
        }
    }

    // A label's text and what a screen reader says for it
    private fun setTtsUI(view: TextView, key: String) {
        view.text = localize(key)
        view.contentDescription = localize(key)
    }

    // What a screen reader says for a view that shows no text of its own
    private fun setTtsAccessibility(view: View, key: String) {
        view.contentDescription = localize(key)
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.lang_select_container -> {
                // Toggles the language list
                if (languageListVisibility.get() == View.GONE) languageListVisibility.set(View.VISIBLE)
                else languageListVisibility.set(View.GONE)
            }

            R.id.language_list_overlay_container -> languageListVisibility.set(View.GONE)

            R.id.language_accept_container -> {
                val data = Bundle()
                // Yields null when no language matches the stored id, and then a null name goes
                // into the event.
                val selected: Language? =
                    LanguageDatabaseHelper.getInstance().getLanguages().firstOrNull { it.id == PrefManager.instance().languageId }
                data.putString("language", selected?.name)
                AnalyticsHelper.firebaseCustomEvent("setLanguage", data)
                activity.loadFragment(TermsFragment.newInstance(TermsEnum.INIT))
            }
        }
    }

    override fun onLangSelected(language: Language) {
        adapter.onLangSelected(language)

        languageListVisibility.set(View.GONE)

        // Only a change of language recreates the activity; load() selects the stored one again.
        val changed = PrefManager.instance().languageId != language.id

        // When the stored id is 5, any change recreates the activity; otherwise only a change to a
        // language whose short name contains "ar" does.
        if (PrefManager.instance().languageId == 5) {
            // Stored before the lookup so the lookup finds the new id; if that id is not among the
            // available languages, the table, short name and locale stay as they were.
            PrefManager.instance().languageId = language.id
            LanguageDatabaseHelper.getInstance().getAvailableLanguages()
                .firstOrNull { it.id == PrefManager.instance().languageId }?.also { language ->

                PrefManager.instance().languageTable = language.tableName
                PrefManager.instance().language = language.shortName
                // Turns dashes into underscores for the locale tag, e.g. "pt-BR" becomes "pt_BR".
                LocaleHelper.setLocale(activity, language.shortName.replace("-", "_"))
                if (changed) activity.recreate()
            }
        } else {
            PrefManager.instance().languageId = language.id
            LanguageDatabaseHelper.getInstance().getAvailableLanguages()
                .firstOrNull { it.id == PrefManager.instance().languageId }?.also { language ->

                PrefManager.instance().languageTable = language.tableName
                PrefManager.instance().language = language.shortName
                LocaleHelper.setLocale(activity, language.shortName.replace("-", "_"))

                if (changed && (language.shortName.contains("ar") || language.shortName.contains("ar-") || language.shortName.contains("ar_"))) {
                    activity.recreate()
                }
            }
        }

        // Runs on every pick, even a repeat of the current language, after the preferences have
        // been written.
        TTS.instance().changeLanguage()

        // Reloads the adapter from the full language list rather than the available one, then
        // shows the picked language's name if it is in that list.
        val languages = ArrayList(LanguageDatabaseHelper.getInstance().getLanguages())
        adapter.load(languages)

        languages.firstOrNull { it.id == language.id }?.also { language ->
            selectedLanguage.set(language.name)
        }

        // Asks the host to redraw, so localized labels follow the new language.
        listener.onUIAction(UIActionEnum.RELOAD_UI)
    }

    fun load() {
        val languages = LanguageDatabaseHelper.getInstance().getLanguages()

        val selected: Language
        // -1 means nothing has been stored yet. A stored id missing from the list falls back to
        // the last language, and an empty list makes last() throw.
        if (PrefManager.instance().languageId != -1) {
            selected = languages.firstOrNull { it.id == PrefManager.instance().languageId }
                ?: languages.last()
        } else {
            // E.g. Locale en_US becomes "en-US". An exact case-insensitive match wins; failing
            // that, any available short name contained in it, such as "en", is used.
            val currentLocaleShortName = Locale.getDefault().toString().replace("_", "-")

            val available = LanguageDatabaseHelper.getInstance().getAvailableLanguages()
            selected =
                available
                    .firstOrNull { it.shortName.equals(currentLocaleShortName, true) }?.also {
                        PrefManager.instance().languageId = it.id
                    }
                    ?: available.firstOrNull { currentLocaleShortName.contains(it.shortName, true) }
                        ?.also { PrefManager.instance().languageId = it.id }
                    ?: run {
                        // The fallback stores id 1 but selects the last language, which need not
                        // have id 1.
                        PrefManager.instance().languageId = 1
                        languages.last()
                    }
        }

        // In the two locale-match branches the stored id already equals selected's id, so changed
        // is false and no recreate happens.
        onLangSelected(selected)

        adapter.load(languages)
    }

    override fun onStop() {

    }
}
