/*
 * Connects the app to its remote services and to the local favorites store. Each network method
 * builds a Retrofit request from its arguments and from preferences, enqueues it, and reports back
 * through an IDAOCallback with either the parsed object or an error that ErrorUtils resolves from
 * an ErrorEnum. Transport failures go through one shared handler, except for cancelled place
 * searches, so offline and other failures are reported the same way across methods. The heaviest
 * path is getOSMBox, which turns an XML map box into street intersections by filtering, joining,
 * de-duplicating and cross-matching ways. getPlaces keeps its in-flight calls in two fields so
 * they can be cancelled, and getRouteSuspend is a blocking variant of getRoute that returns its
 * outcome instead of calling back.
 */
package com.brisato.blind.model.manager

import android.util.Log

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brisato.blind.model.api.db.Injector
import com.brisato.blind.model.api.here.InjectorHere
import com.brisato.blind.model.api.here.response.BrowseEntrypointResponse
import com.brisato.blind.model.api.here.response.BrowseEntrypointResult
import com.brisato.blind.model.api.here.response.CalculateRouteResponse
import com.brisato.blind.model.api.here.response.DiscoverResult
import com.brisato.blind.model.api.here.response.PlaceCategoriesResult
import com.brisato.blind.model.api.osm.InjectorOSM
import com.brisato.blind.model.api.urlshortener.InjectorURL
import com.brisato.blind.model.data.Database
import com.brisato.blind.model.data.osm.OSMInterception
import com.brisato.blind.model.data.osm.OSMNode
import com.brisato.blind.model.data.osm.OSMNodeRef
import com.brisato.blind.model.data.osm.OSMResponse
import com.brisato.blind.model.data.osm.OSMWay
import com.brisato.blind.model.data.place.DiscoverResultSet
import com.brisato.blind.model.data.place.Place
import com.brisato.blind.model.data.place.PlaceLink
import com.brisato.blind.model.data.routing.RouteType
import com.brisato.blind.model.data.routing.error.RoutingServiceErrorType
import com.brisato.blind.model.data.urlshortener.ShortUrl
import com.brisato.blind.model.database.DatabaseHelper
import com.brisato.blind.model.navi.NavigationHelper
import com.brisato.blind.model.xml.OSMXMLParser
import com.brisato.blind.util.MetricUtils
import com.brisato.blind.util.enums.ErrorEnum
import com.brisato.blind.util.enums.TransitTypeEnum
import com.brisato.blind.util.error.ErrorUtils
import com.brisato.blind.util.interfaces.IDAOCallback

import java.lang.reflect.Type
import java.net.UnknownHostException

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state beyond the two place-search calls; Retrofit delivers enqueued callbacks on the
 * Android main thread by default, so the callback bodies below run there.
 */
class DAO {

    /**
     * Last call started by the query-and-position branch of getPlaces; each such search replaces
     * it and only cancelGetPlacesCall reads it, so a newer search leaves an older one
     * uncancellable.
     */
    var getPlaceCall: Call<DiscoverResult>? = null
    /**
     * Same role for the URL branch of getPlaces.
     */
    var getPlaceSetCall: Call<DiscoverResultSet>? = null

    companion object {
        private var INSTANCE: DAO? = null

        /**
         * Synchronized so that two threads racing on the first call cannot create two instances;
         * every later call returns the same object.
         */
        @Synchronized
        fun instance(): DAO {
            if (INSTANCE == null)
                INSTANCE = DAO()

            return INSTANCE as DAO
        }
    }

    /**
     * Passes straight to the DatabaseHelper singleton and runs on the caller's thread.
     */
    fun addFavorite(place: PlaceLink) {
        DatabaseHelper.getInstance().addFavorite(place)
    }

    fun browseEntrypoint(at: LatLng, category: String, callback: IDAOCallback<BrowseEntrypointResult>) {
        // The preference value plus one, scaled by 1000: a setting of 2 gives (2 + 1) * 1000 =
        // 3000, which is sent as the search radius.
        val distance: Int = (PrefManager.instance().aroundMeDistance + 1) * 1000

        // A regional tag keeps only its first part, e.g. "en-GB" becomes "en".
        var language: String = PrefManager.instance().language

        if (language.contains("-")) {
            language = language.split("-").first()
        }

        // The area parameter takes the form "lat,lng;r=radius", e.g. "41.38,2.17;r=3000".
        InjectorHere().api().browseEntrypoint(
            in_ = "${at.latitude},${at.longitude};r=${distance}",
            cat = category,
            acceptLanguage = language
        ).enqueue(object : Callback<BrowseEntrypointResponse> {
            override fun onFailure(call: Call<BrowseEntrypointResponse>, t: Throwable) {
                handleFailure(t, callback)
            }

            override fun onResponse(
                call: Call<BrowseEntrypointResponse>,
                response: Response<BrowseEntrypointResponse>
            ) {
                Log.d("", "")

                // Only an exact 200 counts; any other code, including other successful 2xx codes,
                // is reported as an unknown error.
                if (!response.isSuccessful || !(response.code() == 200)) {
                    callback.onObjectError(ErrorUtils.resolve(ErrorEnum.UNKNOWN_ERROR))
                    return
                }

                val browseEntrypointResponse: BrowseEntrypointResponse? = response.body()

                if (browseEntrypointResponse != null) {
                    // Only the results part of the response reaches the caller; the URL overload
                    // of browseEntrypoint further down hands over its whole body instead.
                    callback.onObjectReady(browseEntrypointResponse.results!!)

                } else {
                    callback.onObjectError(ErrorUtils.resolve(ErrorEnum.GENERAL_ERROR))
                }
            }
        })
    }

    fun deleteFavorite(id: String) {
        DatabaseHelper.getInstance().deleteFavorite(id)
    }

    /**
     * Any successful status with a body hands the raw ResponseBody to the caller, who then has to
     * read and close it.
     */
    fun fileDownload(url: String, callback: IDAOCallback<ResponseBody>) {
        Injector().api().fileDownload(url = url).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                handleFailure(t, callback)
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onObjectReady(response.body()!!)

                } else {
                    callback.onObjectError(ErrorUtils.resolve(ErrorEnum.UNKNOWN_ERROR))
                }
            }

        })
    }

    /**
     * Fetches a fixed JSON descriptor into a Database object. Unlike the search methods, any
     * successful status with a body is accepted. getTaxiServiceVersion uses the same endpoint and
     * type with a different file.
     */
    fun getDatabaseVersion(callback: IDAOCallback<Database>) {
        Injector().api().databaseVersion("https://downloads.example/download/ViaOptaNav/ws/prod/database.json")
            .enqueue(object : Callback<Database> {
            override fun onFailure(call: Call<Database>, t: Throwable) {
                handleFailure(t, callback)
            }

            override fun onResponse(call: Call<Database>, response: Response<Database>) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onObjectReady(response.body()!!)

                } else {
                    callback.onObjectError(ErrorUtils.resolve(ErrorEnum.UNKNOWN_ERROR))
                }
            }

        })
    }

    /**
     * Synchronous lookup that returns whatever DatabaseHelper gives back, null included.
     */
    fun getFavoritePlace(id: String): PlaceLink? {
        return DatabaseHelper.getInstance().getFavoritePlace(id)
    }

    /**
     * The callback gets the joined intersections on a 200 with a body; any other response, and any
     * exception from reading or parsing, gives an unknown error.
     */
    fun getOSMBox(box: LatLngBounds, callback: IDAOCallback<ArrayList<OSMInterception>>) {

        // Bounding box in west,south,east,north order, longitude before latitude: a box from
        // (41.3, 2.1) to (41.4, 2.2) gives "2.1,41.3,2.2,41.4".
        val bbox: String = box.southwest.longitude.toString() + "," + box.southwest.latitude.toString() + "," + box.northeast.longitude.toString() + "," + box.northeast.latitude.toString()

        InjectorOSM().api().getOSMMapBox(bbox = bbox)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    handleFailure(t, callback)
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    Log.d("", "")
                    if (response.isSuccessful && response.code() == 200 && response.body() != null) {
                        try {
                            // Parse the XML answer into an OSMResponse object
                            val content: String = response.body()!!.string()
                            val osmXMLParser = OSMXMLParser(source = content)
                            val osmResponse: OSMResponse = osmXMLParser.process()

                            // Keep only the street ways
                            val filteredWays = arrayListOf<OSMWay>()
                            // A way is kept once, at its first highway tag that has one of the
                            // five street values. Ways with other highway values, or with no
                            // highway tag, are dropped.
                            for (way in osmResponse.ways) {
                                var isStreet = false
                                for (tag in way.tags) {
                                    if (tag.key.equals("highway") && (tag.value.equals("residential") || tag.value.equals("primary") || tag.value.equals("secondary") || tag.value.equals("tertiary") || tag.value.equals("unclassified"))) {
                                        isStreet = true
                                    }

                                    // The name is read only from tags up to and including the
                                    // matching highway tag, because the loop breaks as soon as the
                                    // way is kept; a name tag listed after it leaves way.name as
                                    // OSMXMLParser set it from that tag.
                                    if (tag.key.equals("name")) {
                                        way.name = tag.value
                                    }

                                    if (isStreet) {
                                        filteredWays.add(way)
                                        break
                                    }
                                }
                            }

                            val joinedWays = arrayListOf<OSMWay>()

                            // Join the ways of streets with the same name
                            for (way in filteredWays) {
                                var isRepeat = false
                                for (joinedWay in joinedWays) {
                                    // Names are compared ignoring case, so "Main St" and "main st"
                                    // merge into the first way seen. That way's node list grows,
                                    // and the later way is not kept, so its own tags are lost.
                                    if (joinedWay.name.equals(way.name, true)) {
                                        isRepeat = true
                                        // The merged list can repeat the node where two segments
                                        // meet; the next pass removes such repeats.
                                        joinedWay.nodesRef.addAll(way.nodesRef)
                                        break
                                    }
                                }

                                if (!isRepeat) {
                                    joinedWays.add(way)
                                }
                            }

                            osmResponse.ways = joinedWays

                            // Remove duplicate node references
                            for (way in osmResponse.ways) {
                                var i = 0
                                // Keeps the first occurrence of each node id and removes later
                                // ones in place: refs 1,2,1,3,2 become 1,2,3. j advances only when
                                // nothing was removed, because removeAt shifts the next element
                                // into position j.
                                while (i < way.nodesRef.size) {
                                    val nodeRef = way.nodesRef.get(i)
                                    i++

                                    var j = i
                                    while (j < way.nodesRef.size) {
                                        val nodeRef2 = way.nodesRef.get(j)

                                        if (nodeRef.idRef.equals(nodeRef2.idRef)) {
                                            way.nodesRef.removeAt(j)
                                        } else {
                                            j++
                                        }
                                    }
                                }
                            }

                            // Find the intersections shared by at least two ways
                            val interceptions = arrayListOf<OSMInterception>()
                            // Only later ways (otherIndex > index) are compared, so each pair
                            // of streets is checked once.
                            for ((index, way) in osmResponse.ways.withIndex()) {
                                // Each node of the current way is a candidate intersection that
                                // starts with that way alone.
                                for (nodeRef in way.nodesRef) {
                                    val interception = OSMInterception()
                                    interception.identifier = nodeRef.idRef
                                    interception.ways = arrayListOf<OSMWay>()
                                    interception.ways.add(way)

                                    for (otherIndex in (index + 1) until osmResponse.ways.size) {
                                        val way2 = osmResponse.ways.get(otherIndex)

                                        // Removals go into a copy while the original list is
                                        // iterated, which avoids changing a list during its own
                                        // loop; the copy then replaces way2's list.
                                        val newNodeRefs = ArrayList<OSMNodeRef>(way2.nodesRef)

                                        for (nodeRef2 in way2.nodesRef) {
                                            if (nodeRef2.idRef.equals(interception.identifier)) {
                                                interception.ways.add(way2)
                                                // Taking the shared node out of way2 stops way2 from
                                                // producing the same intersection again when its own
                                                // turn comes. For example, if ways A, B and C all
                                                // hold node 5, processing A finds B and C and
                                                // removes node 5 from both, giving one intersection
                                                // with three ways.
                                                newNodeRefs.remove(nodeRef2)
                                                break
                                            }
                                        }

                                        way2.nodesRef = newNodeRefs
                                    }


                                    // A node found in no later way stays a plain node. Because
                                    // segments with one name were merged and de-duplicated, a
                                    // point where two pieces of the same street meet never counts
                                    // as an intersection.
                                    if (interception.ways.size >= 2) {
                                        interceptions.add(interception)
                                    }
                                }
                            }


                            // Set the coordinates of the intersections from their nodes
                            for (interception in interceptions) {

                                // Node identifiers are unique among intersections, since each
                                // shared node is removed from later ways once it has been used.
                                // Each matched node is therefore dropped from the pool so that
                                // later searches scan fewer nodes. An intersection whose node is
                                // missing from the response keeps whatever coordinates
                                // OSMInterception starts with.
                                val freeNodes = ArrayList<OSMNode>(osmResponse.nodes)

                                for (node in osmResponse.nodes) {
                                    if (interception.identifier.equals(node.identifier)) {
                                        interception.latitude = node.latitude
                                        interception.longitude = node.longitude
                                        freeNodes.remove(node)
                                        break
                                    }
                                }

                                osmResponse.nodes = freeNodes
                            }



                            // Intersections are listed in the order of the first way that holds
                            // them and, within that way, in its node order.
                            callback.onObjectReady(interceptions)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            callback.onObjectError(ErrorUtils.resolve(ErrorEnum.UNKNOWN_ERROR))
                        }

                    } else {
                        // Reached on a failed status, on a successful code other than 200, or when
                        // the body is missing.
                        callback.onObjectError(ErrorUtils.resolve(ErrorEnum.UNKNOWN_ERROR))
                    }
                }
            })
    }

    /**
     * Trims the language the same way as browseEntrypoint, but passes the parsed body on
     * unchanged.
     */
    fun getPlaceCategories(
        at: LatLng,
        callback: IDAOCallback<PlaceCategoriesResult>
    ) {
        var language: String = PrefManager.instance().language

        if (language.contains("-")) {
            language = language.split("-").first()
        }

        InjectorHere().api().getPlaceCategories(
            at = "${at.latitude},${at.longitude}",
            acceptLanguage = language
        ).enqueue(object : Callback<PlaceCategoriesResult> {
            override fun onFailure(call: Call<PlaceCategoriesResult>, t: Throwable) {
                handleFailure(t, callback)
            }

            override fun onResponse(
                call: Call<PlaceCategoriesResult>,
                response: Response<PlaceCategoriesResult>
            ) {
                Log.d("", "")

                if (!response.isSuccessful || !(response.code() == 200)) {
                    callback.onObjectError(ErrorUtils.resolve(ErrorEnum.UNKNOWN_ERROR))
                    return
                }

                val placeCategoriesResult: PlaceCategoriesResult? = response.body()

                if (placeCategoriesResult != null) {
                    callback.onObjectReady(placeCategoriesResult)

                } else {
                    callback.onObjectError(ErrorUtils.resolve(ErrorEnum.GENERAL_ERROR))
                }
            }
        })
    }

    /**
     * Sends href as a whole URL, while getPlaceDetailWithHref sends it as a path. Both map any
     * non-200 code to UNKNOWN_ERROR and a missing body to GENERAL_ERROR.
     */
    fun getPlaceDetail(
        href: String,
        callback: IDAOCallback<Place>
    ) {
        InjectorHere().api().getPlaceDetail(url = href)
            .enqueue(object : Callback<Place> {
                override fun onFailure(call: Call<Place>, t: Throwable) {
                    handleFailure(t, callback)
                }

                override fun onResponse(call: Call<Place>, response: Response<Place>) {
                    Log.d("", "")

                    if (!response.isSuccessful || !(response.code() == 200)) {
                        callback.onObjectError(ErrorUtils.resolve(ErrorEnum.UNKNOWN_ERROR))
                        return
                    }

                    val place: Place? = response.body()

                    if (place != null) {
                        callback.onObjectReady(place)

                    } else {
                        callback.onObjectError(ErrorUtils.resolve(ErrorEnum.GENERAL_ERROR))
                    }
                }
            })
    }

    fun getPlaceDetailWithHref(
        href: String,
        callback: IDAOCallback<Place>
    ) {
        InjectorHere().api().getPlaceDetailWithHref(path = href)
            .enqueue(object : Callback<Place> {
                override fun onFailure(call: Call<Place>, t: Throwable) {
                    handleFailure(t, callback)
                }

                override fun onResponse(call: Call<Place>, response: Response<Place>) {
                    Log.d("", "")

                    if (!response.isSuccessful || !(response.code() == 200)) {
                        callback.onObjectError(ErrorUtils.resolve(ErrorEnum.UNKNOWN_ERROR))
                        return
                    }

                    val place: Place? = response.body()

                    if (place != null) {
                        callback.onObjectReady(place)

                    } else {
                        callback.onObjectError(ErrorUtils.resolve(ErrorEnum.GENERAL_ERROR))
                    }
                }
            })
    }

    fun getPlaces(
        query: String?,
        at: LatLng?,
        url: String?,
        callback: IDAOCallback<DiscoverResultSet>
    ) {
        // A non-empty query together with a position takes priority. The URL is used only when
        // that pair is incomplete. With neither, the callback fails at once, before this method
        // returns.
        if (!query.isNullOrEmpty() && at != null) {
            // The radius is fixed at r=100000, whatever the around-me preference says.
            getPlaceCall =
                InjectorHere().api()
                    .getPlaces(
                        what = query,
                        in_ = "${at.latitude},${at.longitude};r=100000"
                    )
            getPlaceCall?.enqueue(object : Callback<DiscoverResult> {
                override fun onFailure(call: Call<DiscoverResult>, t: Throwable) {
                    // A cancellation through cancelGetPlacesCall also arrives here; checking
                    // isCanceled keeps it from being reported as an error.
                    if (!call.isCanceled) {
                        handleFailure(t, callback)
                    }
                }

                override fun onResponse(
                    call: Call<DiscoverResult>,
                    response: Response<DiscoverResult>
                ) {
                    Log.d("", "")

                    // A 400 is let through so that the when below can map it to NO_PLACE_FOUND;
                    // any other failed status stops here.
                    if (!response.isSuccessful && response.code() != 400) {
                        callback.onObjectError(ErrorUtils.resolve(ErrorEnum.UNKNOWN_ERROR))
                        return
                    }

                    var error: ErrorEnum? = null

                    // A 200 with a body gives the results. A 200 without a body, or any other
                    // successful code, gives GENERAL_ERROR. A 400 gives NO_PLACE_FOUND.
                    when (response.code()) {
                        200 -> {
                            val placeSearchDataResponse: DiscoverResult? = response.body()

                            if (placeSearchDataResponse != null) {
                                // Only the results field of the DiscoverResult is delivered, so
                                // both branches hand the caller a DiscoverResultSet.
                                callback.onObjectReady(placeSearchDataResponse.results)
                                return
                            }
                            error = ErrorEnum.GENERAL_ERROR
                        }
                        400 -> {
                            error = ErrorEnum.NO_PLACE_FOUND
                        }
                        else -> error = ErrorEnum.GENERAL_ERROR
                    }

                    callback.onObjectError(ErrorUtils.resolve(error))
                }
            })
        } else if (!url.isNullOrEmpty()) {
            // The URL is requested directly, and its body already is a DiscoverResultSet; the
            // status mapping matches the query branch.
            getPlaceSetCall = InjectorHere().api().getPlaces(url = url)
            getPlaceSetCall?.enqueue(object : Callback<DiscoverResultSet> {
                override fun onFailure(call: Call<DiscoverResultSet>, t: Throwable) {
                    if (!call.isCanceled) {
                        handleFailure(t, callback)
                    }
                }

                override fun onResponse(
                    call: Call<DiscoverResultSet>,
                    response: Response<DiscoverResultSet>
                ) {
                    Log.d("", "")

                    if (!response.isSuccessful && response.code() != 400) {
                        callback.onObjectError(ErrorUtils.resolve(ErrorEnum.UNKNOWN_ERROR))
                        return
                    }

                    var error: ErrorEnum? = null

                    when (response.code()) {
                        200 -> {
                            val placeSearchDataResponse: DiscoverResultSet? = response.body()

                            if (placeSearchDataResponse != null) {
                                callback.onObjectReady(placeSearchDataResponse)
                                return
                            }
                            error = ErrorEnum.GENERAL_ERROR
                        }
                        400 -> {
                            error = ErrorEnum.NO_PLACE_FOUND
                        }
                        else -> error = ErrorEnum.GENERAL_ERROR
                    }

                    callback.onObjectError(ErrorUtils.resolve(error))
                }
            })
        } else {
            callback.onObjectError(ErrorUtils.resolve(ErrorEnum.UNKNOWN_ERROR))
        }
    }

    fun getRoute(
        waypoints: HashMap<String, String>,
        transportType: TransitTypeEnum,
        callback: IDAOCallback<RouteType>
    ) {

        var language: String = PrefManager.instance().language

        if (language.contains("-")) {
            language = language.split("-").first()
        }

        // Only WALKING chooses the pedestrian mode; every other TransitTypeEnum value routes by
        // public transport.
        val transportMode = if (transportType == TransitTypeEnum.WALKING) {
            "shortest;pedestrian"
        } else {
            "shortest;publicTransport"
        }

        val unitSystem: String = MetricUtils.getUnitSystemForHERE()

        // The waypoint map is passed to the request unchanged, so its keys and values must already
        // be in the form the routing endpoint expects.
        InjectorHere().api()
            .getRoute(
                parameters = waypoints,
                mode = transportMode,
                language = language,
                metricSystem = unitSystem
            )
            .enqueue(object : Callback<CalculateRouteResponse> {
                override fun onFailure(call: Call<CalculateRouteResponse>, t: Throwable) {
                    handleFailure(t, callback)
                }

                override fun onResponse(
                    call: Call<CalculateRouteResponse>,
                    response: Response<CalculateRouteResponse>
                ) {
                    Log.d("", "")

                    // Only a successful non-200 code stops here. A failed status falls through:
                    // its body is null, so the error body is parsed below.
                    if (response.isSuccessful && response.code() != 200) {
                        callback.onObjectError(ErrorUtils.resolve(ErrorEnum.UNKNOWN_ERROR))
                        return
                    }

                    val calculateRouteResponse: CalculateRouteResponse? = response.body()

                    if (calculateRouteResponse != null) {
                        // The first route goes through NavigationHelper's maneuver check, and
                        // whatever that returns is what the caller receives; any further routes
                        // are ignored.
                        if (calculateRouteResponse.response.route.isNotEmpty()) {

                            callback.onObjectReady(
                                NavigationHelper.instance().checkManeuversForCorrection(
                                    calculateRouteResponse.response.route.first()
                                )
                            )

                        } else {
                            callback.onObjectError(ErrorUtils.resolve(ErrorEnum.GENERAL_ERROR))

                        }
                    } else {
                        // The error body of a failed status is read as JSON into
                        // RoutingServiceErrorType and reported as ROUTING_SERVICE_ERROR with that
                        // detail attached.
                        val errorJson: ResponseBody? = response.errorBody()

                        if (errorJson != null) {
                            try {
                                val gson = Gson()
                                val type: Type =
                                    object : TypeToken<RoutingServiceErrorType>() {}.type

                                val routingServiceErrorType: RoutingServiceErrorType? =
                                    gson.fromJson(errorJson.string(), type)

                                callback.onObjectError(
                                    ErrorUtils.resolve(
                                        ErrorEnum.ROUTING_SERVICE_ERROR,
                                        routingServiceErrorType
                                    )
                                )

                                // Returning here keeps the fallback below from sending a second
                                // error.
                                return
                            } catch (ex: Exception) {
                                // An unreadable error body falls back to UNKNOWN_ERROR below
                            }


                        }
                        callback.onObjectError(ErrorUtils.resolve(ErrorEnum.UNKNOWN_ERROR))

                    }
                }
            })
    }

    /**
     * Runs the same request as getRoute, but synchronously through execute(), so it blocks the
     * calling thread and must not run on the Android main thread. Exceptions thrown by execute()
     * are not caught and reach the caller. The result is either what checkManeuversForCorrection
     * returns or what ErrorUtils.resolve returns, so callers must check its type.
     */
    fun getRouteSuspend(
        waypoints: HashMap<String, String>,
        transportType: TransitTypeEnum
    ): Any? {

        var language: String = PrefManager.instance().language

        if (language.contains("-")) {
            language = language.split("-").first()
        }

        val transportMode = if (transportType == TransitTypeEnum.WALKING) {
            "shortest;pedestrian"
        } else {
            "shortest;publicTransport"
        }

        val unitSystem: String = MetricUtils.getUnitSystemForHERE()

        val response = InjectorHere().api()
            .getRouteSuspend(
                parameters = waypoints,
                mode = transportMode,
                language = language,
                metricSystem = unitSystem
            )
            .execute()

        // Same status rule as getRoute: a failed status goes on to the error-body parsing below.
        if (response.isSuccessful && response.code() != 200) {
            return ErrorUtils.resolve(ErrorEnum.UNKNOWN_ERROR)
        }

        val calculateRouteResponse = response.body()

        if (calculateRouteResponse != null) {

            // As in getRoute, an empty route list is a GENERAL_ERROR.
            if (calculateRouteResponse.response.route.isEmpty()) {
                return ErrorUtils.resolve(ErrorEnum.GENERAL_ERROR)
            }
            return NavigationHelper.instance().checkManeuversForCorrection(
                calculateRouteResponse.response.route.first()
            )

        } else {
            val errorJson: ResponseBody? = response.errorBody()

            if (errorJson != null) {
                try {
                    val gson = Gson()
                    val type: Type =
                        object : TypeToken<RoutingServiceErrorType>() {}.type

                    val routingServiceErrorType: RoutingServiceErrorType? =
                        gson.fromJson(errorJson.string(), type)

                    return ErrorUtils.resolve(
                        ErrorEnum.ROUTING_SERVICE_ERROR,
                        routingServiceErrorType
                    )

                } catch (ex: Exception) {
                    // Unlike getRoute, a parse failure returns here directly rather than falling
                    // through.
                    return ErrorUtils.resolve(ErrorEnum.UNKNOWN_ERROR)
                }
            }
            return ErrorUtils.resolve(ErrorEnum.UNKNOWN_ERROR)
        }
    }

    /**
     * Same request and response handling as getDatabaseVersion, pointed at the taxi services file.
     */
    fun getTaxiServiceVersion(callback: IDAOCallback<Database>) {
        Injector().api().databaseVersion("https://downloads.example/download/ViaOptaNav/ws/prod/taxi_services.json")
            .enqueue(object : Callback<Database> {
            override fun onFailure(call: Call<Database>, t: Throwable) {
                handleFailure(t, callback)
            }

            override fun onResponse(call: Call<Database>, response: Response<Database>) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onObjectReady(response.body()!!)

                } else {
                    callback.onObjectError(ErrorUtils.resolve(ErrorEnum.UNKNOWN_ERROR))
                }
            }

        })
    }

    /**
     * The body is read before the status is checked. A missing body, a failed status or a non-200
     * code all give UNKNOWN_ERROR, and an empty short URL gives GENERAL_ERROR.
     */
    fun urlShortener(
        url: String,
        callback: IDAOCallback<String>
    ) {
        InjectorURL().api().urlShortener(url)
            .enqueue(object : Callback<ShortUrl> {
                override fun onFailure(call: Call<ShortUrl>, t: Throwable) {
                    handleFailure(t, callback)
                }

                override fun onResponse(call: Call<ShortUrl>, response: Response<ShortUrl>) {
                    Log.d("", "")

                    val shortUrlResult: ShortUrl? = response.body()

                    if (!response.isSuccessful || !(response.code() == 200) || shortUrlResult == null) {
                        callback.onObjectError(ErrorUtils.resolve(ErrorEnum.UNKNOWN_ERROR))
                        return
                    }

                    if (shortUrlResult.url.length > 0) {
                        callback.onObjectReady(shortUrlResult.url)
                    } else {
                        callback.onObjectError(ErrorUtils.resolve(ErrorEnum.GENERAL_ERROR))
                    }
                }

            })
    }

    /**
     * Overload that follows a ready-made URL. Its body is the BrowseEntrypointResult itself, so it
     * is passed on without unwrapping.
     */
    fun browseEntrypoint(url: String, callback: IDAOCallback<BrowseEntrypointResult>) {
        InjectorHere().api().browseEntrypoint(url = url)
            .enqueue(object : Callback<BrowseEntrypointResult> {
                override fun onFailure(call: Call<BrowseEntrypointResult>, t: Throwable) {
                    handleFailure(t, callback)
                }

                override fun onResponse(
                    call: Call<BrowseEntrypointResult>,
                    response: Response<BrowseEntrypointResult>
                ) {
                    Log.d("", "")

                    if (!response.isSuccessful || !(response.code() == 200)) {
                        callback.onObjectError(ErrorUtils.resolve(ErrorEnum.UNKNOWN_ERROR))
                        return
                    }

                    val browseEntrypointResponse: BrowseEntrypointResult? = response.body()

                    if (browseEntrypointResponse != null) {
                        callback.onObjectReady(browseEntrypointResponse)

                    } else {
                        callback.onObjectError(ErrorUtils.resolve(ErrorEnum.GENERAL_ERROR))
                    }
                }
            })
    }

    /**
     * UnknownHostException, which is thrown when the host name cannot be resolved, for example
     * with no connection, becomes NETWORK_ERROR. Timeouts and every other failure become
     * UNKNOWN_ERROR.
     */
    private fun handleFailure(t: Throwable, callback: IDAOCallback<*>) {
        val error: ErrorEnum

        if (t is UnknownHostException) {
            error = ErrorEnum.NETWORK_ERROR
        } else {
            error = ErrorEnum.UNKNOWN_ERROR
        }

        callback.onObjectError(ErrorUtils.resolve(error))
    }

    /**
     * Cancels both the last query call and the last URL call; either may be null or already
     * finished. The isCanceled checks in getPlaces keep the cancellation from reaching the
     * callback as an error.
     */
    fun cancelGetPlacesCall() {
        getPlaceCall?.cancel()
        getPlaceSetCall?.cancel()
    }

    /**
     * Synchronous read of all stored favorites from DatabaseHelper.
     */
    fun getFavorites(): ArrayList<PlaceLink> {
        return DatabaseHelper.getInstance().getFavoritePlaces()
    }
}
