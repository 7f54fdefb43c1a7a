/*
 * Shows one settings list (languages, alert frequencies or unit systems) as rows built from one
 * shared layout, each with a name and a check mark on the stored choice. The owner fills the list
 * through load and receives row taps through ISettingsListAdapterListener. Because bind reads the
 * stored setting rather than adapter state, the owner must call load again after saving a choice
 * so rows rebind and the check mark moves.
 */
package com.brisato.blind.view.settings.lists

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.brisato.blind.R
import com.brisato.blind.databinding.ItemSettingsListBinding
import com.brisato.blind.model.data.AlertFrequency
import com.brisato.blind.model.data.Language
import com.brisato.blind.model.data.MetricSystem
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.util.MetricUtils
import com.brisato.blind.util.enums.SettingsEnum
import com.brisato.blind.view.IViewModelListener
import com.brisato.blind.view.control.ControlActivity

/**
 * The type given here fixes which holder every row gets, so every entry in items must be of the
 * matching model class.
 */
class SettingsListAdapter(
    val activity: ControlActivity,
    val type: SettingsEnum,
    val listener: ISettingsListAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Untyped so one adapter serves all three kinds; each holder casts its entry and throws
     * ClassCastException if the list holds another class.
     */
    val items = ArrayList<Any>()

    interface ISettingsListAdapterListener : IViewModelListener {
        fun onLanguageSelected(language: Language)
        fun onAlertFrequencySelect(alertFrequency: AlertFrequency)
        fun onUnitSystemSelect(metricSystem: MetricSystem)
    }

    /**
     * Replaces the whole list and redraws every row; an empty list shows no rows.
     */
    fun load(list: ArrayList<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * viewType is ignored: the holder depends only on type, and all three inflate the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            SettingsEnum.LANGUAGE -> LanguageVH(DataBindingUtil.inflate(activity.layoutInflater, R.layout.item_settings_list, parent, false))
            SettingsEnum.ALERT_FREQUENCY -> AlertVH(DataBindingUtil.inflate(activity.layoutInflater, R.layout.item_settings_list, parent, false))
            SettingsEnum.UNIT -> UnitVH(DataBindingUtil.inflate(activity.layoutInflater, R.layout.item_settings_list, parent, false))
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LanguageVH -> holder.bind(position)
            is AlertVH -> holder.bind(position)
            is UnitVH -> holder.bind(position)
        }
    }

    inner class AlertVH(val binding: ItemSettingsListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The check mark shows when the stored interval equals this value in milliseconds,
            // e.g. 60000 for the one-minute entry.
            val item = items[position] as AlertFrequency
            val selected = PrefManager.instance().alertFrequency == item.value
            binding.listName.text = item.title
            binding.listSelected.visibility = if (selected) View.VISIBLE else View.GONE
            // The lambda captures this row's item, so a recycled holder reports whatever item it
            // was last bound to.
            binding.settingsItemContainerAction.setOnClickListener { listener.onAlertFrequencySelect(item) }
        }
    }

    inner class LanguageVH(val binding: ItemSettingsListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = items[position] as Language
            val selected = PrefManager.instance().languageId == item.id
            binding.listName.text = item.name
            binding.listSelected.visibility = if (selected) View.VISIBLE else View.GONE
            binding.settingsItemContainerAction.setOnClickListener { listener.onLanguageSelected(item) }
        }
    }

    inner class UnitVH(val binding: ItemSettingsListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = items[position] as MetricSystem
            // Selection is read through MetricUtils, not PrefManager as in the other holders.
            val selected = MetricUtils.getUnitSystem() == item.value
            binding.listName.text = item.title
            binding.listSelected.visibility = if (selected) View.VISIBLE else View.GONE
            binding.settingsItemContainerAction.setOnClickListener { listener.onUnitSystemSelect(item) }
        }
    }
}
