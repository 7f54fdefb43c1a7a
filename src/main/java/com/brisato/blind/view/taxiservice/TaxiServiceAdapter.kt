/*
 * Feeds a RecyclerView a list that holds either TaxiService rows or one placeholder entry.
 * getItemViewType picks a layout resource from each element's type, and onCreateViewHolder
 * inflates that same id, so a holder is bound only when its row is a taxi service. reload and
 * noService replace the whole list. itemHeight and itemFontSize are read on every bind, so set
 * them before rows are bound.
 */
package com.brisato.blind.view.taxiservice

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.brisato.blind.R
import com.brisato.blind.databinding.ItemTaxiServiceBinding
import com.brisato.blind.model.data.TaxiService
import com.brisato.blind.util.toSp
import com.brisato.blind.util.enums.LeavingAppEnum
import com.brisato.blind.util.interfaces.OnDialogClick
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.dialog.createLeavingAppDialog

class TaxiServiceAdapter(private val activity: ControlActivity) :
    RecyclerView.Adapter<TaxiServiceAdapter.TaxiViewHolder>() {

    /**
     * Row height written straight into the container's layout params, so it is in pixels; 0 until
     * a caller sets it.
     */
    var itemHeight = 0
    var itemFontSize = 0F

    /**
     * Holds TaxiService objects, or after noService only the single placeholder string.
     */
    private val items = ArrayList<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaxiViewHolder =
        TaxiViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(activity), viewType, parent, false
            )
        )


    /**
     * The placeholder has no id, so it gets the current time in seconds, which changes from call
     * to call.
     */
    override fun getItemId(position: Int): Long {

        return if (items[position] is TaxiService) {
            (items[position] as TaxiService).id
        } else (System.currentTimeMillis() * .001).toLong()
    }

    /**
     * The layout id doubles as the view type, which onCreateViewHolder passes straight to inflate.
     */
    override fun getItemViewType(position: Int) =
        if (items[position] is TaxiService) R.layout.item_taxi_service else R.layout.item_no_taxi_service

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: TaxiViewHolder, position: Int) {
        // The placeholder row has nothing to bind
        (items[position] as? TaxiService)?.let { holder.bind(it) }
    }

    fun noService() {
        val size = items.size
        items.clear()
        notifyItemRangeRemoved(0, size)
        items.add("no_services")
        notifyDataSetChanged()
    }

    fun reload(services: ArrayList<TaxiService>) {
        val size = this.items.size
        this.items.clear()
        this.notifyItemRangeRemoved(0, size)
        this.items.addAll(services)
        this.notifyDataSetChanged()
    }


    inner class TaxiViewHolder(private val rowBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(rowBinding.root) {
        fun bind(service: TaxiService) {
            // The cast holds because bind runs only for TaxiService rows, whose view type inflates
            // item_taxi_service.
            val binding = rowBinding as ItemTaxiServiceBinding
            binding.taxiserviceContainer.layoutParams.height = itemHeight
            binding.taxiServiceName.setTextSize(toSp(itemFontSize, activity))
            binding.taxiServiceName.text = service.name
            binding.taxiServiceName.contentDescription = service.name
            binding.taxiserviceContainer.setOnClickListener {
                // A tap opens the taxi leaving-app dialog for this service; its click callback is
                // left empty here.
                createLeavingAppDialog(activity,
                    LeavingAppEnum.TAXI,
                    service,
                    object : OnDialogClick {
                        override fun onClick(which: Int, dialog: Dialog) {}
                    }).show()
            }
        }
    }


}
