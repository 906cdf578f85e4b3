/*
 * Drives a screen for logging one body metric value. Loading runs the definition lookup and the
 * latest-measurement lookup in parallel, derives a starting value into weightValue, then copies
 * the definition's step into incrementStep. Saving reads the visible input widget, clamps the
 * number to the definition's min and max, stores it, records an analytics event and, for the
 * user's own weight, also updates the stored user weight before returning to the view. The view,
 * bodyMetricDefinition, weightValue and timestamp are state shared between these paths, so loading
 * must set bodyMetricDefinition before a save reads it.
 */
package velrato.android.features.progress.presentation.screen.log.presenter

import androidx.core.view.isVisible
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricUnitSystemConverter
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.features.progress.presentation.screen.log.model.ProgressLoggingInteractor
import velrato.android.features.progress.presentation.screen.log.view.ProgressLoggingActivity
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class ProgressLoggingPresenter @Inject constructor() : ScreenPresenter() {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var syncPermissionInteractor: SyncPermissionInteractor

    /**
     * Must be assigned before loadData or a save runs, since both read it; reading a lateinit
     * property before assignment throws.
     */
    lateinit var view: ProgressLoggingActivity
    lateinit var bodyMetricDefinition: BodyMetricDefinition
    /**
     * A value of 0 means no starting value yet: loading only falls back to the latest measurement
     * or the definition default while it is still 0.
     */
    var weightValue = 0.0f
    /**
     * The day the value is logged for; canLogWeightToday compares it with the current day.
     */
    var timestamp: Timestamp = Timestamp.now()

    @Inject lateinit var interactor: ProgressLoggingInteractor
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var bodyMetricUnitSystemConverter: BodyMetricUnitSystemConverter

    /**
     * The lazy delegate captures view on first read, so later reassignments of view are not seen
     * here.
     */
    val activity: ProgressLoggingActivity by lazy { view }

    fun loadData() {
        coroutineScope.launch(block = ProgressLoggingPresenterLoadDataClosure(this))
    }

    /**
     * Decides which definition to use and which value the picker starts from, closing the screen
     * when no definition can be found for a non-weight metric type.
     */
    internal suspend fun loadBasedOnLatestBodyMetric(scope: CoroutineScope) {
        val latestBodyMetric = AtomicReference<BodyMetric?>()
        var definition: BodyMetricDefinition? = null
        val deferreds = mutableListOf<Deferred<Unit>>()

        val metricType = view.metricType

        // This lookup and the one below run concurrently, and awaitAll waits for both before the
        // definition and the reference are read.
        deferreds += scope.async {
            definition = interactor.getBodyMetricDefinition(metricType)
        }
        deferreds += scope.async(
            block = ProgressLoggingPresenterLoadBasedOnLatestBodyMetricClosure(latestBodyMetric, this, metricType)
        )
        deferreds.awaitAll()

        // A missing definition is recorded as an exception; a weight metric falls back to a
        // built-in definition, and any other type closes the screen and returns, so nothing below
        // runs.
        if (definition != null) {
            bodyMetricDefinition = definition!!
        } else {
            Logger.recordException(Exception("Bodymetric Definition not found while logging: $metricType"))
            if (metricType == "weight") {
                bodyMetricDefinition = createWeightDefinition()
            } else {
                view.finish()
                return
            }
        }

        // With no earlier measurement, a weight starts from the profile: local coach clients read
        // the preference "profile.weight", taking 80 when it is absent, in the user's weight unit.
        if (latestBodyMetric.get() == null && bodyMetricDefinition.type == "weight") {
            weightValue = if (userDetails.hasLocalCoachClient()) {
                Weight(
                    VelratoAppBase.prefs.preferences.getFloat("profile.weight", 80f),
                    userDetails.weightUnit
                ).value
            } else {
                userDetails.getWeight().value
            }
        }

        // Example: a non-weight metric with no earlier measurement still has 0 here, so it starts
        // at the definition's default value.
        if (weightValue == 0f) {
            weightValue =
                latestBodyMetric.get()?.value ?: bodyMetricDefinition.defaultValue
        }

        // Whenever a latest measurement exists, weightValue is converted from that measurement's
        // unit into the user's unit.
        latestBodyMetric.get()?.let { bodyMetric ->
            weightValue = bodyMetricUnitSystemConverter.convertToUserUnit(weightValue, bodyMetric.unit)
        }
        // Runs last because it reads bodyMetricDefinition, which is only settled by the steps
        // above.
        updateIncrement()
    }


    /** The picker step of the current definition; set by [updateIncrement]. */
    var incrementStep: Increment = Increment.fromValue(1f)

    /** Takes the picker step over from the current definition. */
    fun updateIncrement() {
        incrementStep = bodyMetricDefinition.increment
    }

    fun onSaveButtonClicked() {

        coroutineScope.launch {
            // The visible input widget decides where the value is read from. The plain text field
            // is parsed with toFloatOrNull, and text that is not a number is ignored.
            val valueToLog = with(view.binding) {
                when {
                    numberPicker.isVisible -> numberPicker.inputValue
                    durationPicker.isVisible -> durationPicker.getValue()
                    else -> decimalInput.text.toString().toFloatOrNull() ?: return@launch
                }
            }.withinRangeOf(bodyMetricDefinition)

            // The value has already been clamped, so a stored value never lies outside the
            // definition's range.
            saveAsNewBodyMetricForDay(timestamp, valueToLog, bodyMetricDefinition)

            with(userDetails) {
                val isUserMyself = effectiveUserId == userId
                val isBodyWeightMeasurement = bodyMetricDefinition.type == "weight"
                // Only the user's own body weight changes the stored user weight; other metrics,
                // or measurements logged for another user, skip this block.
                if (isUserMyself && isBodyWeightMeasurement) {
                    // When logging is not allowed for today, the newest body weight from the
                    // repository is written back instead of the value just entered.
                    if (!canLogWeightToday()) {
                        updateUserPrefsWithLatestLoggedWeight()
                    } else {
                        val updatedWeight = UserWeight(userId.toLong(), valueToLog, weightUnit)
                        setWeight(updatedWeight)
                    }
                }
            }
            // Called after the save and any weight update have finished, inside the same
            // coroutine.
            view.returnWithNewMeasurement()
        }
    }

    private fun Float.withinRangeOf(definition: BodyMetricDefinition): Float =
        when {
            // With the fallback weight definition's range of 20 to 799.9, an entry of 850 is
            // stored as 799.9 and an entry of 10 as 20.
            this < definition.min -> definition.min
            this > definition.max -> definition.max
            else -> this
        }

    private suspend fun saveAsNewBodyMetricForDay(
        timestamp: Timestamp,
        value: Float,
        definition: BodyMetricDefinition
    ) {
        interactor.logBodyMetric(timestamp, value, definition)
        mixpanelTrackNewMeasurement(definition.type)
    }

    suspend fun updateUserPrefsWithLatestLoggedWeight() {
        // If the repository has no weight, the stored user weight stays unchanged.
        interactor.getLatestWeightFromBodyRepository()?.let { bodyMetric ->
            userDetails.setWeight(
                UserWeight(
                    userDetails.userId.toLong(),
                    bodyMetric.value,
                    userDetails.weightUnit
                )
            )
        }
    }

    /**
     * True only when the progress tracker is off, the timestamp falls on the current day and the
     * metric type is weight.
     */
    fun canLogWeightToday(): Boolean =
        !syncPermissionInteractor.isProgressTrackerEnabled() && timestamp.isSameDay(Timestamp.now()) && view.metricType == "weight"

    fun createWeightDefinition(): BodyMetricDefinition {
        // Fallback used when no weight definition is found; its step of 0.1 becomes the picker
        // step through updateIncrement.
        return BodyMetricDefinition(
            "weight",
            resourceRetriever.getString(R.string.weight),
            BodyMetricDefinition.UnitType.WEIGHT,
            WeightUnit.KG.initial,
            WeightUnit.LBS.initial,
            100,
            75f,
            20f,
            799.9f,
            Increment.fromValue(0.1f),
            false,
            false
        )
    }

    /**
     * Sends the add-measurement event with the metric type as content name and "manual_input" as
     * the source.
     */
    private fun mixpanelTrackNewMeasurement(type: String) {
        val builder = AnalyticsParameterBuilder()
        builder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, type)
        builder.addParameter(AnalyticsParameterEvent.SOURCE, "manual_input")
        analyticsInteractor.trackActionWithBuilder(
            AnalyticsEvent.ACTION_ADD_BODY_METRIC_MEASUREMENT, builder
        )
    }

    /**
     * Declares finish and setMetricType, but the presenter calls the activity held in view
     * directly instead of this interface.
     */
    interface View {
        fun finish()
        fun setMetricType(newValue: String)
    }
}
