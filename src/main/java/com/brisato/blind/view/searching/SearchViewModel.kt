/*
 * Runs a place search screen. It reads the query from the bound search field, asks DAO for places
 * near the navigation helper's current place, and publishes each page through results. A fresh
 * search and a load-more share the stored nextPage token, so paging does nothing until a search
 * has returned one. Progress, errors and close requests go to the listener, and searchInProgress
 * marks a request as outstanding until a callback fires or cancelSearch runs.
 */
package com.brisato.blind.view.searching

import android.text.Editable
import android.view.View

import com.brisato.blind.R
import com.brisato.blind.model.data.Error
import com.brisato.blind.model.data.place.DiscoverResultSet
import com.brisato.blind.model.manager.DAO
import com.brisato.blind.model.navi.NavigationHelper
import com.brisato.blind.model.navi.toLocation
import com.brisato.blind.util.toLatLng
import com.brisato.blind.util.interfaces.IDAOCallback

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SearchViewModel(val listener: ISearchListener) : ViewModel() {

    val results = MutableLiveData<DiscoverResultSet>()
    /**
     * Holds a View visibility constant. It becomes VISIBLE only after a fresh search returns null
     * or empty items; load-more pages never change it.
     */
    val noResultsText = ObservableInt(View.GONE)

    val search = ObservableField<String>("")
    val title = ObservableField<String>("")

    var searchInProgress = false
    /**
     * Continuation token taken from the last result's next field. Null or empty means there is no
     * further page to load.
     */
    private var nextPage: String? = null

    fun onClick(v: View) {
        when (v.id) {

            R.id.toolbar_close, R.id.add_waypoint_search_cancel_action -> {
                listener.onUIAction(SearchAction.CLOSE)
            }
        }
    }

    /**
     * With isLoadMore false, the call quietly does nothing when the query is empty or there is no
     * current place. For example, if search is "" no request is made and no progress is shown.
     */
    fun searchForPlace(isLoadMore: Boolean = false) {
        if (!isLoadMore) {
            val location = NavigationHelper.instance().currentPlace?.toLocation()
            if (!search.get().isNullOrEmpty() && location != null) {
                listener.onUIAction(SearchAction.SHOW_PROGRESS)
                searchInProgress = true
                DAO.instance().getPlaces(search.get().toString(), location.toLatLng(), null, object : IDAOCallback<DiscoverResultSet> {
                    override fun onObjectReady(result: DiscoverResultSet) {
                        searchInProgress = false

                        // Each response overwrites the token, so a new fresh search restarts
                        // paging from its own first page.
                        nextPage = result.next
                        results.setValue(result)

                        if (result.items.isNullOrEmpty()) {
                            noResultsText.set(View.VISIBLE)
                        } else {
                            noResultsText.set(View.GONE)
                        }

                        listener.onUIAction(SearchAction.HIDE_PROGRESS)
                    }

                    override fun onObjectError(error: Error) {
                        searchInProgress = false
                        listener.onUIAction(SearchAction.HIDE_PROGRESS)
                        listener.onUIAction(SearchAction.ERROR, error)
                    }
                })
            }
        } else {
            // load the next page of the previous search, if there is one
            if (!nextPage.isNullOrEmpty()) {
                listener.onUIAction(SearchAction.SHOW_PROGRESS)
                searchInProgress = true
                // Query and location are passed as null, so the token alone selects the page.
                DAO.instance().getPlaces(null, null, nextPage, object : IDAOCallback<DiscoverResultSet> {
                    override fun onObjectReady(result: DiscoverResultSet) {
                        searchInProgress = false

                        nextPage = result.next
                        // results holds only the page just received, not the pages loaded before
                        // it.
                        results.setValue(result)

                        listener.onUIAction(SearchAction.HIDE_PROGRESS)
                    }

                    override fun onObjectError(error: Error) {
                        searchInProgress = false
                        // The indicator is hidden before ERROR is sent.
                        listener.onUIAction(SearchAction.HIDE_PROGRESS)
                        listener.onUIAction(SearchAction.ERROR, error)
                    }
                })
            }
        }
    }

    fun afterSearchChanged(s: Editable?) {
        // Only forwards the raw Editable with TYPING; no search is started here.
        listener.onUIAction(SearchAction.TYPING, s)
    }

    fun cancelSearch() {
        // No HIDE_PROGRESS is sent here, and nextPage keeps its value.
        DAO.instance().cancelGetPlacesCall()
        searchInProgress = false
    }

    enum class SearchAction {
        HIDE_KEYBOARD, SHOW_PROGRESS, HIDE_PROGRESS, ERROR, CLOSE, TYPING
    }

    interface ISearchListener {
        /**
         * The action is typed Any, and SearchAction values are passed in. data defaults to null.
         */
        fun onUIAction(action: Any, data: Any? = null)
    }
}
