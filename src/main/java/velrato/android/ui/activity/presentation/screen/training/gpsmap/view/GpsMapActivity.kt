/*
 * Shows a recorded GPS route on a full-screen map, with a back button and a button that opens
 * information about incorrect location data. onCreate inflates the layout and injects
 * dependencies. It then sets up system UI and insets, and finally reads the route and distance
 * points from intent extras and passes them to the map view. The incorrect-data button appears
 * only in portrait for users without coaching features. That rule is checked at creation and again
 * on each configuration change.
 */
package velrato.android.ui.activity.presentation.screen.training.gpsmap.view

import android.content.res.Configuration
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.model.LatLng
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.extensions.getNavigationBarHeight
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.features.ui.activity.databinding.ActivityGpsMapBinding
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPathPoint
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPoint
import velrato.android.ui.activity.injection.component.ActivityUIActivityComponent
import javax.inject.Inject

class GpsMapActivity : BaseActivity() {

    @Inject
    lateinit var externalActionHandler: ExternalActionHandler

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Inflated on first access, which is the setContentView call in onCreate; NONE skips locking.
     */
    val binding: ActivityGpsMapBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGpsMapBinding.inflate(layoutInflater)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Must match the visibility check in onCreate so rotating gives the same result as a fresh
        // start.
        if ((newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) &&
            !userDetails.hasCoachingFeatures()
        ) {
            binding.incorrectLocationDataButton.setVisible()
        } else {
            binding.incorrectLocationDataButton.setGone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before userDetails and externalActionHandler are read further down in
        // onCreate.
        setContentView(binding.root)

        (CommonInjector.getComponentStore()
            .getComponent(ActivityUIActivityComponent::class, this) as ActivityUIActivityComponent)
            .injectGpsMapActivity(this)

        binding.backArrowButton.setOnClick { finish() }

        binding.backArrowButton.setWindowInsetsListener()

        setSystemUI(SystemUiDisplayOptions.DARK_TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        binding.incorrectLocationDataButton.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            // Adds the navigation bar height to the margin from the layout so the button sits
            // above a transparent navigation bar, e.g. 16 px + 48 px = 64 px.
            params.bottomMargin = params.bottomMargin + getNavigationBarHeight(this@GpsMapActivity)
        }

        binding.incorrectLocationDataButton.setOnClick {
            externalActionHandler.openIncorrectLocationDataInfo()
        }

        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT &&
            !userDetails.hasCoachingFeatures()
        ) {
            binding.incorrectLocationDataButton.setVisible()
        }

        // Callers must supply both extras as arrays; a missing extra makes the cast throw.
        @Suppress("UNCHECKED_CAST")
        val gpsPathPoints =
            (intent.getSerializableExtra(EXTRA_GPS_PATH) as Array<GpsPathPoint>).toList()
        @Suppress("UNCHECKED_CAST")
        val distancePoints =
            (intent.getSerializableExtra(EXTRA_DISTANCE_POINTS) as Array<GpsPoint>)
                .map {
                    // Only latitude and longitude are kept for the map markers.
                    LatLng(it.latitude, it.longitude)
                }
        // Drawing is deferred until the map view's map is ready.
        binding.gpsMapView.drawPathWhenMapReady(gpsPathPoints, distancePoints)
    }

    companion object {

        private const val EXTRA_GPS_PATH = "extra_gps_path"

        private const val EXTRA_DISTANCE_POINTS = "extra_distance_points"
    }
}
