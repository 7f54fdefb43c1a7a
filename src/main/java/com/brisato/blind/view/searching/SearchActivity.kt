/*
 * Lets the user type a place query, waits for a pause in typing, and shows the ViewModel's results
 * in a list. Selecting a result returns it as JSON to the calling activity. SearchViewModel
 * reports events through onUIAction. Typing more than two characters schedules searchDelay on the
 * handler, and that runnable calls searchForPlace. The results LiveData observed in onCreate feeds
 * the adapter: a first page replaces the list and later pages, requested by onNextClick, are
 * appended. searchType is read from the intent in onStart and is needed before onItemClick runs.
 */
package com.brisato.blind.view.searching

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.brisato.blind.R
import com.brisato.blind.databinding.ActivitySearchBinding
import com.brisato.blind.model.analytics.AnalyticsHelper
import com.brisato.blind.model.data.Error
import com.brisato.blind.model.data.place.DiscoverResultSet
import com.brisato.blind.model.data.place.PlaceLink
import com.brisato.blind.util.AccessibilityUtils
import com.brisato.blind.util.SearchType
import com.brisato.blind.util.interfaces.IPaginationListener
import com.brisato.blind.util.localize
import com.brisato.blind.util.recyclerview.VerticalSpaceItemDecoration
import com.brisato.blind.util.toSp
import com.brisato.blind.view.BaseActivity
import com.brisato.blind.view.dialog.createMessageDialog
import com.brisato.blind.view.placeadapter.IPlaceAdapterListener
import com.brisato.blind.view.placeadapter.PlacesAdapter

@SuppressLint("NewApi")
class SearchActivity : BaseActivity(),
    SearchViewModel.ISearchListener,
    IPlaceAdapterListener,
    IPaginationListener {
  var viewModel: SearchViewModel? = null
  var binding: ActivitySearchBinding? = null
  lateinit var searchType: SearchType
  /**
   * The activity itself is passed as all three adapter callbacks, so item clicks, next-page clicks
   * and detail clicks all come back to this class.
   */
  private val adapter = PlacesAdapter(this, this, this, PlacesAdapter.Type.WAYPOINTS)
  private var dialog: Dialog? = null

  /**
   * If a search is running, it is cancelled, the query is cleared and the cancellation is
   * announced to screen readers. Returns true in that case, so the back press is used up by the
   * cancel and the screen stays open.
   */
  private fun checkHasOngoingSearch(): Boolean {
    val hasOngoing = viewModel?.searchInProgress ?: false
    if (hasOngoing) {
      viewModel?.cancelSearch()
      // Reset any search
      viewModel?.search?.set("")

      if (AccessibilityUtils.isEnabled()) {
        val event = AccessibilityEvent.obtain()
        event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        event.text.add("${localize("general_search_name")} ${localize("general_cancel")}")
        AccessibilityUtils.sendAccessibilityEvent(event)
      }
    }
    return hasOngoing
  }

  /**
   * The type of data depends on the action: ERROR carries an Error and TYPING carries the field's
   * Editable or null.
   */
  override fun onUIAction(action: Any, data: Any?) {
    if (action == SearchViewModel.SearchAction.HIDE_KEYBOARD) {
      hideKeyboard()
    }
    else if (action == SearchViewModel.SearchAction.ERROR) {
      val error = data as Error
      // The previous dialog is dismissed first, so repeated errors leave only one dialog open.
      dialog?.dismiss()
      dialog = createMessageDialog(this, error.description)
      dialog?.show()
    }
    else if (action == SearchViewModel.SearchAction.CLOSE) {
      onBackPressed()
    }
    else if (action == SearchViewModel.SearchAction.TYPING) {
      val editable = data as Editable?
      try {
        // Each keystroke drops the pending search. The search therefore runs only after
        // TYPING_DELAY_MS passes with no new TYPING action.
        handler.removeCallbacks(searchDelay)
      } catch (ex: Exception) {
      }
      if (editable == null || editable.isEmpty()) {
        adapter.removeAll()
      }
      else if (editable.length > 2) {
        viewModel?.noResultsText?.set(View.GONE)
        adapter.progressToTop()
        binding?.waypointSearchResultRecyclerview?.smoothScrollToPosition(0)
        handler.postDelayed(searchDelay, SearchActivityKt.TYPING_DELAY_MS)
      }
      else {
        adapter.removeAll()
        viewModel?.noResultsText?.set(View.GONE)
        binding?.waypointSearchResultRecyclerview?.smoothScrollToPosition(0)
      }
    }
    else if (action == SearchViewModel.SearchAction.SHOW_PROGRESS) {
    }
    else if (action == SearchViewModel.SearchAction.HIDE_PROGRESS) {
    }
  }

  private fun initLayout() {
    with(binding!!) {
      toolbarClose.contentDescription = localize("general_back_button")
      searchPlaceEditname.hint = localize("search_enter_address_name")
      addWaypointSearchCancelActionName.text = localize("general_cancel")
      addWaypointSearchCancelActionName.contentDescription = localize("general_cancel")
      noResultsName.text = localize("general_no_place_found_message")
      searchPlaceEditname.hint = localize("general_search_name")
      searchPlaceEditname.contentDescription = localize("accessibility_search_field_text")

      waypointSearchResultRecyclerview.layoutManager = LinearLayoutManager(this@SearchActivity, LinearLayoutManager.VERTICAL, false)
      waypointSearchResultRecyclerview.adapter = adapter
      waypointSearchResultRecyclerview.addItemDecoration(VerticalSpaceItemDecoration(this@SearchActivity))

      // The edit field gets the static label's text size, converted with toSp. This is done in a
      // posted block, so it runs after the label has been set up.
      searchPlaceStaticname.setText("Name")
      searchPlaceStaticname.post {
        searchPlaceEditname.textSize = toSp(
          searchPlaceStaticname.textSize,
          this@SearchActivity
        )
      }
      // The listener returns true for every editor action, so all of them are consumed. Only DONE
      // hides the keyboard.
      searchPlaceEditname.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE)
          hideKeyboard()
        true
      }
      // Posted so that focus and the forced soft keyboard happen once the field is attached.
      searchPlaceEditname.post {
        searchPlaceEditname.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
      }

    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_animation)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
    viewModel = SearchViewModel(this)
    binding!!.vm = viewModel
    initLayout()

    viewModel?.results?.observe(this, Observer<DiscoverResultSet> { discover ->
      val items = ArrayList(discover.items)
      if (items.size > 1)
        items.sortBy { it.distance }
      // Any non-empty "next" link tells the adapter that more pages can be loaded. A later page
      // (one with a "previous" link) is appended to the list.
      if (discover.previous.isNullOrEmpty()) adapter.reload(items, !discover.next.isNullOrEmpty())
      else adapter.add(items, !discover.next.isNullOrEmpty())
    })
  }

  override fun onBackPressed() {
    // When a search is running, the first back press only cancels it; the next one closes the
    // screen with RESULT_CANCELED.
    if (!checkHasOngoingSearch()) {
      setResult(Activity.RESULT_CANCELED)
      finishAfterTransition()
    }
  }

  override fun finish() {
    super.finish()
    // Runs on every finish path, both selection and back, and plays the slide-to-top exit.
    hideKeyboard()
    overridePendingTransition(R.anim.no_animation, R.anim.slide_from_top)

  }

  override fun onStart() {
    super.onStart()
    // If there is no "title" extra, the localized default search title is used.
    viewModel?.title?.set(intent.getStringExtra("title") ?: localize("general_search_name"))
    if (intent.hasExtra("search_type")) {
      try {
        // valueOf throws for a missing or unknown name, and the catch then routes to onBackPressed
        // to close the screen.
        searchType = SearchType.valueOf(intent.getStringExtra("search_type") ?: "")
      } catch (ex: Exception) {
        onBackPressed()
      }
    }
    else {
      onBackPressed()
    }
  }

  // Runs the delayed search after the user stops typing
  private val searchDelay = Runnable {
    viewModel?.searchForPlace()
  }

  override fun onItemClick(place: PlaceLink, type: PlacesAdapter.Type) {

    val bundle = Bundle()
    // The search type is mapped to the analytics "type" value ("from", "to" or "waypoint") for the
    // searchSelected event.
    when (searchType) {
      SearchType.SEARCH_FROM -> bundle.putString("type", "from")
      SearchType.SEARCH_TO -> bundle.putString("type", "to")
      SearchType.WAYPOINT -> bundle.putString("type", "waypoint")
    }
    AnalyticsHelper.firebaseCustomEvent("searchSelected", bundle)

    val intent = Intent()
    // The caller receives the chosen place as Gson JSON under "place_link", together with
    // RESULT_OK.
    intent.putExtra("place_link", Gson().toJson(place))
    setResult(Activity.RESULT_OK, intent)
    finishAfterTransition()
  }

  override fun onNextClick() {
    // Asks for the next page. That page has a previous link, so the observer appends it instead of
    // reloading the list.
    viewModel?.searchForPlace(true)
  }

  override fun onPlaceDetailClick(place: PlaceLink) {
  }

}
