/*
 * Shows a route summary: the fragment builds or reuses its data binding and RouteSummaryViewModel,
 * registers itself as the view model's listener, and on start picks how the route is loaded from
 * its arguments. The view model reports back through onUIAction, which updates the transit-type
 * icons, draws or clears the route on the embedded map, and dims or enables the walking and public
 * transport buttons. Transit type and routes are read from the shared NavigationHelper instance.
 */
package com.brisato.blind.view.routesummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.brisato.blind.R
import com.brisato.blind.databinding.FragmentRouteSummaryBinding
import com.brisato.blind.model.analytics.AnalyticsHelper
import com.brisato.blind.model.data.routing.RouteType
import com.brisato.blind.model.navi.NavigationHelper
import com.brisato.blind.util.enums.ToolbarAppearanceEnum
import com.brisato.blind.util.enums.TransitTypeEnum
import com.brisato.blind.util.enums.UIActionEnum
import com.brisato.blind.util.localize
import com.brisato.blind.view.BaseFragment

class RouteSummaryFragment : BaseFragment<FragmentRouteSummaryBinding, RouteSummaryViewModel>(), RouteSummaryViewModel.IRouteSummaryListener {


    companion object {
        /**
         * A null or empty href leaves arguments unset, so onStart takes the plain loadRoute()
         * path; otherwise the href is stored under the "href" key.
         */
        fun newInstance(href: String? = null): RouteSummaryFragment {
            val fragment = RouteSummaryFragment()
            if(!href.isNullOrEmpty()) {
                val args = Bundle()
                args.putString("href", href)
                fragment.arguments = args
            }
            return fragment
        }

        /**
         * Sets only the "onmap" flag, so onStart sees arguments without an href and calls
         * loadRoute(true).
         */
        fun newInstanceWithMap(): RouteSummaryFragment {
            val fragment = RouteSummaryFragment()
            val args = Bundle()
            args.putBoolean("onmap", true)
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {

        // reuse an existing ViewModel/Layout/DataBinding instance instead of re-creating it
        var vmIsSet = false
        // A binding kept from an earlier view creation is reused only when it still carries a view
        // model, which then gets refreshLayout instead of initLayout.
        if(binding != null){
            viewModel = binding!!.vm
            viewModel?.let {
                it.refreshLayout(binding!!)
                vmIsSet = true
            }
        }
        if(!vmIsSet) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_route_summary, container, false)
            // The fragment passes itself as the listener, so the view model's callbacks arrive in
            // onUIAction.
            viewModel = RouteSummaryViewModel(controllerActivity, this)
            binding!!.vm = viewModel
            viewModel?.initLayout(binding!!)
        }

        // Runs on both paths, so the activity treats this fragment as current after every view
        // creation.
        controllerActivity.setCurrentFragment(this)

        return binding!!.root
    }

    override fun onUIAction(action: Any, data: Any?) {
        when(action){
            UIActionEnum.PLACE_TRANSIT_ACTION -> {
                if (binding != null && viewModel != null) {
                    // Any transit type other than walking or public transport leaves all three
                    // icons unchanged.
                    val transType = NavigationHelper.instance().transitType

                    when (transType) {
                        TransitTypeEnum.WALKING -> {
                            binding!!.transitWalkingImage.setImageResource(R.drawable.walkselected)
                            binding!!.transitPublicTransportImage.setImageResource(R.drawable.busnotselected)
                            binding!!.transitTaxiImage.setImageResource(R.drawable.carnotselected)
                        }
                        TransitTypeEnum.PUBLIC_TRANSPORT -> {
                            binding!!.transitWalkingImage.setImageResource(R.drawable.walknotselected)
                            binding!!.transitPublicTransportImage.setImageResource(R.drawable.busselected)
                            binding!!.transitTaxiImage.setImageResource(R.drawable.carnotselected)
                        }
                        else -> {
                        }
                    }

                    // Scrolls the summary list back to its first item after each transit change.
                    binding!!.routeSummaryRecyclerview.smoothScrollToPosition(0)
                }
            }

            UIActionEnum.MAP_READY -> {
            }

            UIActionEnum.SHOW_ROUTE_ON_MAP  -> {

                binding?.let{
                    // The route is looked up by the current transit type; with no route stored for
                    // that type, nothing is drawn and the map bounds stay as they were.
                    val route: RouteType? = NavigationHelper.instance().transportRoute[NavigationHelper.instance().transitType]
                    route?.let { route ->
                        it.map.showRouteOnMap(route)
                        it.map.setBoundary(route.boundingBox)
                    }
                }
            }

            UIActionEnum.REMOVE_ROUTE_FROM_MAP  -> {

                binding?.let{
                    it.map.removeRouteFromMap()
                }
            }

            UIActionEnum.DISABLE_WALK  -> {
                binding?.let{
                    // Posting runs the change on the UI thread after pending view work; alpha 0.4
                    // dims the button while isEnabled false stops taps.
                    it.transitWalkingAction.post( Runnable {
                        binding!!.transitWalkingAction.alpha = 0.4f
                        binding!!.transitWalkingAction.isEnabled = false
                    })
                }
            }

            UIActionEnum.DISABLE_PUBLIC_TRANSPORT -> {
                binding?.let{
                    it.transitPublicTransportAction.post( Runnable {
                        binding!!.transitPublicTransportAction.alpha = 0.4f
                        binding!!.transitPublicTransportAction.isEnabled = false
                    })
                }
            }

            // Restores both buttons to full opacity and re-enables them, each through its own
            // posted runnable.
            UIActionEnum.ENABLE_BOTH_TRANSPORT -> {
                binding?.let{
                    it.transitWalkingAction.post( Runnable {
                        binding!!.transitWalkingAction.alpha = 1f
                        binding!!.transitWalkingAction.isEnabled = true
                    })

                    binding!!.transitPublicTransportAction.post( Runnable {
                        binding!!.transitPublicTransportAction.alpha = 1f
                        binding!!.transitPublicTransportAction.isEnabled = true
                    })
                }
            }
        }
    }

    override fun handleBackpress(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()

        //setup toolbar appereance
        controllerActivity.changeToolbarAppearance(ToolbarAppearanceEnum.CLEAR)
        controllerActivity.changeToolbarAppearance(ToolbarAppearanceEnum.BACK)
        controllerActivity.changeToolbarAppearance(ToolbarAppearanceEnum.HOME)

        controllerActivity.changeToolbarTitle(localize("general_route_summary_name"))
        AnalyticsHelper.setCurrentScreen(controllerActivity, "routeSummary", "routeSummary")

        // A stored href goes to loadRouteFromShare; otherwise any arguments bundle, as set by
        // newInstanceWithMap, leads to loadRoute(true), and no bundle, as from newInstance without
        // an href, leads to loadRoute().
        if (arguments?.getString("href") != null) {
            viewModel?.loadRouteFromShare(arguments!!.getString("href")!!)
        }
        else if(arguments?.getBoolean("onmap") != null)
        {
            viewModel?.loadRoute(true)
        }
        else{
            viewModel?.loadRoute()
        }

    }

    override fun reloadFragment() {

    }
}
