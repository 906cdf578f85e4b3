/*
 * Shows a recorded GPS path on a Google map inside a layout, in either a full or a lite map
 * variant chosen from XML attributes. The constructor injects its dependencies, inflates the
 * chosen map and ties the MapView's lifecycle to the host activity's lifecycle. Callers pass path
 * points and distance points to the drawPathWhen methods, which wait for the map asynchronously,
 * apply the style and UI settings, and then call drawPath. drawPath draws the route, lighter pause
 * overlays, start, finish and numbered distance markers, and moves the camera to fit the route.
 */
package velrato.android.ui.activity.presentation.screen.training.gpsmap.view

import velrato.android.ui.activity.injection.InjectorActivityUI
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.image.ImageWithText
import velrato.android.features.ui.activity.R
import velrato.android.features.ui.activity.databinding.ViewGpsMapBinding
import velrato.android.features.ui.activity.databinding.ViewGpsMapLiteBinding
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPathPoint
import velrato.android.ui.activity.injection.component.ActivityUIViewComponent
import javax.inject.Inject

class GpsPathMapView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    /**
     * Supplies the colour of the main route polyline.
     */
    @Inject
    lateinit var primaryColor: PrimaryColor

    /**
     * Must be an AppCompatActivity, because init casts it to one to reach its lifecycle; any other
     * Activity makes the cast throw.
     */
    @Inject
    lateinit var activity: Activity
    /**
     * Set once in init, true only for the full layout, and decides whether the compass is shown.
     */
    private val isFullLayout: Boolean
    private lateinit var map: MapView

    init {
        // Runs first because the lifecycle setup below reads the injected activity.
        InjectorActivityUI.viewComponent(this).injectGpsPathMapView(this)

        // Without attributes the full map layout is used; with attributes the lite map is the default
        var useLiteMap = false
        if (attrs != null) {
            val typedArray = getContext().theme.obtainStyledAttributes(attrs, R.styleable.GpsPathMapView, 0, 0)
            try {
                // Reads index 0 of the styleable, so with attributes present but this one left
                // out, the lite map is chosen.
                useLiteMap = typedArray.getBoolean(0, true)
            } finally {
                typedArray.recycle()
            }
        }

        if (useLiteMap) {
            isFullLayout = false
            val binding = ViewGpsMapLiteBinding.inflate(
                LayoutInflater.from(getContext()), this, true,
            )
            map = binding.liteMap
        } else {
            isFullLayout = true
            val binding = ViewGpsMapBinding.inflate(
                LayoutInflater.from(getContext()), this, true,
            )
            map = binding.map
        }

        // The observer forwards each activity lifecycle event to the MapView, which needs these
        // calls to load and release the map; onCreate gets null, so no saved map state is
        // restored.
        MapsInitializer.initialize(getContext())
        (activity as AppCompatActivity).lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_CREATE -> map.onCreate(null)
                    Lifecycle.Event.ON_START -> map.onStart()
                    Lifecycle.Event.ON_RESUME -> map.onResume()
                    Lifecycle.Event.ON_PAUSE -> map.onPause()
                    Lifecycle.Event.ON_STOP -> map.onStop()
                    Lifecycle.Event.ON_DESTROY -> map.onDestroy()
                    else -> {}
                }
            },
        )
    }

    /**
     * Returns at once for an empty path, which also keeps drawPath from calling first() on an
     * empty list; otherwise it draws once the GoogleMap is available.
     */
    fun drawPathWhenMapReady(path: List<GpsPathPoint>, distancePoints: List<LatLng>) {
        if (path.isEmpty()) {
            return
        }
        map.getMapAsync { googleMap ->
            setMapStyle(googleMap)
            drawPath(googleMap, path, distancePoints)
        }
    }

    /**
     * Follows the same steps as drawPathWhenMapReady: skips an empty path, then styles and draws
     * when getMapAsync delivers the map.
     */
    fun drawPathWhenMapLoaded(path: List<GpsPathPoint>, distancePoints: List<LatLng>) {
        if (path.isEmpty()) {
            return
        }
        map.getMapAsync { googleMap ->
            setMapStyle(googleMap)
            drawPath(googleMap, path, distancePoints)
        }
    }

    private fun setMapStyle(googleMap: GoogleMap) {
        // Loads the map style from a raw JSON resource and applies it before anything is drawn.
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.gps_map_style))

        googleMap.setOnMapClickListener { }

        googleMap.uiSettings.apply {
            // The compass shows only in the full layout, while the other map buttons and toolbars
            // are always hidden.
            isCompassEnabled = isFullLayout
            isMyLocationButtonEnabled = false
            isMapToolbarEnabled = false
            isZoomControlsEnabled = false
        }
    }

    /**
     * Needs a non-empty path, since building bounds and taking the first point both fail on empty
     * input.
     */
    fun drawPath(
        map: GoogleMap,
        path: List<GpsPathPoint>,
        distancePoints: List<LatLng>,
    ) {
        // Clears the earlier markers and polylines so that a redraw does not stack on top of an
        // old one.
        map.clear()

        val latLngPath = path.mapTo(ArrayList(path.size)) { LatLng(it.point.latitude, it.point.longitude) }
        val bounds: LatLngBounds = LatLngBounds.Builder()
            .apply {
                for (point in latLngPath) {
                    include(point)
                }
            }
            .build()
        val start = latLngPath.first()
        // A single point has no line or bounds to fit, so it gets a location marker and a fixed
        // zoom of 16 instead.
        if (latLngPath.size == 1) {
            map.addMarker(start, R.drawable.ic_location_marker)
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(start, 16f))
        } else {
            map.addPolyline(latLngPath, primaryColor.resolveColor())

            val unresumedPointColor = ContextCompat.getColor(
                context,
                R.color.white_sixty_percent_alpha,
            )

            // Consecutive pause points are gathered into one run. The run is drawn as its own
            // lighter polyline over the main path when the next non-pause point arrives or the
            // path ends.
            val pausePoints = ArrayList<LatLng>()
            // For pause flags false, true, true, false, true, points two and three are drawn as a
            // run when point four arrives, and point five is drawn by the check after the loop.
            for (point in path) {
                if (point.pathIsPartOfPause) {
                    pausePoints += LatLng(
                        point.point.latitude,
                        point.point.longitude,
                    )
                } else {
                    if (pausePoints.isNotEmpty()) {
                        map.addPolyline(pausePoints, unresumedPointColor)
                        pausePoints.clear()
                    }
                }
            }
            if (pausePoints.isNotEmpty()) {
                map.addPolyline(pausePoints, unresumedPointColor)
            }

            map.addMarker(start, R.drawable.ic_start_marker)
            map.addMarker(latLngPath.last(), R.drawable.ic_finish_marker)

            // Labels are numbered from 1, so the distance point at index 0 shows "1"; each label
            // is drawn into a bitmap of its own intrinsic size for use as the marker icon.
            for ((index, distancePoint) in distancePoints.withIndex()) {
                val customLabel = ImageWithText(context, (index + 1).toString())
                val markerOptions = MarkerOptions()
                markerOptions.position(LatLng(distancePoint.latitude, distancePoint.longitude))

                val canvas = Canvas()
                val bitmap = Bitmap.createBitmap(
                    customLabel.intrinsicWidth,
                    customLabel.intrinsicHeight,
                    Bitmap.Config.ARGB_8888,
                )

                canvas.setBitmap(bitmap)
                customLabel.setBounds(
                    0,
                    0,
                    customLabel.intrinsicWidth,
                    customLabel.intrinsicHeight,
                )
                customLabel.draw(canvas)
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                map.addMarker(markerOptions)
            }

            // The padding is in pixels and keeps the route away from the map edges when the camera
            // fits the bounds.
            val padding = resources.getDimensionPixelSize(
                R.dimen.input_spacing,
            )

            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
        }
    }

    fun GoogleMap.addMarker(point: LatLng, @DrawableRes iconResId: Int) {
        val markerOptions = MarkerOptions()
        markerOptions.position(point)

        // When the drawable cannot be loaded, no icon is set and the marker keeps the map's
        // default icon.
        ContextCompat.getDrawable(context, iconResId)?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
            it.draw(Canvas(bitmap))

            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        }

        // Calls GoogleMap's own addMarker(MarkerOptions), not this extension, because the
        // parameter types differ.
        addMarker(markerOptions)
    }

    fun GoogleMap.addPolyline(path: ArrayList<LatLng>, color: Int) {
        // Every point is copied into the options, so a one-point pause run still gives a polyline.
        val polyline = addPolyline(PolylineOptions().add(*path.toTypedArray()))

        polyline.setEndCap(RoundCap())
        // getDimension returns the thickness in pixels, and the polyline width is set in pixels.
        polyline.setWidth(
            context.resources.getDimension(
                R.dimen.gps_path_thickness,
            ),
        )
        polyline.setColor(color)
        // Round joints and the round end cap smooth the corners and the end of the line.
        polyline.setJointType(JointType.ROUND)
    }

    companion object
}
