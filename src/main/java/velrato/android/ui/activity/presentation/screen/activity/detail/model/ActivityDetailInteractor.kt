/*
 * Gathers what the activity detail screen shows, given a local activity id and a definition remote
 * id. createActivityData runs on the IO dispatcher: it either creates a new activity or loads the
 * stored one, then loads the definition with its instructions and wraps both into
 * ActivityEditableData. It also turns the definition's equipment into list items. All three come
 * back together in one Result, or null when no activity is found. The injected repositories,
 * factory and user details must be set by injection before the first call.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.model

import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activitydefinition.ActivityEquipment
import velrato.android.activity_core.domain.model.activitydefinition.ActivityEquipmentMapper
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.await
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailEquipmentItem

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityDetailInteractor @Inject constructor() {

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var definitionRepository: ActivityDefinitionRepository

    @Inject
    lateinit var instructionRepository: ActivityInstructionRepository

    @Inject
    lateinit var equipmentMapper: ActivityEquipmentMapper

    @Inject
    lateinit var activityFactory: ActivityFactory

    @Inject
    lateinit var userDetails: UserDetails

    suspend fun createActivityData(
        localId: Long,
        definitionRemoteId: Long,
        activityFlowConfig: ActivityFlowConfig,
    ): Result? {
        return withContext(Dispatchers.IO) {
            // Without a local id a new activity is created for today from the definition
            val activity: Activity? = if (localId <= 0) {
                // The new activity is stamped with the moment of the call, not with the day held
                // in activityFlowConfig.
                val now = Timestamp.Factory.now()
                // The factory is asked to find the last best result, with no order and the user's
                // effective weight; the activity in its returned holder is asserted non-null.
                activityFactory.createNewForDay(
                    definitionRemoteId,
                    now,
                    shouldFindLastBestResult = true,
                    order = null,
                    weight = userDetails.getEffectiveWeight(),
                ).activity!!
            } else {
                // Suspends until the stored activity is looked up; a null result falls into the
                // logging branch below.
                activityRepository.findActivityByLocalId(localId).await()
            }

            // The ids and the selected day are logged before the exception is recorded, so the
            // report carries them; a missing day is logged as 0 millis.
            if (activity == null) {
                Logger.log("Activity Local Id : $localId")
                Logger.log("Activity Definition Remote Id : $definitionRemoteId")
                Logger.log("Selected day : ${activityFlowConfig.timestamp?.timeInMillis ?: 0} millis")

                Logger.recordException(Exception("Local Activity is missing"))
                return@withContext null
            }

            // The definition is found by the same remote id, and its instructions are attached
            // before DefinitionInfo is built from it.
            val definition = definitionRepository.findByRemoteId(definitionRemoteId).await()
            val instructions = instructionRepository.findByActivityDefinitionAsync(definitionRemoteId)
            definition!!.instructions = instructions
            val definitionInfo = ActivityEditableData.DefinitionInfo.fromDefinition(definition)
            val activityEditableData = ActivityEditableData.create(activityFlowConfig, activity,
                definitionInfo)

            val equipmentKeys = definition.equipmentKeys
            // Equipment is mapped only when keys exist; the keys are joined with commas, so keys a
            // and b become "a,b", and missing names are passed as an empty string.
            val equipmentItems: List<ActivityEquipment> = if (!equipmentKeys.isNullOrEmpty()) {
                ActivityEquipmentMapper.toEquipmentList(
                    equipmentNames = definition.equipment ?: "",
                    equipmentKeys = equipmentKeys.joinToString(",")
                )
            } else {
                emptyList()
            }

            // Each entry keeps only its technical name and display name, and the mapped list is
            // cast to ArrayList to fit Result.
            val equipment: ArrayList<ActivityDetailEquipmentItem> = equipmentItems.map {
                    equipment -> ActivityDetailEquipmentItem(
                technicalName = equipment.technicalName,
                name = equipment.name,
                )
            } as ArrayList<ActivityDetailEquipmentItem>

            Result(data = activityEditableData,
                definition = definition,
                items = equipment
            )
        }
    }

    /**
     * Holds one screen load: the editable activity data, its definition with instructions
     * attached, and the equipment items.
     */
    class Result(val data: ActivityEditableData, val definition: ActivityDefinition, val items: ArrayList<ActivityDetailEquipmentItem>)
}
