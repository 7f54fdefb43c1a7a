/*
 * View model for the add-waypoint screen, which lists the navigation waypoints and reports actions
 * to its listener. Clicking a PlaceLink row asks for confirmation and, if confirmed, removes the
 * waypoint from both the adapter and NavigationHelper. Other row clicks ask the listener for a
 * favorites pick or a search. initLayout attaches the adapter only after the done button is laid
 * out. uiUpdate then clicks the search row automatically while there are fewer than three rows.
 */
package com.brisato.blind.view.addwaypoint

import android.app.Dialog
import android.graphics.Point
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import com.brisato.blind.R
import com.brisato.blind.databinding.FragmentAddWaypointBinding
import com.brisato.blind.model.data.SearchHelper
import com.brisato.blind.model.data.place.PlaceLink
import com.brisato.blind.model.navi.NavigationHelper
import com.brisato.blind.util.enums.UIActionEnum
import com.brisato.blind.util.interfaces.IListItemClickListener
import com.brisato.blind.util.interfaces.OnDialogClick
import com.brisato.blind.util.localize
import com.brisato.blind.view.BaseViewModel
import com.brisato.blind.view.IViewModelListener
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.dialog.createDeleteWaypointDialog

class AddWaypointViewModel(private val activity: ControlActivity, private val listener: IAddWaypointListener) :
    BaseViewModel<FragmentAddWaypointBinding>() {
    val waypointsAdapter = WaypointsAdapter(activity, object : IListItemClickListener {
        override fun onClick(data: Any) {
            if (data is PlaceLink) {
                //confirm before removing waypoint
                createDeleteWaypointDialog(
                    activity,
                    localize("general_delete_waypoint_question").replace("{x}", "\n${data.title}"),
                    localize("general_delete_name"),
                    localize("general_cancel"),
                    object : OnDialogClick {
                        override fun onClick(which: Int, dialog: Dialog) {
                            // Index 0 deletes and 1 cancels. Any other index leaves the dialog
                            // open.
                            when (which) {
                                0 -> {
                                    removeWaypoint(data)
                                    // The waypoint is removed from the list and then from the
                                    // shared navigation state, so the two stay in step.
                                    NavigationHelper.instance().removeWaypoint(data)
                                    dialog.dismiss()
                                }

                                1 -> {
                                    dialog.dismiss()
                                }

                            }
                        }
                    }
                ).show()
            } else {
                // The string "place_from_favorite" opens favorites. Any other non-PlaceLink data
                // starts a search.
                listener.onUIAction(if (data == "place_from_favorite") AddWaypointAction.ADD_FROM_FAVORITES else UIActionEnum.START_SEARCH)
            }
        }
    })


    override fun initLayout(binding: FragmentAddWaypointBinding) {
        val size = Point()
        activity.windowManager.defaultDisplay.getSize(size)

        with(binding) {
            with(waypointsRecyclerview) {
                layoutManager = LinearLayoutManager(activity)
                with(addWaypointDoneAction) {
                    // Posting waits until the done button is measured, so list rows can copy its
                    // height and text size. The adapter is attached only inside this block.
                    post {
                        waypointsAdapter.itemHeight = height
                        waypointsAdapter.itemFontSize = addWaypointDoneActionName.textSize
                        adapter = waypointsAdapter
                        val newWaypoints = NavigationHelper.instance().getWaypoints()
                        // A null or empty waypoint list leaves the adapter's current rows
                        // untouched.
                        if (!(newWaypoints == null || newWaypoints.isEmpty())) {
                            waypointsAdapter.reload(newWaypoints)
                        }
                    }
                }
            }
            // This runs before the posted block attaches the adapter, so here the search-row
            // lookup cannot yet find a laid-out view.
            uiUpdate(binding)
        }
    }

    override fun refreshLayout(binding: FragmentAddWaypointBinding) {
        val newWaypoints = NavigationHelper.instance().getWaypoints()
        if (!(newWaypoints == null || newWaypoints.isEmpty())) {
            waypointsAdapter.reload(newWaypoints)
        }
        uiUpdate(binding)
    }

    override fun uiUpdate(binding: FragmentAddWaypointBinding) {
        with(binding) {
            addWaypointDoneActionName.text = localize("general_done")
            addWaypointDoneActionName.contentDescription = localize("general_done")
            // With fewer than three rows, the first SearchHelper row is clicked to open search.
            // For example, items [PlaceLink, SearchHelper] give pos 1, and that row's view is
            // clicked.
            if (waypointsAdapter.itemCount < 3) {
                //get position of first entry which is a SearchHelper
                val item = waypointsAdapter.items.firstOrNull { it is SearchHelper } as SearchHelper?
                val pos = if (item == null) {
                    -1
                } else {
                    waypointsAdapter.items.indexOf(item)
                }
                val searchRowView = if (pos == -1) {
                    null
                } else {
                    // findViewByPosition returns null for a row that is not laid out, and then
                    // nothing is clicked.
                    waypointsRecyclerview.layoutManager?.findViewByPosition(pos)
                }
                searchRowView?.callOnClick()
            }
        }
    }

    internal fun removeWaypoint(placeLink: PlaceLink) {
        waypointsAdapter.remove(placeLink)
    }

    /**
     * Only the done button is handled, and it asks the listener to hide the result.
     */
    fun onClick(view: View) {
        if (view.id == R.id.add_waypoint_done_action) {
            listener.onUIAction(UIActionEnum.HIDE_RESULT)
        }
    }

    /**
     * Action specific to this screen, sent alongside the shared UIActionEnum values.
     */
    enum class AddWaypointAction {
        ADD_FROM_FAVORITES
    }

    /**
     * Overrides the base stop hook with no work, so stopping the fragment leaves this model
     * untouched.
     */
    override fun onStop() {
    }

    interface IAddWaypointListener : IViewModelListener {

    }

}
