/*
 * Shows gym clubs on a Google map and keeps a marker per club for whatever region the camera
 * currently shows. onCreate wires the views, the event bus subscriptions and the shared state and
 * animator singletons, then asks for the map asynchronously. onMapReady sets up clustering and a
 * location client, centres the camera, and schedules the first club query. Each query runs in
 * lifecycleScope and hands its result to onClubsLoaded. onClubsLoaded adds new markers and list
 * rows and drops off-screen ones. The markers list, the listItems list and the cluster manager's
 * items are kept in the same order, because removal works by index across all three.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

import velrato.android.common.extensions.getStatusBarHeight
import velrato.android.common.presentation.permission.PermissionResult
import actions.PrimaryClubLoadedAction
import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.material.snackbar.Snackbar
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel
import velrato.android.common.domain.api.clubsearch.client.ClubSearchApiClient
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.virtuagym.domain.sync.worker.DispatchingCallback
import velrato.android.ui.activity.presentation.screen.activity.history.view.BottomInsetsListener
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.animation.SimpleAnimatorListener
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.club.detail.model.ClubDetailItemMapper
import velrato.android.virtuagym.presentation.screen.club.finder.view.backstackhandler.FragmentBackStackHandler
import velrato.android.virtuagym.presentation.screen.club.finder.view.backstackhandler.FragmentBackStackHandlerBus
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.Cluster
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.ClusterManager
import velrato.android.virtuagym.presentation.screen.club.finder.view.fab.PrideRelFabClickListener
import velrato.android.virtuagym.presentation.screen.club.finder.view.footer.PrideRelFooterGestureListener
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelListItem
import velrato.android.virtuagym.presentation.screen.club.finder.view.map.ClubMarker
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityPrideRelBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.io.IOException
import javax.inject.Inject

/**
 * Hosts the club map; it receives map readiness itself, and bus closures and helper classes call
 * back into its public members.
 */
class PrideRelActivity : BaseActivity(), OnMapReadyCallback {

    companion object {

        /**
         * Intent key for a string array list of service filters that onCreate copies into
         * serviceFilters.
         */
        const val EXTRA_SERVICES = "extra_services"

        /**
         * Zoom level used when the camera is centred on the device's last known location.
         */
        const val DEFAULT_ZOOM = 11

    }

    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var prideRelBus: PrideRelBus
    @Inject lateinit var fragmentBackStackHandlerBus: FragmentBackStackHandlerBus
    @Inject lateinit var retrofitApiClient: RetrofitApiClient
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * NONE skips lazy synchronisation; the binding is first built when onCreate calls
     * setContentView.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityPrideRelBinding.inflate(layoutInflater) }

    private lateinit var mapFragment: SupportMapFragment
    /**
     * Built and connected in onMapReady; onPause disconnects it while it is connected.
     */
    var googleApiClient: GoogleApiClient? = null
    private val compositeSubscription = CompositeSubscription()
    /**
     * Index-aligned with listItems: both get the same new clubs in the same order, and both lose
     * an entry at the same index.
     */
    val markers = ArrayList<ClubMarker>()
    /**
     * Scratch list for one onClubsLoaded call, emptied once its contents move into markers.
     */
    private val newMarkers = ArrayList<ClubMarker>()
    val listItems = ArrayList<PrideRelListItem>()
    lateinit var googleMap: GoogleMap
    /**
     * Null until onMapReady runs, and later uses dereference it with !!, so map-dependent work
     * must wait for the map.
     */
    var clusterManager: ClubClusterManager? = null
    /**
     * Kept even when it scrolls off-screen; clearSelectedMarker restores its icon and resets it to
     * null.
     */
    var selectedMarker: Marker? = null

    /**
     * The same list instance goes to the FAB listener and into every query, so it has to be
     * changed in place, not reassigned, to stay shared.
     */
    var serviceFilters: ArrayList<String> = arrayListOf()
    var backStackHandler: FragmentBackStackHandler? = null
    /**
     * Set once any permission result arrives, so onMapReady asks for location only once per
     * activity instance.
     */
    private var locationPermissionRequested = false

    @Inject lateinit var permissionRequester: PermissionRequester
    @Inject lateinit var clubRepository: ClubRepository
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var clubDetailItemMapper: ClubDetailItemMapper
    @Inject lateinit var userDetails: UserDetails

    /**
     * One listener instance handles insets for all three bottom containers.
     */
    private val insetsListener = BottomInsetsListener(1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Resets the shared state singleton to 0; onClubsLoaded treats state 0 as the cue to run
        // the entry animation.
        PrideRelStateHandler.getInstance().state = 0

        // Injection must happen before userDetails and accentColor are read just below.
        Injector.getActivityComponent(this).injectPrideRelActivity(this)

        binding.prideRelFabContainer.setOnApplyWindowInsetsListener(insetsListener)
        binding.prideRelListFooterContainer.setOnApplyWindowInsetsListener(insetsListener)
        binding.prideRelItemFooterContainer.setOnApplyWindowInsetsListener(insetsListener)
        binding.toolbar.visibility = View.GONE
        binding.toolbar.setTitle(R.string.clubinfo_finder)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        // Pads the toolbar by the status bar height because the status bar is made transparent
        // further down.
        binding.toolbar.setPadding(0, UIExtensionsUtils.getStatusBarHeight(this, resources), 0, 0)
        binding.toolbar.setNavigationOnClickListener {
            this@PrideRelActivity.finish()
        }
        if (userDetails.isPro()) {
            val color = accentColor.resolveColor()
            binding.fab.colorRipple = color
            binding.fab.colorNormal = color
            binding.fab.colorPressed = color
        }
        // The listener gets a reference to serviceFilters, which is still empty here and is filled
        // from the intent later in this method.
        binding.fab.setOnClickListener(PrideRelFabClickListener(serviceFilters))

        val gestureListener = PrideRelFooterGestureListener()
        // Touches on the list footer are fed to this detector, which reports drags and taps to the
        // gesture listener.
        val gestureDetector = DragAndTapGestureDetector(this, lifecycleScope, gestureListener)
        binding.prideRelListFooter.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }

        // The animator singleton gets references to this activity and its three animated
        // containers.
        val animatorHandler = PrideRelAnimatorHandler.getInstance()
        animatorHandler.fab = binding.prideRelFabContainer
        animatorHandler.footer = binding.prideRelListFooterContainer
        animatorHandler.alternateFooter = binding.prideRelItemFooterContainer
        animatorHandler.activity = this

        setSystemUI(BaseActivity.SystemUiDisplayOptions.TRANSPARENT_STATUSBAR_REGULAR_NAV)

        // All bus subscriptions are tied to lifecycleScope, so they stop with the activity's
        // lifecycle; each closure gets this activity.
        prideRelBus.subscribeOnSearchClicked(lifecycleScope, PrideRelActivitySubscribeOnSearchClickedClosure(this))
        prideRelBus.subscribeOnStateChanged(lifecycleScope, PrideRelActivitySubscribeOnStateChangedClosure(this))
        fragmentBackStackHandlerBus.subscribeOnBackStackPopped(lifecycleScope, PrideRelActivitySubscribeOnBackStackPoppedClosure(this))
        prideRelBus.subscribeOnFooterSingleTapUp(lifecycleScope, PrideRelActivitySubscribeOnFooterSingleTapUpClosure(this))
        prideRelBus.subscribeOnFooterDraggedUp(lifecycleScope, PrideRelActivitySubscribeFooterDraggedUpClosure(this))
        prideRelBus.subscribeOnClubListItemClicked(lifecycleScope, PrideRelActivitySubscribeOnClubListItemClickedClosure(this))

        // Forces a new insets pass so the listeners set above receive the current insets.
        window.decorView.requestApplyInsets()

        // The cast throws if the layout's map fragment is missing or of another type.
        mapFragment = supportFragmentManager
                .findFragmentById(R.id.map) as SupportMapFragment

        // Adds the intent's filters to the list the FAB listener already holds, so the listener
        // and the queries share one list.
        serviceFilters.addAll(intent.getStringArrayListExtra(EXTRA_SERVICES) ?: arrayListOf())
        backStackHandler = FragmentBackStackHandler(supportFragmentManager)

        // onMapReady is called later; googleMap stays uninitialised until then.
        mapFragment.getMapAsync(this)
    }

    override fun onPause() {
        super.onPause()
        // Disconnects on each pause.
        if (googleApiClient != null && googleApiClient!!.isConnected) {
            googleApiClient!!.disconnect()
        }
        // Clearing unsubscribes the current subscriptions but keeps the composite usable for
        // subscriptions added later.
        compositeSubscription.clear()
    }

    override fun onResume() {
        super.onResume()
        mapFragment.onResume()
        if (::googleMap.isInitialized) {
            // Re-apply the current map type to refresh the map.
            googleMap.mapType = googleMap.mapType
        }
        // Logs a screen view on every resume, so coming back to the screen counts again.
        analyticsInteractor.trackScreenView(AnalyticsScreen.CLUB_FINDER)
    }

    /**
     * The answer to the location permission asked for in onMapReady: it is asked only once per
     * screen, and a granted permission shows the user's position on the map.
     */
    @SuppressLint("MissingPermission")
    fun onLocationPermissionResult(result: PermissionResult) {
        // Set whatever the outcome, so a denial is not asked for again either.
        locationPermissionRequested = true
        // The request is sent before googleMap is assigned in onMapReady, so the guard avoids
        // touching an uninitialised map if the result arrives first.
        if (result.areAllGranted() && ::googleMap.isInitialized) {
            googleMap.isMyLocationEnabled = true
        }
    }

    override fun onMapReady(map: GoogleMap) {
        if (!locationPermissionRequested) {
            val callback = DispatchingCallback(this, 22)
            // Only coarse location is requested; onConnected accepts either fine or coarse as
            // enough to read the last location.
            permissionRequester.requestPermissions(arrayOf("android.permission.ACCESS_COARSE_LOCATION"), callback)
        }
        googleMap = map
        // Hides the built-in my-location button; the position dot can still appear once the
        // permission is granted.
        map.uiSettings.isMyLocationButtonEnabled = false
        clusterManager = ClubClusterManager(this@PrideRelActivity, googleMap)
        // The cluster manager receives camera-idle and marker-tap events directly from the map.
        googleMap.setOnCameraIdleListener(clusterManager)
        googleMap.setOnMarkerClickListener(clusterManager)
        clusterManager!!.setOnClusterItemClickListener(object : ClusterManager.OnClusterItemClickListener<ClubMarker> {
            override fun onClusterItemClick(item: ClubMarker): Boolean {
                // Tapping a single club first restores the previously selected marker's icon.
                clearSelectedMarker()
                return false
            }
        })

        clusterManager!!.setOnClusterClickListener(object : ClusterManager.OnClusterClickListener<ClubMarker> {
            override fun onClusterClick(cluster: Cluster<ClubMarker>?): Boolean {
                if (cluster == null) {
                    return false
                }

                // Builds the smallest bounds covering every club in the tapped cluster.
                val latLngBoundsBuilder = LatLngBounds.builder()
                val items = cluster.items

                for (item in items) {
                    latLngBoundsBuilder.include(item.position)
                }

                val latLngBounds = latLngBoundsBuilder.build()

                val nortEastPoint = googleMap.projection.toScreenLocation(latLngBounds.northeast)
                val southwestPoint = googleMap.projection.toScreenLocation(latLngBounds.southwest)

                // Screen y grows downward, so southwest.y minus northeast.y is the height. If the
                // cluster spans under 64 px both ways, zooming would not split it, so the tap is
                // consumed with no camera move. For example, two clubs at the same spot give 0 by
                // 0.
                if (nortEastPoint.x - southwestPoint.x < 64 && southwestPoint.y - nortEastPoint.y < 64) {
                    return true
                }
                // Fits the bounds with 64 px padding; the camera idle that follows lets the
                // cluster manager recluster.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 64))
                return true
            }
        })

        val builder = GoogleApiClient.Builder(this)

        builder.addConnectionCallbacks(ClubMapConnectionCallback())
                .addOnConnectionFailedListener(PrideRelConnectionFailedListener(this))
                .addApi(LocationServices.API)

        // On connect, ClubMapConnectionCallback centres the camera.
        googleApiClient = builder.build()
        googleApiClient!!.connect()
        // The first query runs 400 ms later on this thread's looper and reads the visible region
        // at that moment.
        Handler().postDelayed({ refreshClubsInRegion() }, 400)
    }

    override fun finish() {
        super.finish()
        // Replaces the default exit transition with a slide out to the right.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    /**
     * Turns an animator's progress into incremental horizontal pans. Each update scrolls by the
     * difference from the previous value, so the total scroll equals the animator's end value with
     * the sign flipped.
     */
    inner class MapCameraAnimatorUpdateListener : ValueAnimator.AnimatorUpdateListener {

        /**
         * Starts at 0 because each animator gets a new listener, matching the animator's start
         * value of 0.
         */
        var lastAnimatedValue: Float = 0f

        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animation.animatedValue as Float
            // For example, values 0, 30, 80 give scrolls of 0, -30 and -50 px, so the map moves 80
            // px in total.
            val velocity = lastAnimatedValue - value
            val update = CameraUpdateFactory.scrollBy(velocity, 0f)
            googleMap.moveCamera(update)
            lastAnimatedValue = value
        }

    }

    inner class ClubMapConnectionCallback : GoogleApiClient.ConnectionCallbacks {

        @SuppressLint("MissingPermission")
        override fun onConnected(bundle: Bundle?) {
            val context = this@PrideRelActivity
            var lastLocation: Location? = null
            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this@PrideRelActivity)
            // The last location is read only if one of these two permissions is held.
            val fineLocationGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            val coarseLocationGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            // Local function so the success and failure paths share one branch on the captured
            // lastLocation.
            fun centreCamera() {
            lastLocation?.let {
                // Both coordinates come from the same Location.
                val latLng = LatLng(it.latitude, lastLocation!!.longitude)

                val cameraPositionBuilder = CameraPosition.Builder()
                cameraPositionBuilder.target(latLng)
                // DEFAULT_ZOOM is an Int, while CameraPosition needs a Float.
                cameraPositionBuilder.zoom(DEFAULT_ZOOM.toFloat())

                val cameraPosition = cameraPositionBuilder.build()
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                val handler = Handler()
                handler.postDelayed(PrideRelActivityClubMapConnectionCallbackOnConnectedClosure2(context, handler), 500)
            } ?: run {
                // With no location, the primary club is loaded from the repository on the io
                // scheduler and delivered on the main thread.
                val callback = PrimaryClubLoadedAction(6, this@ClubMapConnectionCallback, context)
                val subscription = clubRepository.findPrimaryClub()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(callback, OnErrorLogException())

                // Added so that onPause's clear() unsubscribes it.
                compositeSubscription.add(subscription)
            }
            }

            // The location arrives asynchronously, so the camera is centred once it is known;
            // without a location the primary club is loaded instead.
            if (fineLocationGranted || coarseLocationGranted) {
                // A successful result can carry a null location, which falls into the primary-club
                // branch just like a failure does.
                fusedLocationProviderClient.lastLocation
                        .addOnSuccessListener { location -> lastLocation = location; centreCamera() }
                        .addOnFailureListener { centreCamera() }
            } else {
                centreCamera()
            }
        }

        /**
         * Suspension is ignored; no state is reset.
         */
        override fun onConnectionSuspended(i: Int) {
        }

    }

    /**
     * Map cluster manager that also carries the animation flag and refresh values used with this
     * screen.
     */
    inner class ClubClusterManager(activity: PrideRelActivity, map: GoogleMap) : ClusterManager<ClubMarker>(activity, map) {

        /**
         * True while a map animator from createMapAnimator runs, and for 500 ms after it ends.
         */
        var isAnimating: Boolean = false

        val handler = Handler()

        /**
         * Wraps refreshClubsInRegion so it can be posted on handler.
         */
        val refreshTask = Runnable { refreshClubsInRegion() }

        val refreshDelayInMilliseconds = 250

    }

    /**
     * Empty event type published after each load to signal that the club data changed.
     */
    inner class ClubDataUpdated

    /** How far the map moves when the club list slides away or back: a quarter of the screen height. */
    val cmdAccordionHeight: Float
        get() = resources.displayMetrics.heightPixels / 4f

    /**
     * Merges one query result into the marker and list state, prunes markers outside the current
     * view, and reclusters. It needs googleMap and clusterManager to be set.
     */
    fun onClubsLoaded(clubs: List<ClubV1JsonModel>) {
        // create markers for clubs that don't have a marker yet, add them to markers and the cluster manager
        try {
            // The duplicate check looks only at existing markers. Two entries with the same clubId
            // in one response both pass, because newMarkers is not checked.
            clubs
                    .filter { club ->
                        // Filter clubs that are already there
                        markers.none { it.clubId == club.clubId }
                    }
                    .filter {
                        // Filter clubs that don't have GPS location information
                        it.gpsLocation != null
                    }
                    .forEach {
                        // Added together and in the same order, which keeps markers and listItems
                        // aligned.
                        newMarkers.add(ClubMarker(it))
                        listItems.add(PrideRelListItem(it))
                    }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Appending to the cluster manager in the same order as markers keeps removeItem(index)
        // pointing at the matching club.
        clusterManager!!.addItems(newMarkers)
        markers.addAll(newMarkers)
        this.newMarkers.clear()

        // remove markers outside the visible region (except the selected one) from markers, listItems and the cluster manager
        val visibleBounds = googleMap.projection.visibleRegion.latLngBounds
        // Uses a manual index because elements are removed during the walk.
        var markerIndex = 0
        while (markerIndex < markers.size) {
            val otherMarker = markers.get(markerIndex)
            val position = otherMarker.position
            if (!visibleBounds.contains(position)) {
                // Matches by exact coordinates, so any marker at the selected marker's position is
                // also kept.
                if (selectedMarker != null && position.latitude == selectedMarker!!.position.latitude && position.longitude == selectedMarker!!.position.longitude) {
                    markerIndex++
                    continue
                }

                // indexOf returns the first match, which is the current position here.
                val indexOfMarker = markers.indexOf(otherMarker)
                // Removal by index relies on the cluster manager's items mirroring markers.
                clusterManager!!.removeItem(indexOfMarker)
                markers.remove(otherMarker)
                listItems.removeAt(indexOfMarker)
                // Offsets the increment below so the same index is checked again, now holding the
                // next element. For example, in [A, B, C] with B off-screen, index 1 is checked
                // again and finds C.
                markerIndex--
            }
            markerIndex++
        }
        // Reclusters once after all additions and removals, not per marker.
        clusterManager!!.cluster()

        prideRelBus.publishClubDataUpdated(ClubDataUpdated(), lifecycleScope)

        val animatorHandler = PrideRelAnimatorHandler.getInstance()
        // State 0 runs the entry animation and state 7 clears the selection, each after 200 ms;
        // any other state does nothing.
        when (PrideRelStateHandler.getInstance().state) {
            0 -> Handler().postDelayed({ animatorHandler.animateForState() }, 200)
            7 -> Handler().postDelayed({ this@PrideRelActivity.clearSelectedMarker() }, 200)
        }
    }

    fun clearSelectedMarker() {
        if (selectedMarker != null) {
            // Restores the default orange marker icon.
            val markerBmp = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_map_orange)
            try {
                // A failure to change the icon is printed, and the selection is still cleared
                // below.
                selectedMarker!!.setIcon(markerBmp)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            selectedMarker = null
        }
    }

    /**
     * Builds, without starting, an animator from 0 to halfMapHeight that pans the map through a
     * new update listener. It sets clusterManager.isAnimating on start and clears it 500 ms after
     * the end.
     */
    fun createMapAnimator(halfMapHeight: Float): ValueAnimator {
        val valueAnimator = ValueAnimator.ofFloat(0f, halfMapHeight)
        valueAnimator.addUpdateListener(MapCameraAnimatorUpdateListener())
        valueAnimator.setInterpolator(AccelerateDecelerateInterpolator())
        valueAnimator.addListener(object : SimpleAnimatorListener() {

            override fun onAnimationStart(animation: Animator) {
                clusterManager!!.isAnimating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                Handler().postDelayed({ clusterManager!!.isAnimating = false }, 500)
            }

        })
        return valueAnimator
    }

    /**
     * Reads the visible bounds synchronously before launching, so the query matches the camera at
     * call time, not when the coroutine runs.
     */
    fun refreshClubsInRegion() {
        val visibleRegion = googleMap.projection.visibleRegion
        val visibleBounds = visibleRegion.latLngBounds
        lifecycleScope.launch {
            try {
                val retrofitService = retrofitApiClient.retrofit.create(ClubSearchApiClient::class.java)
                // The user's club id is passed as the argument named location.
                val location = userDetails.getClubId()
                val northeastLatitude = visibleBounds.northeast.latitude
                val southwestLatitude = visibleBounds.southwest.latitude
                val northeastLongitude = visibleBounds.northeast.longitude
                val southwestLongitude = visibleBounds.southwest.longitude
                // Sends the current contents of serviceFilters with the four bounding coordinates.
                val clubsInLocation = retrofitService.getClubsInLocation(location, northeastLatitude, southwestLatitude, northeastLongitude, southwestLongitude,  serviceFilters)
                // An empty body throws here and ends in the error branch below.
                onClubsLoaded(clubsInLocation.body()!!.result)
            } catch (error: Throwable) {
                // Rethrowing lets lifecycle cancellation end the coroutine without showing the
                // network error.
                if (error is CancellationException) throw error
                error.printStackTrace()
                // Every other failure, including a bad response body, shows the same no-network
                // message.
                Snackbar.make(binding.root, binding.root.resources.getText(R.string.error_no_network_connection), Snackbar.LENGTH_LONG).show()
            }
        }
    }

}
