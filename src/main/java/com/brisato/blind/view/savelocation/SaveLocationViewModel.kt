/*
 * Backs a screen for saving a place as a favorite, renaming it, or deleting the stored favorite.
 * The host calls loadPlaceData with a PlaceLink. That fills the editable name and shows the delete
 * action only when a favorite with that id already exists. Clicks then save or delete through DAO,
 * go back, and show a localized confirmation with {x} replaced by the place name. initLayout and
 * refreshLayout both rerun uiUpdate, so the labels and accessibility descriptions follow the
 * current language.
 */
package com.brisato.blind.view.savelocation

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.brisato.blind.R
import com.brisato.blind.databinding.FragmentSaveLocationBinding
import com.brisato.blind.model.data.place.PlaceLink
import com.brisato.blind.model.database.DatabaseHelper
import com.brisato.blind.model.manager.DAO
import com.brisato.blind.util.localize
import com.brisato.blind.util.toSp
import com.brisato.blind.view.BaseViewModel
import com.brisato.blind.view.IViewModelListener
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.dialog.createMessageDialog

/**
 * View model in MVVM pattern. Contains operations on the views and logic. {@link SaveLocationFragment }
 *
 * @param activity reference to the control activity to perform navigation (fragments).
 */
class SaveLocationViewModel(private val activity: ControlActivity, private val listener: ISaveLocationListener) :
    BaseViewModel<FragmentSaveLocationBinding>() {

    /**
     * Null until loadPlaceData runs, so a save click before loading does nothing and a delete
     * click only goes back.
     */
    private var currentPlace: PlaceLink? = null
    /**
     * Starts hidden and becomes VISIBLE only when loadPlaceData finds a stored favorite for the
     * place id.
     */
    val deleteVisibility = ObservableInt(View.GONE)
    val placeName = ObservableField("")

    interface ISaveLocationListener : IViewModelListener

    override fun initLayout(binding: FragmentSaveLocationBinding) {
        setupAutoresize(binding)
        uiUpdate(binding)
    }

    /**
     * The place title is set first and then replaced by the stored name if a favorite exists, e.g.
     * a place titled Central Station saved earlier as Home shows Home.
     */
    fun loadPlaceData(placeLink: PlaceLink) {
        currentPlace = placeLink
        placeName.set(currentPlace?.title.toString())
        val favoritePlace = DatabaseHelper.getInstance().getFavoritePlace(placeLink.id)
        when (favoritePlace == null) {
            true -> {
                deleteVisibility.set(View.GONE)
            }
            false -> {
                deleteVisibility.set(View.VISIBLE)
                placeName.set(favoritePlace!!.name)
            }
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.favorite_place_save_action -> {
                // A null or empty name ends the click with no save, no navigation and no message.
                if (placeName.get() == null || placeName.get()!!.isEmpty()) {
                    return
                }
                // Captured here so the confirmation text shows the name that is stored below.
                val savedName = placeName.get()!!
                if (currentPlace == null) {
                    return
                }
                // The typed name is written onto the PlaceLink itself before addFavorite stores
                // it.
                currentPlace!!.name = placeName.get()!!
                DAO.instance().addFavorite(currentPlace!!)
                // The dialog is built on the activity rather than on this screen, so it can still
                // show after going back.
                activity.onBackPressed()
                createMessageDialog(
                    activity,
                    localize("save_favourite_succeeded").replace("{x}", savedName)
                ).show()
            }
            R.id.favorite_place_delete_action -> {

                if (currentPlace == null) {
                    activity.onBackPressed()
                } else {
                    // The favorite is read before deletion so its name can go into the message; if
                    // none is found, {x} is replaced with an empty name.
                    val placeToDelete =
                        DAO.instance().getFavoritePlace(currentPlace!!.id)
                    val favoriteName = placeToDelete?.name ?: ""
                    DAO.instance().deleteFavorite(currentPlace!!.id)
                    activity.onBackPressed()
                    createMessageDialog(
                        activity,
                        localize("delete_favourite_succeeded").replace(
                            "{x}",
                            favoriteName
                        )
                    ).show()
                }
            }
            R.id.favorite_place_cancel_action -> {
                activity.onBackPressed()
            }
        }
    }

    override fun refreshLayout(binding: FragmentSaveLocationBinding) {
        uiUpdate(binding)
    }

    /**
     * Each button gets the same localized key for its visible label and its contentDescription, so
     * screen readers announce what is shown.
     */
    override fun uiUpdate(binding: FragmentSaveLocationBinding) {
        binding.favoritePlaceCancelActionName.apply {
            text = localize("general_cancel")
        }
        binding.favoritePlaceDeleteActionName.apply {
            text = localize("general_delete_favourite_name")
        }
        binding.favoritePlaceSaveActionName.apply {
            text = localize("general_save_name")
        }
        binding.favoritePlaceEditname.apply {
            hint = localize("save_favourite_textfield_placeholder")
        }
        binding.favoritePlaceCancelAction.apply {
            contentDescription = localize("general_cancel")
        }
        binding.favoritePlaceDeleteAction.apply {
            contentDescription = localize("general_delete_favourite_name")
        }
        binding.favoritePlaceSaveAction.apply {
            contentDescription = localize("general_save_name")
        }
    }


/******************************************************************************************************************
 ******************************************************************************************************************
 *
 *                                                          UTILS
 *
 ******************************************************************************************************************
 *****************************************************************************************************************/


    private fun setupAutoresize(binding: FragmentSaveLocationBinding) {
        binding.favoritePlaceStaticname.apply {
            text = localize("accessibility_place_detail_name_of_place")
            // post waits until the label has been laid out. Reading textSize gives pixels but
            // assigning it sets sp, so toSp converts the label's size before the edit field copies
            // it.
            post {
                binding.favoritePlaceEditname.textSize =
                    toSp(binding.favoritePlaceStaticname.textSize, activity)
            }
        }
    }

    override fun onStop() {}
}
