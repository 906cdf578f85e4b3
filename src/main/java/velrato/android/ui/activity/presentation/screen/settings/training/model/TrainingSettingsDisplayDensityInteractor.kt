/*
 * Supplies the display density for the training settings screen and builds a sample diary item to
 * preview it. The companion function reads the saved density id from preferences, and
 * getDisplayDensity falls back to a choice based on the user's coaching features.
 * getExampleActivityItem creates a new activity through the injected factory and gives it three
 * fixed sets and a note. It then wraps the activity in an ActivityDiaryDayItem whose density comes
 * from getDisplayDensity. The injected fields must be set before either instance method runs.
 */
package velrato.android.ui.activity.presentation.screen.settings.training.model

import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.DisplayDensity
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class TrainingSettingsDisplayDensityInteractor @Inject constructor() {

    companion object {

        /**
         * Returns null when the preference is absent (default -1) or holds an id that matches no
         * DisplayDensity value; callers treat null as no saved choice.
         */
        fun getSavedDisplayDensity() =
            VelratoAppBase.prefs.getInt("usersettings.activity_list_item_display_density_option", -1).let { savedId ->
                DisplayDensity.values().find {
                    it.id == savedId
                }
            }
    }

    @Inject
    lateinit var activityFactory: ActivityFactory

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    fun getDisplayDensity(): DisplayDensity {
        // Without a saved choice, users with coaching features get ADVANCED and all others
        // DEFAULT.
        return getSavedDisplayDensity() ?: if (userDetails.hasCoachingFeatures()) DisplayDensity.ADVANCED else DisplayDensity.DEFAULT
    }

    /**
     * Runs the factory call and user data reads on Dispatchers.IO, so it must be called from a
     * coroutine.
     */
    suspend fun getExampleActivityItem() =
        withContext(Dispatchers.IO) {
            val defaultActivityDefinitionId = 190L
            val now = Timestamp.Factory.now()
            val effectiveWeight = userDetails.effectiveWeight
            val info = activityFactory.createNewForDay(
                defaultActivityDefinitionId,
                now,
                true,
                null,
                effectiveWeight
            )

            val definition = info.definition
            val flowConfig = ActivityFlowConfig.Builder().build()
            // Throws if the factory returns no activity for this definition.
            val activity = info.activity!!
            // The 20 kg sample weight is converted to the user's preferred unit before it goes
            // into the sets.
            val weight = userDetails.convertToPreferredUnit(Weight(20f, WeightUnit.KG))
            activity.setType = SetType.REPS
            // These three TordeZa entries replace whatever sets the factory created; all use the
            // converted weight and SetType.REPS, matching the activity's set type.
            activity.sets = listOf(
                TordeZa(12, weight, SetType.REPS, 30),
                TordeZa(10, weight, SetType.REPS, 30),
                TordeZa(8, weight, SetType.REPS, 30)
            )

            activity.touch()
            activity.personalNote = resourceRetriever.getString(R.string.display_density_example_note)
            activity.touch()

            // An activity without a local id gets diary item id 0, and a definition without
            // equipment gets an empty description.
            ActivityDiaryDayItem(
                diaryItemId = activity.localId ?: 0L,
                localId = definition.remoteId,
                name = definition.name,
                title = definition.name,
                description = definition.equipment ?: "",
                isLocked = false,
                colorIndex = null,
                isPlanned = false,
                isFromPlan = false,
                isSelected = false,
                badgeCount = definition.type.id,
                activity = activity,
                planInstanceId = 0L,
                secondPlanInstanceId = 0L,
                groupId = definition.remoteId,
                editableData = ActivityEditableData.create(
                    flowConfig,
                    activity,
                    ActivityEditableData.DefinitionInfo.fromDefinition(definition)
                ),
                displayDensity = getDisplayDensity()
            )
        }
}
