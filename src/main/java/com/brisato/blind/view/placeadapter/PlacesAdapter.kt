/*
 * Shows a mixed list in a RecyclerView: place rows from PlaceLink items, plus String markers
 * ("next_page", "progress", "no_place") that become load-more, progress and empty-state rows.
 * getItemViewType maps each item to a layout resource id. onCreateViewHolder uses that id as the
 * view type to pick a holder, and onBindViewHolder binds by holder class. Callers change the list
 * only through add, reload, progress, noPlace and the other mutators, and each pairs its list
 * change with a notify call. Places and markers share one list, so any index a caller passes
 * counts marker rows too.
 */
package com.brisato.blind.view.placeadapter

import android.view.View
import android.widget.TextView
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.brisato.blind.R
import com.brisato.blind.databinding.ItemMapPlaceBinding
import com.brisato.blind.databinding.ItemNoPlaceBinding
import com.brisato.blind.databinding.ItemPaginationBinding
import com.brisato.blind.databinding.ItemPlaceholderBinding
import com.brisato.blind.databinding.ItemProgressBinding
import com.brisato.blind.model.data.place.PlaceLink
import com.brisato.blind.util.interfaces.IPaginationListener
import com.brisato.blind.util.localize

class PlacesAdapter(
        private val activity: AppCompatActivity,
        private val listener: IPlaceAdapterListener,
        private val paginationListener: IPaginationListener?,
        private val type: Type) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only by PlaceViewHolder, which hands it unchanged to each row's ResultPlaceViewModel.
     */
    enum class Type {
        RESULTS,
        FAVORITES,
        WAYPOINTS,
        FAVORITES_LIST
    }

    /**
     * Holds PlaceLink items or String markers; any other type falls through to the placeholder
     * layout.
     */
    private val items = arrayListOf<Any>()

    override fun getItemCount(): Int = items.size

    /**
     * Layout ids double as view types, so onCreateViewHolder must match on exactly these ids; an
     * unknown string also maps to the placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is PlaceLink -> R.layout.item_map_place
            is String -> when (item) {
                "next_page" -> R.layout.item_pagination
                "progress" -> R.layout.item_progress
                "no_place" -> R.layout.item_no_place
                else -> R.layout.item_placeholder
            }
            else -> R.layout.item_placeholder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = activity.layoutInflater
        return when (viewType) {
            R.layout.item_progress -> ProgressViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_progress, parent, false))
            R.layout.item_no_place -> NoPlaceViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_no_place, parent, false))
            R.layout.item_pagination -> PaginationViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_pagination, parent, false))
            R.layout.item_map_place -> PlaceViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_map_place, parent, false))
            else -> PlaceholderViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_placeholder, parent, false))
        }
    }

    /**
     * PlaceholderViewHolder has no branch, so its rows are never rebound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PlaceViewHolder -> holder.bind(items[position] as PlaceLink)
            is PaginationViewHolder -> holder.bind()
            is NoPlaceViewHolder -> holder.bind()
            is ProgressViewHolder -> holder.bind()
        }
    }

    /**
     * Only the first String marker is dropped. For example, with [A, B, "progress"], add([C],
     * true) removes index 2, sets idx to 2 and inserts C and "next_page" at positions 2 and 3,
     * giving [A, B, C, "next_page"].
     */
    fun add(places: ArrayList<PlaceLink>, showPagination: Boolean = false) {
        // drop the first marker item (pagination, progress, ...) before appending
        items.find { it is String }?.let {
            val idx = items.indexOf(it)
            if (idx != -1) {
                items.remove(it)
                notifyItemRemoved(idx)
            }
        }

        val idx = items.size

        val data = ArrayList<Any>()
        data.addAll(places)
        if (showPagination)
            data.add("next_page")

        items.addAll(data)
        notifyItemRangeInserted(idx, data.size)
    }

    /**
     * Clears with a range removal, then refreshes everything, so reload always ends with a full
     * rebind.
     */
    fun reload(places: ArrayList<PlaceLink>, showPagination: Boolean = false) {
        val size = items.size
        items.clear()
        notifyItemRangeRemoved(0, size)

        val data = ArrayList<Any>()
        data.addAll(places)
        if (showPagination)
            data.add("next_page")

        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * idx is a position in the mixed list, so marker rows count, and removeAt throws for an index
     * outside the list.
     */
    fun deleteItem(idx: Int) {
        items.removeAt(idx)
        notifyItemRemoved(idx)
    }

    /**
     * Returns null for marker rows and for indexes past the end, so callers can test for a place
     * row without checking types.
     */
    fun getItemAt(idx: Int): PlaceLink? {
        return when {
            items.isNotEmpty() && idx <= items.lastIndex -> {
                if (items[idx] is PlaceLink)
                    items[idx] as PlaceLink
                else null
            }
            else -> null
        }
    }

    /**
     * Leaves exactly one item, the empty-state marker.
     */
    fun noPlace() {
        val size = items.size
        items.clear()
        notifyItemRangeRemoved(0, size)
        items.add("no_place")
        notifyDataSetChanged()
    }

    fun progress() {
        // If a "next_page" marker exists, it is swapped in place for "progress". Otherwise the
        // list is cleared and shows only the progress row.
        if (items.contains("next_page")) {
            val idx = items.indexOf("next_page")
            if (idx != -1) {
                items.removeAt(idx)
                notifyItemRemoved(idx)
                // Inserting at the same index keeps the progress row where the load-more row was,
                // usually the end of the list.
                items.add(idx, "progress")
                notifyItemInserted(idx)
            }
        } else {
            val size = items.size
            items.clear()
            notifyItemRangeRemoved(0, size)

            items.add("progress")
            notifyDataSetChanged()
        }
    }

    /**
     * Acts only when no progress marker exists. With [A, B], progress is inserted at 0, giving
     * ["progress", A, B]. With an empty list it calls progress(), which leaves a single progress
     * row.
     */
    fun progressToTop() {
        val idx = items.indexOf("progress")
        if (idx == -1) {
            if (items.size > 0) {
                items.add(0, "progress")
                notifyItemInserted(0)
            } else {
                progress()
            }
        }
    }

    /**
     * Removes only the first progress marker; with none present it does nothing.
     */
    fun removeProgress() {
        val idx = items.indexOf("progress")
        if (idx != -1) {
            items.removeAt(idx)
            notifyItemRemoved(idx)
        }
    }

    /**
     * Leaves no marker at all, so nothing is shown until the next add, reload, progress or
     * noPlace.
     */
    fun removeAll() {
        val size = items.size
        items.clear()
        notifyItemRangeRemoved(0, size)
    }

    // What a screen reader says for the row
    private fun View.setLocalizedDescription(key: String) {
        contentDescription = localize(key)
    }

    // The text the row shows
    private fun TextView.setLocalizedText(key: String) {
        text = localize(key)
    }

    inner class ProgressViewHolder(private val binding: ItemProgressBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Clears the description of the progress row.
            binding.progressContainer.contentDescription = ""
        }
    }

    inner class PaginationViewHolder(private val binding: ItemPaginationBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.placeLoadMore.setLocalizedDescription("general_load_more")
            binding.placeLoadMore.setLocalizedText("general_load_more")

            // With a null paginationListener the click does nothing.
            binding.placeLoadMore.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    paginationListener?.onNextClick()
                }
            })
        }
    }

    inner class NoPlaceViewHolder(private val binding: ItemNoPlaceBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.noPlaceName.setLocalizedDescription("general_no_place_found_message")
            binding.noPlaceName.setLocalizedText("general_no_place_found_message")
        }
    }

    inner class PlaceViewHolder(private val binding: ItemMapPlaceBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(place: PlaceLink) {
            // Each bind builds a new view model from the activity, the row's place, the shared
            // listener and the adapter type.
            binding.vm = ResultPlaceViewModel(activity, place, listener, type)
        }
    }

    /**
     * Has no bind method, so the row shows the layout exactly as it was inflated.
     */
    inner class PlaceholderViewHolder(private val binding: ItemPlaceholderBinding) : RecyclerView.ViewHolder(binding.root)

}
