/*
 * Loads an activity's definition and its history items on the IO dispatcher and packages them for
 * the history screen in one Result. Graph items come in reversed order and are wrapped as cardio
 * or strength items by the definition's type. List items keep the repository order. The presenter
 * calls getListItems once per attach and reads the three Result fields.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.model

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.extensions.await
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItem
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemCardio
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemStrength
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListItem
import velrato.android.activity_core.domain.model.activitydefinition.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ActivityHistoryRetrieveInteractor @Inject constructor() {

    @Inject
    lateinit var definitionRepository: ActivityDefinitionRepository

    @Inject
    lateinit var activityHistoryRepository: ActivityHistoryRepository

    suspend fun getListItems(activityId: Long): Result {
        return withContext(Dispatchers.IO) {
            // If no definition exists for this remote id, the double-bang throws, so the call
            // fails instead of returning a Result.
            val activityDefinition = definitionRepository.findByRemoteId(activityId).await()!!

            val baseHistoryItems = activityHistoryRepository.getItems(activityId)

            // The graph shows the history items in reversed order.
            val graphItems = if (activityDefinition.type == Type.CARDIO) {
                // Cardio definitions get cardio graph items and strength ones strength items,
                // matching the adapters the presenter picks by type.
                baseHistoryItems.reversed().map { ActivityHistoryGraphItemCardio(it) }
            } else {
                // Every type other than CARDIO falls into this branch and gets strength graph
                // items.
                baseHistoryItems.reversed().map { ActivityHistoryGraphItemStrength(it) }
            }

            // The list keeps the repository order, so one history entry sits at different indexes
            // in the two collections: with 5 items, list index 0 is graph index 4.
            val listItems = baseHistoryItems.map { ActivityHistoryListItem(it) }

            // The lists are copied into ArrayList because the Result fields are typed as
            // ArrayList.
            Result(activityDefinition, ArrayList(graphItems), ArrayList(listItems))
        }
    }

    class Result(
        val definition: ActivityDefinition,
        val graphItems: ArrayList<ActivityHistoryGraphItem>,
        val listItems: ArrayList<ActivityHistoryListItem>,
    )
}
