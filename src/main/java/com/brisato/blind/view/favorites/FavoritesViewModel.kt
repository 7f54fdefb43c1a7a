/*
 * Holds the favourites list for the favourites screen and passes toolbar clicks to its listener.
 * loadPlaces reads favourites from DAO on a background dispatcher, then publishes them to the
 * favorites LiveData, which the activity observes.
 */
package com.brisato.blind.view.favorites

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisato.blind.R
import com.brisato.blind.model.data.place.PlaceLink
import com.brisato.blind.model.manager.DAO
import com.brisato.blind.view.IViewModelListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoritesViewModel(val listener: IViewModelListener): ViewModel() {
    val favorites = MutableLiveData<ArrayList<PlaceLink>>()

    fun loadPlaces() {
        viewModelScope.launch(Dispatchers.Default) {
            val favs = DAO.instance().getFavorites()
            // LiveData.value may only be set on the main thread, hence the switch back to Main.
            withContext(Dispatchers.Main) {
                favorites.value = favs
            }
        }
    }

    fun onClick(v: View) {
        when (v.id) {
            // Only the back button is handled; clicks on other views are ignored.
            R.id.toolbar_back -> listener.onUIAction(FavoritesAction.BACK)
        }
    }

    enum class FavoritesAction {
        BACK,
        ERROR
    }
}
