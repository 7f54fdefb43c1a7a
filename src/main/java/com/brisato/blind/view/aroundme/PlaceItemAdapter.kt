/*
 * Feeds a RecyclerView from one mixed list in which PlaceLink entries render as place rows and any
 * other entry renders as a load-more row. getItemViewType returns the layout resource id itself as
 * the view type, and onCreateViewHolder switches on that id to inflate the matching binding.
 * Callers append a page with add, which first drops an old String marker, or replace everything
 * with reload; either can end the list with a "next_page" marker. Place rows report to listener
 * and the load-more row to paginationListener.
 */
package com.brisato.blind.view.aroundme

import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.brisato.blind.R
import com.brisato.blind.databinding.ItemPaginationBinding
import com.brisato.blind.databinding.ItemPlaceBinding
import com.brisato.blind.model.data.place.PlaceLink
import com.brisato.blind.util.interfaces.IListItemClickListener
import com.brisato.blind.util.interfaces.IPaginationListener
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.placeadapter.PaginationViewModel

class PlaceItemAdapter(
    val activity: ControlActivity,
    val listener: IListItemClickListener,
    val paginationListener: IPaginationListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    inner class PlaceItemViewHolder(val binding: ItemPlaceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(place: PlaceLink) {
            // A fresh view model on every bind, so a recycled holder never keeps the previous
            // place.
            val vm = PlaceItemViewModel(place, listener)
            binding.vm = vm

        }
    }

    inner class MoreViewHolder(val binding: ItemPaginationBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val vm = PaginationViewModel(paginationListener)
            binding.vm = vm
            // label and accessibility text come from the "general_load_more" string resource
            binding.placeLoadMore.text = activity.getString(
                activity.resources.getIdentifier("general_load_more", "string", activity.packageName))
            binding.placeLoadMore.apply {
                contentDescription = activity.getString(
                    activity.resources.getIdentifier("general_load_more", "string", activity.packageName))
            }
        }
    }

    /**
     * Holds PlaceLink entries plus the String "next_page" marker; any entry that is not a
     * PlaceLink is drawn as the load-more row.
     */
    var placeItems = ArrayList<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder
        // viewType is the layout id from getItemViewType; every value other than item_place gets
        // the pagination layout.
        when (viewType) {
            R.layout.item_place -> {
                val binding = DataBindingUtil.inflate<ItemPlaceBinding>(activity.layoutInflater, R.layout.item_place, parent, false)
                holder = PlaceItemViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ItemPaginationBinding>(activity.layoutInflater, R.layout.item_pagination, parent, false)
                holder = MoreViewHolder(binding)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlaceItemViewHolder) {
            // The cast holds because getItemViewType chose the place layout for this position only
            // when its entry is a PlaceLink.
            holder.bind(placeItems[position] as PlaceLink)
        }else if (holder is MoreViewHolder) {
            holder.bind()
        }
    }

    override fun getItemCount(): Int = placeItems.size

    override fun getItemViewType(position: Int): Int = when(placeItems[position]) {
        is PlaceLink -> R.layout.item_place
        else -> R.layout.item_pagination
    }

    fun add(places: ArrayList<PlaceLink>, showLoadingItem : Boolean = false) {

        //remove old pagination item
        val nextItem = placeItems.find { it is String }
        // The marker is removed and notified before start is read, so the insert range matches the
        // shrunk list: 10 places plus marker (11 rows) drop to 10, then 10 new places and a marker
        // insert 11 rows at 10 through 20.
        nextItem?.let {
            val index = placeItems.indexOf(it)
            if (index != -1) {
                placeItems.remove(it)
                notifyItemRemoved(index)
            }
        }

        var start = placeItems.size
        val itemsToAdd = ArrayList<Any>()
        itemsToAdd.addAll(places)
        if (showLoadingItem) {
            itemsToAdd.add("next_page")
        }
        placeItems.addAll(itemsToAdd)
        // With empty places and no marker this reports a zero-length range.
        notifyItemRangeInserted(start, itemsToAdd.size)
    }

    fun reload(places: ArrayList<PlaceLink>, showLoadingItem : Boolean = false) {
        val itemCount = placeItems.size
        placeItems.clear()
        // Reports the removal first; notifyDataSetChanged after the refill then rebinds every row.
        notifyItemRangeRemoved(0, itemCount)
        val itemsToAdd = ArrayList<Any>()
        itemsToAdd.addAll(places)
        if (showLoadingItem) {
            itemsToAdd.add("next_page")
        }
        placeItems.addAll(itemsToAdd)
        notifyDataSetChanged()
    }
}
