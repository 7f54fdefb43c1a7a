/*
 * Shows the user's favourite places as a vertical list and hands the picked one back to the
 * calling activity. onCreate binds the layout and view model, then initLayout sets localized
 * toolbar text, attaches the adapter and subscribes it to the view model's favorites LiveData.
 * onStart reads the "search_type" extra into searchType, which onItemClick needs for its analytics
 * event, and then asks the view model to load places. Picking an item returns RESULT_OK with the
 * place's id, while the toolbar back action returns RESULT_CANCELED.
 */
package com.brisato.blind.view.favorites

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.brisato.blind.R
import com.brisato.blind.databinding.ActivityFavoritesBinding
import com.brisato.blind.model.analytics.AnalyticsHelper
import com.brisato.blind.model.data.place.PlaceLink
import com.brisato.blind.util.SearchType
import com.brisato.blind.util.localize
import com.brisato.blind.util.recyclerview.VerticalSpaceItemDecoration
import com.brisato.blind.view.IViewModelListener
import com.brisato.blind.view.placeadapter.IPlaceAdapterListener
import com.brisato.blind.view.placeadapter.PlacesAdapter

class FavoritesActivity: AppCompatActivity(), IViewModelListener, IPlaceAdapterListener {
    lateinit var binding: ActivityFavoritesBinding
    /**
     * Built with this activity as its listener, so the view model's toolbar actions arrive in
     * onUIAction.
     */
    val viewModel: FavoritesViewModel by lazy {
        FavoritesViewModel(this)
    }

    private val adapter: PlacesAdapter by lazy {
        PlacesAdapter(this, this, null, PlacesAdapter.Type.FAVORITES_LIST)
    }

    /**
     * Set only in onStart when the extra parses; reading it in onItemClick before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchType: SearchType

    private fun initLayout() {
        binding.toolbarBack.contentDescription = "general_back_button".localize()
        binding.toolbarTitle.text = "general_favourites_name".localize()
        binding.toolbarTitle.contentDescription = "general_favourites_name".localize()

        binding.favoritesRecyclerview.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )

        binding.favoritesRecyclerview.adapter = adapter

        binding.favoritesRecyclerview.addItemDecoration(VerticalSpaceItemDecoration(this))

        // Observer is tied to this activity's lifecycle; each list published by loadPlaces
        // replaces the adapter's contents.
        viewModel.favorites.observe(this) {
            adapter.reload(it)
        }
    }

    override fun onPlaceDetailClick(link: PlaceLink) {
    }

    override fun onItemClick(link: PlaceLink, type: PlacesAdapter.Type) {
        var bundle = Bundle()
        // The "type" entry records which search field the favourite fills; any other search type
        // sends the event with an empty bundle.
        when (searchType) {
            SearchType.SEARCH_TO -> {
                bundle.putString("type", "to")
            }
            SearchType.SEARCH_FROM -> {
                bundle.putString("type", "from")
            }
            SearchType.WAYPOINT -> {
                bundle.putString("type", "waypoint")
            }
            else -> {}
        }
        AnalyticsHelper.firebaseCustomEvent("placeFromFavourites", bundle)
        val intent = Intent()
        // The caller gets only the place id, under "place_link_id", and must look the place up
        // itself.
        intent.putExtra("place_link_id", link.id)
        this.setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onUIAction(action: Any, value: Any?) {
        when (action) {
            FavoritesViewModel.FavoritesAction.BACK -> {
                this.setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorites)
        binding.vm = viewModel
        initLayout()
    }

    override fun onStart() {
        super.onStart()
        AnalyticsHelper.setCurrentScreen(this, "favourites","favourites")

        // Leave the screen when no valid search type was passed in
        var hasType = true
        if (intent.hasExtra("search_type")) {
            try {
                // valueOf needs the exact constant name; a null extra becomes "" and throws
                // IllegalArgumentException, which is treated as no type.
                searchType = SearchType.valueOf(intent.getStringExtra("search_type").orEmpty())
            } catch (e: Exception) {
                hasType = false
            }
        } else {
            hasType = false
        }
        if (!hasType) {
            onBackPressed()
        }

        // Runs on every onStart, so the list is reloaded each time the screen becomes visible
        // again.
        viewModel.loadPlaces()
    }
}
