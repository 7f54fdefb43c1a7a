/*
 * Drives an "around me" screen that loads place categories for the activity's last location and
 * lets the user drill from top-level categories to sub categories, then to a paged list of places.
 * Both category levels share one category list, and picking a category with no sub categories
 * fetches places and swaps to a second list. The two lists' visibility lives in ObservableInt
 * fields bound to the layout, while subCategoriesVisibility is a plain flag that handleBackPress
 * reads to step back one level. initLayout must run first, because it creates the adapters that
 * every DAO callback dereferences with !!. A failed request opens a retry dialog that repeats the
 * same request.
 */
package com.brisato.blind.view.aroundme

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager

import com.brisato.blind.databinding.FragmetAroundMeBinding
import com.brisato.blind.model.analytics.AnalyticsHelper
import com.brisato.blind.model.api.here.response.BrowseEntrypointResult
import com.brisato.blind.model.api.here.response.PlaceCategoriesResult
import com.brisato.blind.model.data.Error
import com.brisato.blind.model.data.place.Category
import com.brisato.blind.model.data.place.PlaceLink
import com.brisato.blind.model.manager.DAO
import com.brisato.blind.util.interfaces.IDAOCallback
import com.brisato.blind.util.interfaces.IListItemClickListener
import com.brisato.blind.util.interfaces.IPaginationListener
import com.brisato.blind.util.interfaces.OnDialogClick
import com.brisato.blind.util.localize
import com.brisato.blind.util.toLatLng
import com.brisato.blind.util.recyclerview.VerticalSpaceItemDecoration
import com.brisato.blind.view.BaseViewModel
import com.brisato.blind.view.IViewModelListener
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.dialog.createFailedAndRetryDialog
import com.brisato.blind.view.placedetail.PlaceDetailFragment

class AroundMeViewModel(
    private val activity: ControlActivity,
    private val listener: IAroundMeListener
) : BaseViewModel<FragmetAroundMeBinding>() {

    /**
     * Created in initLayout and null until then, so each !! use of this and placeItemAdapter
     * relies on initLayout having run.
     */
    private var placeCategoryAdapter: PlaceCategoryAdapter? = null
    private var placeItemAdapter: PlaceItemAdapter? = null
    /**
     * Holds only categories whose within is empty, and is appended to on each successful category
     * load. It is kept so back press can restore the top level after sub categories replaced the
     * adapter contents.
     */
    private var mainCategoryItems: ArrayList<Category> = arrayListOf()
    /**
     * Token taken from the last browse result; null means no further page, and pagination then
     * does nothing.
     */
    private var nextPage: String? = null
    val placeCategoryVisibility = ObservableInt(View.VISIBLE)
    val placeItemVisibility = ObservableInt(View.GONE)
    /**
     * A plain field not bound to any view; it only records whether the category list is showing
     * sub categories.
     */
    private var subCategoriesVisibility: Int = View.GONE

    /**
     * Returns true when the press was consumed. From the place list it shows the categories again
     * and sets the flag to VISIBLE, so the next press reloads the top level. This also happens
     * when the leaf was picked from the top level, so that second press returns true as well.
     */
    fun handleBackPress(): Boolean {
        if (subCategoriesVisibility == View.VISIBLE) {
            subCategoriesVisibility = View.GONE
            placeCategoryAdapter!!.addAllCategory(mainCategoryItems)
            listener.changeToolbarTitle(localize("places_around_me_name"))
        } else {
            if (placeItemVisibility.get() == View.VISIBLE) {
                placeCategoryVisibility.set(View.VISIBLE)
                placeItemVisibility.set(View.GONE)
                subCategoriesVisibility = View.VISIBLE
                listener.changeToolbarTitle(localize("places_around_me_name"))
            } else {
                // Already at the top-level categories, so the press is reported as not handled.
                return false
            }
        }
        return true
    }

    override fun onStop() {
    }

    override fun initLayout(binding: FragmetAroundMeBinding) {
        //setup category recycler view
        binding.aroundMeCategoryRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.aroundMeCategoryRecyclerView.addItemDecoration(VerticalSpaceItemDecoration(activity))
        placeCategoryAdapter =
            PlaceCategoryAdapter(activity, object : IListItemClickListener {
                // A category with sub categories replaces the list contents in place, and a
                // category without them starts a place fetch. In both cases the toolbar takes the
                // category's title straight away, before any fetch result.
                override fun onClick(data: Any) {
                    if (data is Category) {
                        val bundle = Bundle()
                        bundle.putString("category", data.id)
                        AnalyticsHelper.firebaseCustomEvent("aroundMeCategory", bundle)
                        if (!data.subCategories.isNullOrEmpty()) {
                            placeCategoryAdapter!!.addAllCategory(data.subCategories!!)
                            subCategoriesVisibility = View.VISIBLE
                        } else {
                            browseEntrypoint(data.id!!)
                        }
                        listener.changeToolbarTitle(data.title!!)
                    }
                }
            })
        binding.aroundMeCategoryRecyclerView.adapter = placeCategoryAdapter

        //setup place recycler view
        binding.aroundMePlaceRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.aroundMePlaceRecyclerView.addItemDecoration(VerticalSpaceItemDecoration(activity))
        placeItemAdapter =
            PlaceItemAdapter(activity, listener = object : IListItemClickListener {
                override fun onClick(data: Any) {
                    if (data is PlaceLink) {
                        val bundle = Bundle()
                        bundle.putString("category", data.id)
                        AnalyticsHelper.firebaseCustomEvent("aroundMeCategory", bundle)
                        // Place taps log under the same event name as category taps, with the
                        // place id under the "category" key.
                        activity.loadFragment(PlaceDetailFragment.newInstanceWithPlace(data))
                    }
                }
            }, paginationListener = object : IPaginationListener{
                override fun onNextClick() {
                    // Called when the place adapter's next control is used, and continues from
                    // nextPage.
                    browseEntrypointPagination()
                }
            })
        binding.aroundMePlaceRecyclerView.adapter = placeItemAdapter

        // The categories request runs inside initLayout, so each layout setup appends again to
        // mainCategoryItems.
        getPlaceCategories()
        uiUpdate(binding)
    }

    override fun refreshLayout(binding: FragmetAroundMeBinding) {
        uiUpdate(binding)
    }

    override fun uiUpdate(binding: FragmetAroundMeBinding) {

    }


    /**
     * Does nothing when the activity has no last location. On success the result replaces the
     * place list and hides the category list. A failure offers a retry with the same category.
     */
    private fun browseEntrypoint(category: String) {
        val location = activity.lastLocation
        if (location != null) {
            activity.showProgress()
            DAO.instance().browseEntrypoint(location.toLatLng(), category,
                object : IDAOCallback<BrowseEntrypointResult> {
                    override fun onObjectReady(result: BrowseEntrypointResult) {
                        nextPage = result.next
                        // The second argument tells the adapter whether a further page exists.
                        placeItemAdapter!!.reload(result.items, result.next != null)
                        placeCategoryVisibility.set(View.GONE)
                        placeItemVisibility.set(View.VISIBLE)
                        subCategoriesVisibility = View.GONE
                        activity.hideProgress()
                    }

                    override fun onObjectError(error: Error) {
                        activity.hideProgress()
                        createFailedAndRetryDialog(activity, object : OnDialogClick{
                            override fun onClick(which: Int, dialog: Dialog) {
                                browseEntrypoint(category)
                            }
                        }, error).show()
                    }
                })
        }
    }

    /**
     * Appends to the place list instead of replacing it. Each success moves nextPage forward, and
     * once a result has no next, later calls are no-ops.
     */
    private fun browseEntrypointPagination() {
        if (nextPage != null) {
            activity.showProgress()
            DAO.instance().browseEntrypoint(nextPage!!,
                object : IDAOCallback<BrowseEntrypointResult> {
                    override fun onObjectReady(result: BrowseEntrypointResult) {
                        nextPage = result.next
                        placeItemAdapter!!.add(result.items, result.next != null)
                        placeCategoryVisibility.set(View.GONE)
                        placeItemVisibility.set(View.VISIBLE)
                        subCategoriesVisibility = View.GONE
                        activity.hideProgress()
                    }

                    override fun onObjectError(error: Error) {
                        activity.hideProgress()
                        createFailedAndRetryDialog(activity, object : OnDialogClick{
                            override fun onClick(which: Int, dialog: Dialog) {
                                browseEntrypointPagination()
                            }
                        }, error).show()
                    }
                })
        }
    }

    /**
     * Builds the tree in two passes. For example, items A (within empty), B (within [A]) and C
     * (within [A, X]) give mainCategoryItems [A], and B and C become candidate sub categories of
     * A.
     */
    private fun getPlaceCategories() {
        val location = activity.lastLocation
        if (location != null) {
            activity.showProgress()
            DAO.instance().getPlaceCategories(location.toLatLng(),
                object : IDAOCallback<PlaceCategoriesResult> {
                    override fun onObjectReady(result: PlaceCategoriesResult) {
                        for (category in result.items) {
                            if (category.within.isNullOrEmpty()) {
                                mainCategoryItems.add(category)
                            }
                        }

                        for (mainCategory in mainCategoryItems) {
                            mainCategory.subCategories = arrayListOf()

                            for (category in result.items) {
                                if (!category.within.isNullOrEmpty() && category.within!!
                                        .contains(mainCategory.id!!)
                                ) {
                                    // only keep sub categories that have places around
                                    DAO.instance().browseEntrypoint(activity.lastLocation!!.toLatLng(), category.id!!,
                                        object : IDAOCallback<BrowseEntrypointResult>{
                                            override fun onObjectReady(result: BrowseEntrypointResult) {
                                                if(!result.items.isEmpty()){
                                                    mainCategory.subCategories!!.add(category)
                                                }
                                            }

                                            override fun onObjectError(error: Error) {

                                            }

                                        })

                                }
                            }
                        }

                        // Runs before the per-candidate checks answer, so sub categories fill in
                        // later. A main category tapped before any candidate was added has an
                        // empty list and is treated as a leaf.
                        placeCategoryAdapter!!.addAllCategory(mainCategoryItems)
                        activity.hideProgress()
                    }

                    override fun onObjectError(error: Error) {
                        activity.hideProgress()
                        createFailedAndRetryDialog(activity, object : OnDialogClick {
                            override fun onClick(which: Int, dialog: Dialog) {
                                getPlaceCategories()
                            }
                        }, error).show()
                    }
                })
        }
    }


    /**
     * Implemented by the host so the view model can set the toolbar title.
     */
    interface IAroundMeListener : IViewModelListener {
        fun changeToolbarTitle(title: String)
    }

}
