/*
 * Builds the summary screen for one stored training session and wires the screen's buttons and
 * switches to their handlers. onViewCreated stores the view and starts a coroutine. loadData reads
 * the session whose guid is in the view's slider options and keeps its finished activities. It
 * then totals duration, calories, distance, weight and sets, and derives speed or pace and
 * elevation gain from the GPS path. It hands the view a list of summary items and the map,
 * muscle-group and heart-rate data. Fitpoints are fetched in a separate coroutine, written back to
 * the session and shown as a highlighted zone.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.presenter

import androidx.annotation.StringRes
import com.google.android.gms.maps.model.LatLng
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPathPoint
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityheartratesession.HeartRateJsonParser
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository
import velrato.android.activity_core.trainingsessions.db.TrainingSessionDataMapper
import velrato.android.activity_core.trainingsessions.db.TrainingSessionRepository
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.home.PromotionInteractor
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Pace
import velrato.android.common.data.unit.Speed
import velrato.android.common.data.unit.SpeedUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.capitalize
import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.fitpoints.domain.api.FitpointsApiRepository
import velrato.android.features.fitpoints.domain.model.FitpointsCalculator
import velrato.android.ui.activity.domain.model.trainingsummary.TrainingSummaryItem
import velrato.android.ui.activity.domain.model.trainingsummary.TrainingSummaryOption
import velrato.android.ui.activity.domain.model.trainingsummary.TrainingSummaryShareOptionsInteractor
import velrato.android.ui.activity.presentation.screen.training.gpsmap.model.TrainingSessionGpsPathInteractor
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity
import velrato.android.virtuagym.pro.huxsport.R
import app.training.summary.TrainingSummaryClickHandler
import app.training.summary.TrainingSummaryCheckedListener
import android.graphics.Bitmap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Fields are injected after construction, and view is set in onViewCreated, so no other method may
 * run before both have happened.
 */
class TrainingSummaryPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var pathInteractor: TrainingSessionGpsPathInteractor

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var promotionInteractor: PromotionInteractor

    @Inject
    lateinit var fitpointsApiRepository: FitpointsApiRepository

    var loaded = false

    /**
     * Filled by getDoneActivityInfos on each load, holding the same finished activities that the
     * method returns.
     */
    lateinit var activityInfos: ArrayList<ActivityInfo>

    /**
     * Assigned in onViewCreated; every other method reads it, and reading it earlier throws
     * because it is lateinit.
     */
    lateinit var view: TrainingSummaryActivity

    /**
     * Stays empty on tablets, because loadData fills it only when view.isTablet() is false.
     */
    var muscleGroups: List<MuscleGroupsView.MuscleGroupItem> = emptyList()

    @Inject
    lateinit var activityInfoRepository: ActivityInfoRepository

    @Inject
    lateinit var activityDurationCalculator: ActivityDurationCalculator

    @Inject
    lateinit var optionsInteractor: TrainingSummaryShareOptionsInteractor

    /**
     * Shows a loading state, then asks the API for the session's fitpoints using its guid and user
     * id. An error result shows the error state and leaves the session unchanged.
     */
    suspend fun loadFitPoints(trainingSession: TrainingSession) {
        view.binding.cyvoVanView.showFitpointsLoading()
        val apiResult =
            fitpointsApiRepository.getFitpointsForSession(trainingSession.guid, trainingSession.userId)
        when (apiResult) {
            is ApiResult.Error -> view.binding.cyvoVanView.showFitpointsError()
            is ApiResult.Success -> {
                val response = apiResult.data
                var points = 0
                // A successful response with no body still counts as loaded: zone 0 is highlighted
                // and 0 is stored as the session's fitpoints.
                if (response.body() == null) {
                    view.setZoneHighlighted(0, false)
                } else {
                    val data = response.body()!!.data!!
                    points = data.fitpoints
                    view.setZoneHighlighted(points, false)
                }

                // The value is cached on the session and marked clean, so the stored copy carries
                // the fetched points, including 0 from an empty body.
                with(trainingSession) {
                    dirtyFitpoints = false
                    fitpoints = points
                }
                // Persists the changed session by passing it as a one-element list to the mapper's
                // batch update.
                TrainingSessionDataMapper.update(ArrayList(listOf(trainingSession)), false)
            }
            else -> Unit
        }
    }

    /**
     * Returns the session's activities whose activity is done, in session order, and also stores
     * them in activityInfos; a session with no activity list gives an empty result.
     */
    private suspend fun getDoneActivityInfos(trainingSession: TrainingSession): List<ActivityInfo> {
        val activities = trainingSession.trainingSessionActivities ?: arrayListOf()
        val activityIds: MutableList<Long> = mutableListOf()
        for (activity in activities) {
            // Activities without a local instance id are skipped, because the lookup below needs
            // that id.
            val localActivityId = activity.activityInstanceLocalId
            if (localActivityId != null) {
                activityIds.add(localActivityId)
            }
        }
        // Each id is looked up one after another, and every info found must have a non-null
        // activity, since the done filter dereferences it.
        activityInfos = activityIds.map { activityInfoRepository.findByActivityLocalIdAsync(it) }.filterTo(arrayListOf()) {
            it.activity!!.isDone
        }
        return activityInfos
    }

    // The screen's buttons and switches; each runs the matching handler of app.training.summary.
    fun onShareResultsClicked() = TrainingSummaryClickHandler(view, 3).invoke(view.binding.shareResultsButton)

    fun showChooseImageDialog() = TrainingSummaryClickHandler(view, 1).invoke(view.binding.changeImageButton)

    fun onShareClicked() = TrainingSummaryClickHandler(view, 4).invoke(view.binding.shareButton)

    fun enableMuscleGroups(enabled: Boolean) =
        TrainingSummaryCheckedListener(view, 0).onCheckedChanged(view.binding.muscleToggleSwitch, enabled)

    fun enableMapMarkers(enabled: Boolean) =
        TrainingSummaryCheckedListener(view, 1).onCheckedChanged(view.binding.mapMarkerToggleSwitch, enabled)

    /** The picked image becomes the background of the share image. */
    fun onImageChanged(bitmap: Bitmap) {
        // Only replaces the bitmap shown in the image view; nothing is stored on the presenter.
        view.binding.image.setImageBitmap(bitmap)
    }

    fun onViewResumed() {
        // Called on each resume, so the screen view is tracked every time the screen comes back to
        // the foreground.
        analyticsInteractor.trackScreenView(view.screen)
    }

    fun onViewCreated(view: TrainingSummaryActivity) {
        // The view must be stored before the coroutine starts, because the launched block and
        // everything it calls read this.view.
        this.view = view

        coroutineScope.launch(block = TrainingSummaryPresenterOnViewCreatedClosure(this, view))
    }

    internal suspend fun loadData() {
        // The session is found by the guid held in the view's slider options, and it must exist,
        // because the lookup result is force-unwrapped.
        val sessionId = view.sliderOptions.value
        val trainingSession = TrainingSessionRepository.findByGuid(sessionId, true)!!
        val doneActivities = getDoneActivityInfos(trainingSession)
        val heartRateJson = trainingSession.heartRateSession
        val hrSessionStarted = trainingSession.timestampHrStarted

        // Parses the stored heart-rate JSON, using the time the heart-rate recording began; an
        // empty result later suppresses the heart-rate items.
        val heartRateSessions = HeartRateJsonParser().parseHeartRates(heartRateJson, hrSessionStarted)

        val durationSeconds = trainingSession.getDuration()
        // Starts at the session's own duration; when that is zero or negative, the per-activity
        // durations are added in the loop below.
        var totalDurationSeconds = durationSeconds
        var caloriesBurned = 0L
        var weightLifted = 0f
        var setsDone = 0
        var distance = 0f

        // Sums the distance of every done activity that has a distance; it feeds only the average
        // speed, while distance below gives the displayed value.
        var trackedDistance = 0.0
        doneActivities.forEach {
            if (it.definition.hasDistance) {
                trackedDistance += it.activity!!.distance.value
            }
        }
        val distanceUnit = userDetails.distanceUnit
        val totalDistance = Distance(trackedDistance.toFloat(), distanceUnit)

        // Speed uses MPH for users who measure in miles and KPH otherwise, matching the unit of
        // the distance it is computed from.
        val speedUnit = if (distanceUnit == DistanceUnit.MILES) SpeedUnit.MPH else SpeedUnit.KPH
        // Distance divided by hours, e.g. 5 km over 1800 s gives 5 / 0.5 = 10 KPH. A non-positive
        // duration gives 0 instead of dividing by zero.
        val avgSpeedVal = if (durationSeconds > 0) {
            totalDistance.value / (durationSeconds.toFloat() / 3600)
        } else {
            0f
        }
        val avgSpeedUnit = Speed(avgSpeedVal, speedUnit)

        // Rebuilds the absolute GPS points from the start point, the relative path and the pauses;
        // each point records whether it lies inside a pause.
        val points = TrainingSessionGpsPathInteractor.parseGpsPath(
            trainingSession.gpsStartPoint,
            trainingSession.gpsRelativePath,
            trainingSession.pauses
        )
        // The text is formatted as number, one space, then unit, because it is split on that space
        // when the elevation item is built.
        val elevationGain = if (points.isEmpty()) {
            ""
        } else {
            // Sum of all climbs between consecutive points, skipping paused parts
            var gainInMeters = 0
            // reduce is used only to walk consecutive pairs, returning next so each step compares
            // with the point before it. Altitudes 10, 15, 12, 20 give 5 + 0 + 8 = 13 m.
            points.reduce { previous, next ->
                if (!next.pathIsPartOfPause) {
                    // Only climbs count; descents contribute 0 through max, so losing height never
                    // reduces the total.
                    gainInMeters += Math.max(0, next.point.altitudeInMeters - previous.point.altitudeInMeters)
                }
                next
            }
            if (userDetails.distanceUnit == DistanceUnit.MILES) {
                // meters to feet
                val gainInFeet = (gainInMeters * 3.28084f).toInt()
                "$gainInFeet ${resourceRetriever.getString(R.string.length_imperial_feet_veryshort)}"
            } else {
                "$gainInMeters ${resourceRetriever.getString(R.string.length_metric_meters_veryshort)}"
            }
        }

        // Unless this is the food tracker app, load the Fitpoints of sessions
        // that are not before the fitpoints cutoff.
        if (!userDetails.isFoodTrackerApp) {
            // The fitpoints request runs in its own coroutine, so building the summary below does
            // not wait for the network.
            if (!FitpointsCalculator.isBeforeFitpointsCutoff(
                    Timestamp(trainingSession.timestampCreated.timeInMillis, TimeUnit.MILLISECONDS)
                )
            ) {
                coroutineScope.launch(
                    block = TrainingSummaryPresenterLoadDataClosure(this, heartRateSessions, trainingSession)
                )
            }
        }

        // Speed and elevation gain are only shown for a single distance activity with a GPS path
        val shouldShowElevationGain = points.size > 1
                && doneActivities.size == 1
                && doneActivities.all { it.definition.hasDistance }
        // Pace replaces speed only when the single distance activity is a running type; every
        // other GPS distance activity gets average speed.
        val shouldShowRunningExtras =
            shouldShowElevationGain && doneActivities.any { it.definition.gpsTrackable == ActivityDefinition.GpsTrackableType.RUNNING.value }

        val options = optionsInteractor

        for (activityInfo in doneActivities) {
            // Per-activity durations are added only when the session has no positive duration of
            // its own, e.g. 0 s plus activities of 300 s and 600 s gives 900 s.
            totalDurationSeconds += if (durationSeconds <= 0) {
                options.activityDurationCalculator.calculateActivityDuration(
                    activityInfo.activity!!, activityInfo.definition.type, doneActivities.size > 1
                ).totalSeconds.toLong()
            } else {
                0
            }
            caloriesBurned += activityInfo.activity!!.kcal
            if (activityInfo.definition.usesWeights) {
                val activity = activityInfo.activity!!
                var activityWeightLifted = 0
                for (set in activity.sets) {
                    // Each set adds weight times repetitions, truncated per set, e.g. 20.25 × 3 =
                    // 60.75 adds 60.
                    activityWeightLifted += (set.weight.value * set.amount).toInt()
                }
                weightLifted += activityWeightLifted
                // Sets are counted only for activities that use weights, so sets from other
                // activities never reach the sets item.
                setsDone += activity.sets.size
            }
            if (activityInfo.definition.hasDistance) {
                distance += activityInfo.activity!!.distance.value
            }
        }
        // Items are added in display order. Those created with selected = true are preselected,
        // and optional items appear only when their value is non-zero or the GPS conditions hold.
        val allOptions = arrayListOf<TrainingSummaryItem>()
        // Distance is shown only when positive, with 2 as the decimal argument, labelled with the
        // user's distance unit.
        if (distance > 0) {
            val option = TrainingSummaryOption.DISTANCE
            allOptions.add(
                TrainingSummaryItem(
                    option,
                    distance.formatDecimalTrimmed(2),
                    options.resourceRetriever.getString(option.nameResId),
                    options.resourceRetriever.getString(options.userDetails.distanceUnit.nameResId),
                    selected = true
                )
            )
        }
        if (shouldShowElevationGain) {
            // The triple holds the option, its formatted value and the unit resource. Pace is
            // built from 3600 and the speed, then formatted as a duration in seconds.
            val (value, speed, unitResId) = if (shouldShowRunningExtras) {
                val averagePaceValue = Pace(3600.0, avgSpeedUnit.value.toDouble()).paceSeconds
                val formattedValue =
                    options.durationFormatter.formatDuration(Duration(averagePaceValue, TimeUnit.SECONDS))
                val paceResId =
                    if (avgSpeedUnit.unit == SpeedUnit.KPH) R.string.pace_unit_metric_short else R.string.pace_unit_imperial_short
                Triple(TrainingSummaryOption.AVERAGE_PACE, formattedValue, paceResId)
            } else {
                val formattedValue = avgSpeedUnit.roundedValue.formatDecimalTrimmed(1)

                Triple(
                    TrainingSummaryOption.AVERAGE_SPEED,
                    formattedValue,
                    avgSpeedUnit.unit.nameResId
                )
            }
            // The option and the title are both picked by shouldShowRunningExtras, so a pace value
            // always carries the pace title.
            allOptions.add(
                TrainingSummaryItem(
                    value,
                    speed,
                    if (shouldShowRunningExtras) options.resourceRetriever.getString(R.string.average_pace) else options.resourceRetriever.getString(
                        R.string.average_speed
                    ),
                    options.resourceRetriever.getString(unitResId),
                    selected = true
                )
            )
        }
        // Formats the total duration in the technical minutes-and-seconds format; duration and
        // calories are always added, even when they are zero.
        val durationStr = options.durationFormatter.format(
            Duration(totalDurationSeconds.toLong(), TimeUnit.SECONDS),
            DurationFormatter.DurationFormat.TECHNICAL_MINUTES_SECONDS,
            TimeUnit.SECONDS
        )
        allOptions.add(
            TrainingSummaryItem(
                TrainingSummaryOption.DURATION,
                durationStr,
                options.resourceRetriever.getString(TrainingSummaryOption.DURATION.nameResId),
                "",
                selected = true
            )
        )
        allOptions.add(
            TrainingSummaryItem(
                TrainingSummaryOption.CALORIES_BURNED,
                caloriesBurned.toString(),
                options.resourceRetriever.getString(TrainingSummaryOption.CALORIES_BURNED.nameResId),
                "",
                selected = true
            )
        )
        // Heart-rate items are added only when samples exist and start unselected. Sorting lets
        // the last value serve as the maximum.
        if (heartRateSessions.any()) {
            val heartRates = heartRateSessions.map { it.value }.sorted()
            // The mean is truncated to an integer, e.g. 120, 130 and 131 average 127.0 and show
            // 127.
            val averageHR = heartRates.average().toInt()
            allOptions.add(
                TrainingSummaryItem(
                    TrainingSummaryOption.AVERAGE_HEART_RATE,
                    averageHR.toString(),
                    options.resourceRetriever.getString(TrainingSummaryOption.AVERAGE_HEART_RATE.nameResId),
                    "",
                    selected = false
                )
            )
            val maxHR = heartRates.last()
            allOptions.add(
                TrainingSummaryItem(
                    TrainingSummaryOption.MAX_HEART_RATE,
                    maxHR.toString(),
                    options.resourceRetriever.getString(TrainingSummaryOption.MAX_HEART_RATE.nameResId),
                    "",
                    selected = false
                )
            )
        }
        if (shouldShowElevationGain) {
            // shouldShowElevationGain needs more than one point, so the text is never empty here.
            // Destructuring keeps only the first two parts of the split.
            val (number, unit) = elevationGain.split(" ")
            allOptions.add(
                TrainingSummaryItem(
                    TrainingSummaryOption.ELEVATION_GAIN,
                    number,
                    options.resourceRetriever.getString(TrainingSummaryOption.ELEVATION_GAIN.nameResId),
                    unit,
                    selected = false
                )
            )
        }
        val numActivities = doneActivities.size
        // The activity count is shown only for more than one done activity, using the plural
        // resource with the count filled in.
        if (numActivities > 1) {
            val activitiesTitle =
                options.resourceRetriever.getPluralStringWithValue(
                    TrainingSummaryOption.ACTIVITIES.nameResId,
                    2,
                    numActivities
                )
            allOptions.add(
                TrainingSummaryItem(
                    TrainingSummaryOption.ACTIVITIES,
                    numActivities.toString(),
                    activitiesTitle,
                    "",
                    selected = true
                )
            )
        }
        if (weightLifted > 0) {
            allOptions.add(
                TrainingSummaryItem(
                    TrainingSummaryOption.WEIGHT_LIFTED,
                    weightLifted.formatDecimalTrimmed(1),
                    options.resourceRetriever.getString(TrainingSummaryOption.WEIGHT_LIFTED.nameResId),
                    options.resourceRetriever.getString(options.userDetails.weightUnit.nameResId),
                    selected = false
                )
            )
        }
        if (setsDone > 0) {
            val setsDoneTitle =
                options.resourceRetriever.getPluralStringWithValue(
                    TrainingSummaryOption.SETS_DONE.nameResId,
                    2,
                    setsDone
                )
            // The plural title is capitalized before use, unlike the activities title above.
            val formattedSetsDoneTitle = setsDoneTitle.capitalize()
            allOptions.add(
                TrainingSummaryItem(
                    TrainingSummaryOption.SETS_DONE,
                    setsDone.toString(),
                    formattedSetsDoneTitle,
                    "",
                    selected = false
                )
            )
        }
        // The view receives the item list before the statistic indicator and summary cards are
        // updated from it below.
        view.items = allOptions

        if (!view.isTablet()) {
            val list = emptyList<MuscleGroupsView.MuscleGroupItem>().toMutableList()
            for (activityInfo in doneActivities) {
                // Each done activity becomes one muscle-group entry with its primary and secondary
                // keys and its duration in whole seconds; missing key lists count as empty.
                val durationSec = activityDurationCalculator.calculateActivityDuration(
                    activityInfo.activity!!, activityInfo.definition.type, false
                ).totalSeconds.toInt()
                val primaryMuscleGroupKeys = activityInfo.definition.primaryMuscleGroupKeys ?: emptyList()
                val secondaryMuscleGroupKeys = activityInfo.definition.secondaryMuscleGroupKeys ?: emptyList()
                val muscleGroupItem = MuscleGroupsView.MuscleGroupItem(
                    primaryMuscleGroupKeys, secondaryMuscleGroupKeys, durationSec
                )
                list.add(muscleGroupItem)
            }
            muscleGroups = list
        }

        // The muscle overview is switched off only for a session with a GPS path and at most one
        // done activity. Two done activities keep it on, even with a path.
        val showMuscleOverview = !(points.isNotEmpty() && doneActivities.size <= 1)
        with(view) {
            binding.muscleToggleSwitch.setChecked(showMuscleOverview)
            if (showMuscleOverview) setMuscleOverviewVisible(true)
            updateMaxStatisticIndicator()
            // Tablets hide the muscle card, which matches muscleGroups staying empty for them
            // above.
            if (view.isTablet()) {
                binding.cyvoVanView.hideMuscleManCard()
            } else {
                binding.cyvoVanView.highlightMuscleGroups(muscleGroups)
            }
            if (shouldShowElevationGain) {
                binding.cyvoVanView.updateSummaryStats(allOptions, shouldShowRunningExtras)
            } else {
                binding.cyvoVanView.updateSummaryItems(allOptions)
            }
            // A new click handler for the heart-rate graph is built on every load.
            binding.cyvoVanView.updateHeartRateGraph(heartRateSessions, TrainingSummaryClickHandler(view, 2))
            if (shouldShowElevationGain) {
                if (shouldShowRunningExtras) {
                    // Pace splits are computed only for the running case; their positions become
                    // the distance markers passed to showResults along with the path.
                    val splits = pathInteractor.calculatePaceSplits(points)
                    val pace = TrainingSessionGpsPathInteractor.toLatLngList(splits)
                    showResults(points, pace)
                    binding.cyvoVanView.showPaceSplits(splits)
                } else {
                    showResults(points, emptyList())
                }
                binding.cyvoVanView.updatePaceElevationGraphCard(points, avgSpeedUnit, shouldShowRunningExtras, elevationGain)
            } else {
                // Without the elevation and speed condition, the path is still shown, with no
                // distance markers.
                showResults(points, emptyList())
            }
        }
    }

    /**
     * Pairs each background choice with the string resource that labels it.
     */
    enum class BackgroundOption(@StringRes val nameResId: Int) {
        MAP(R.string.map),
        IMAGE(R.string.image)
    }

    /**
     * Declares the calls the presenter expects from its screen, covering muscle overview, slider,
     * map layout, GPS results, fitpoints zone, device type and picture overlay.
     */
    interface View {
        fun setMuscleOverviewVisible(visible: Boolean)
        fun resetSlider()
        fun showMapLayout()
        fun setSliderPosition(index: Int)
        fun showResults(gpsPoints: ArrayList<GpsPathPoint>, distanceMarkerPoints: List<LatLng>)
        fun showMuscleGroups(muscleGroups: List<MuscleGroupsView.MuscleGroupItem>)
        fun setZoneHighlighted(fitpoints: Int, isEstimated: Boolean)
        fun isTablet(): Boolean
        fun showPictureOverlay()
    }
}
