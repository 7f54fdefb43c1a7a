/*
 * Shows a route's waypoints in a RecyclerView, followed by one search row, and shows at most three
 * rows. items holds PlaceLink entries with a SearchHelper kept last; add inserts before it, remove
 * drops a place, and reload rebuilds the list. getItemViewType picks a layout by entry type, and
 * the create and bind methods map that layout to a holder. Clicks go to the listener: the
 * PlaceLink for a waypoint, or the strings "edit" and "place_from_favorite" for the search row.
 * itemHeight and itemFontSize are applied on every bind, so set them before rows are bound.
 */
package com.brisato.blind.view.addwaypoint

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.brisato.blind.R
import com.brisato.blind.databinding.ItemWaypointAddBinding
import com.brisato.blind.databinding.ItemWaypointBinding
import com.brisato.blind.model.data.SearchHelper
import com.brisato.blind.model.data.place.PlaceLink
import com.brisato.blind.util.localize
import com.brisato.blind.util.interfaces.IListItemClickListener
import com.brisato.blind.util.toSp
import com.brisato.blind.view.control.ControlActivity

class WaypointsAdapter(private val activity: ControlActivity, private val listener: IListItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mixes PlaceLink objects with one trailing SearchHelper; init adds the SearchHelper so an
     * empty route still shows the search row.
     */
    val items = ArrayList<Any>()
    var itemHeight: Int = 0
    var itemFontSize: Float = 0f

    init {
        items.add(SearchHelper())
    }

    fun add(place: PlaceLink) {
        (items.firstOrNull { it is SearchHelper } as? SearchHelper)?.search = ""
        // Inserting at lastIndex puts the place just before the SearchHelper, e.g. [A, S] becomes
        // [A, B, S].
        items.add(items.lastIndex, place)

        // Past three items the shown count stays at three (getItemCount), so nothing is inserted.
        if (items.size > 3) {
            notifyDataSetChanged()
            return
        }
        // With [A, B, S], the new place sits at index 1 and the search row at 2.
        notifyItemInserted(items.lastIndex - 1)        //for points
        notifyItemChanged(items.lastIndex)             //for edit search
    }

    fun remove(place: PlaceLink) {
        // A place not in the list gives -1 and the call does nothing.
        val indexToRemove = items.indexOf(place)
        if (indexToRemove== -1) return
        items.remove(place)

        // From four items down to three the shown count stays at three, so nothing is removed.
        if (items.size >= 3) {
            notifyDataSetChanged()
            return
        }
        notifyItemRemoved(indexToRemove)
    }

    fun reload(places: ArrayList<PlaceLink>) {
        val size = this.items.size
        this.items.clear()
        // The old row count is read before clearing so the removal covers every previous row.
        notifyItemRangeRemoved(0, size)

        this.items.addAll(places)
        this.items.add(SearchHelper())
        notifyDataSetChanged()
    }

    private inner class WaypointViewHolder(private val binding: ItemWaypointBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(place: PlaceLink) {
            // Sizes are applied on each bind, so later changes to itemHeight or itemFontSize show
            // once a row is rebound.
            binding.addWaypointContainer.layoutParams.height = itemHeight

            binding.name.setTextSize(itemFontSize.toSp(activity))

            binding.name.text = place.title

            binding.addWaypointContainer.setOnClickListener {
                listener.onClick(place)
            }
        }
    }


    private inner class WaypointAddViewHolder(private val binding: ItemWaypointAddBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.container.layoutParams.height = itemHeight

            binding.name.setTextSize(itemFontSize.toSp(activity))

            binding.name.text = localize("search_enter_address_name")
            binding.placeFromFavoriteAction.contentDescription = localize("general_add_from_favourite")

            binding.addWaypointContainer.setOnClickListener {
                listener.onClick("edit")
            }

            binding.placeFromFavoriteAction.setOnClickListener {
                listener.onClick("place_from_favorite")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a PlaceLink, here the SearchHelper, uses the add layout.
        return if (items[position] is PlaceLink) R.layout.item_waypoint
        else R.layout.item_waypoint_add
    }

    override fun getItemCount(): Int {
        // For example, five entries give three rows, positions 0 to 2.
        return if (items.size <= 3)  items.size else 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_waypoint -> {
                WaypointViewHolder(DataBindingUtil
                    .inflate(activity.layoutInflater, R.layout.item_waypoint, parent, false))
            }
            else -> {
                WaypointAddViewHolder(DataBindingUtil
                    .inflate(activity.layoutInflater, R.layout.item_waypoint_add, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WaypointAddViewHolder -> {
                holder.bind()
            }
            is WaypointViewHolder -> {
                // The cast holds because this holder is only created for the PlaceLink layout.
                holder.bind(items[position] as PlaceLink)
            }
        }
    }


}
