/*
 * Backs the activity editor screen by holding an editable copy of an activity, recomputing speed,
 * clamping calories and raising hasUnsavedChanges whenever a stored value changes. The view and
 * activityEditableData are lateinit, so both must be set before any method runs, and the view is
 * cast to ActivityEditorActivity for each screen update. On save it loads the stored activity and,
 * for coaching users with coach clubs whose note changed, looks up same-day activities of the same
 * plan whose note matches personalNote. If any are found they are shown to the user; otherwise the
 * screen closes through finish.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor.presenter

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.unit.Energy
import velrato.android.common.data.unit.Speed
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class ActivityEditorPresenter @Inject constructor() : Presenter() {
    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var activityCalorieCalculator: ActivityCalorieCalculator

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    lateinit var view: View

    lateinit var activityEditableData: ActivityEditableData

    /**
     * Null until a set selection is recorded; holds the index of one set and whether it is
     * selected.
     */
    var setSelectionState: SetSelectionState? = null

    /**
     * Compared case-insensitively with stored notes when matching similar activities, and compared
     * exactly with the edited note on save to decide whether a search runs at all.
     */
    var personalNote: String = ""

    /**
     * The note as it stood when the editor opened; an edit that differs from it is an unsaved
     * change.
     */
    var originalNote: String? = null

    /**
     * Set by onSaveButtonClicked to the loaded activity just before findSimilarActivities, which
     * uses it as the reference; while it is null the search returns an empty list.
     */
    var similarActivity: Activity? = null

    /**
     * Read by finish before tracking the note-added event; the event can only be sent while this
     * is false.
     */
    var analyticsSent = false

    /**
     * This flag will be marked true right when you modify one of the edit fields.
     */
    var hasUnsavedChanges = false

    enum class InputFieldType {
        SET,
        REST,
        NOTE,
        WORKOUT_NOTE,
        PERSONAL_NOTE,
        DISTANCE,
        SPEED,
        DURATION,
        CALORIES;
    }

    @StabilityInferred(parameters = 1)
    class SetSelectionState(
        val index: Int,
        val selected: Boolean
    )

    interface View {
        fun updateEditableData(data: ActivityEditableData)
        fun setTimeBased(timeBased: Boolean)
    }

    /**
     * The !! on the three plan fields throws when one of them is null; like any repository
     * failure, that is logged and yields an empty list, so the caller goes on to close the screen.
     */
    private suspend fun findSimilarActivities(): List<Activity> {
        return try {
            val originalActivity = similarActivity ?: return listOf()

            // Find all activities with the same definition, from that same day, from that same plan
            val activities =
                activityRepository.findFutureActivitiesOfPlanDayWithActivityDefIds(
                    userId = userDetails.getEffectiveUserId(),
                    activityDefIds = listOf(originalActivity.definitionRemoteId),
                    startTimestamp = originalActivity.plannedFor ?: Timestamp.now(),
                    planInstanceLocalId = originalActivity.planInstanceLocalId!!,
                    planInstanceRemoteId = originalActivity.planInstanceRemoteId!!,
                    planDayIndex = originalActivity.planDayIndex!!,
                    includeCancelledActivities = false
                )

            // Remove the current activity and all activities whose note differs from the original note
            activities
                .filter { it.localId != originalActivity.localId }
                .filter { it.personalNote.orEmpty().lowercase() == personalNote.lowercase() }
        } catch (exception: Exception) {
            Logger.recordException(exception)

            emptyList()
        }
    }

    /**
     * Writes the edited note and a fresh modified timestamp onto each activity and saves them one
     * at a time. An empty list does nothing, and a failure part way leaves earlier activities
     * already saved while the error goes up to the caller.
     */
    private suspend fun updateSimilarActivityPersonalNote(similarActivities: List<Activity>) {
        similarActivities.forEach { activity ->
            activity.modified = Timestamp.now()
            activity.personalNote = activityEditableData.personalNote
            activityDataMapper.updateByLocalIdAsync(activity, null)
        }
    }

    fun updateSpeed() {
        val durationInSeconds = activityEditableData.duration.totalSeconds
        // Distance per second times 3600 gives distance per hour, capped at 80. Example: 10 over
        // 1800 seconds gives 20. A zero duration with a non-zero distance makes the float division
        // infinite, so the cap yields 80; zero distance over zero duration yields 0.
        val kilometersPerHour = min(activityEditableData.distance.value / durationInSeconds * 3600, 80f)
            .let { if (it.isNaN()) 0f else it }
        val newSpeed = Speed(kilometersPerHour, activityEditableData.speed.unit)

        // Set only when the recomputed speed differs from the stored one, so recomputing with
        // unchanged inputs leaves the flag as it was.
        if (activityEditableData.speed != newSpeed) {
            hasUnsavedChanges = true
        }

        activityEditableData.speed = newSpeed

        (view as ActivityEditorActivity).updateFields(activityEditableData)
    }

    /**
     * The finally block closes the screen whether or not the update succeeds; any failure is only
     * logged.
     */
    fun finishActivityWithSavingPersonalNote(similarActivities: List<Activity>) {
        coroutineScope.launch {
            try {
                updateSimilarActivityPersonalNote(similarActivities)
            } catch (exception: Exception) {
                Logger.recordException(exception)
            } finally {
                finish()
            }
        }
    }

    fun finish() {
        // Fires only while analyticsSent is false and the edited note is neither null nor empty.
        if (!analyticsSent && activityEditableData.personalNote.isNullOrEmpty().not()) {
            analyticsInteractor.trackAction(AnalyticsEvent.ACTION_ACTIVITY_PERSONAL_NOTE_ADDED)
        }

        (view as ActivityEditorActivity).binding.editor.stopEditing()
        (view as ActivityEditorActivity).closeScreen()
    }

    fun updateCalories(calories: Int) {
        // Caps only from above: 12000 becomes 9999, while 250 or a negative value passes through
        // unchanged.
        val caloriesOrMax = min(calories, 9999)
        // energy must be non-null here, or the !! throws; the existing unit is kept.
        val newEnergy = Energy(caloriesOrMax, activityEditableData.energy!!.unit)
        if (activityEditableData.energy != newEnergy) {
            hasUnsavedChanges = true
        }
        activityEditableData.energy = newEnergy
        (view as ActivityEditorActivity).updateFields(activityEditableData)
    }

    fun onSaveButtonClicked() {
        coroutineScope.launch {
            val activity =
                try {
                    // A failed lookup is logged and the screen closes without any search.
                    activityRepository.findByLocalIdAsync(activityEditableData.activityInfo.activityLocalId!!)
                } catch (exception: Exception) {
                    Logger.recordException(exception)
                    finish()
                    return@launch
                }

            // All four conditions must hold: coaching features, coach clubs, an edited note that
            // differs from personalNote, and an activity that belongs to a plan instance.
            // Otherwise control falls through to finish.
            try {
                /**
                 * Try to look for similar activities and ask user and change them if applicable
                 */
                if (userDetails.hasCoachingFeatures() &&
                    UserDetails.hasCoachClubs() &&
                    activityEditableData.personalNote != personalNote &&
                    activity?.planInstanceLocalId != null
                ) {
                    similarActivity = activity
                    val similarActivities = findSimilarActivities()

                    // Show the similar activities to the user and return
                    if (similarActivities.isNotEmpty()) {
                        (view as ActivityEditorActivity).showSimilarActivities(similarActivities)
                        // Returns without calling finish, so the screen stays open while the list
                        // is shown.
                        return@launch
                    }
                }

                finish()
            } catch (exception: Exception) {
                Logger.recordException(exception)
                finish()
            }
        }
    }

    fun onAddSetClicked() {
        // Allows at most 10 sets: with 9 sets the view adds one, and with 10 it shows the limit
        // message instead.
        if (activityEditableData.sets.size < 10) {
            (view as ActivityEditorActivity).addSet()
        } else {
            (view as ActivityEditorActivity).binding.setLimitMessage.show()
        }
    }
}
