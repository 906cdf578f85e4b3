/*
 * Chooses the activity definition to preselect when GPS tracking starts. It first runs a raw SQL
 * query over past GPS training sessions on the IO dispatcher and maps the result cursor through
 * the interactor's mapper. If no row matches, it asks the activity browser repository for items
 * filtered by "all_equipment" and loads the definition whose remote id is the first item's id.
 * Every dependency comes from the passed interactor, which must already be injected.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.model

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.data.db.operation.RawDatabaseOperation
import velrato.android.common.extensions.mapCursorWithMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements a suspend function type, so callers invoke an instance directly as a function; invoke
 * never reads the scope argument.
 */
internal class GpsTrackingActivityInteractorGetPreselectedActivityForGpsTrackingClosure(
    val interactor: GpsTrackingActivityInteractor,
) : suspend (CoroutineScope) -> ActivityDefinition? {

    override suspend fun invoke(scope: CoroutineScope): ActivityDefinition? {
        val lastTrackedActivity = withContext(Dispatchers.IO) {
            // Picks the most recent completed, non-deleted GPS session's done, non-deleted
            // activity whose definition has type 0 and is not read-only; creation time wins over
            // the order column.
            val query = "select ad.* from training_session ts " +
                    " left join training_session_activity_instance tsa on tsa.training_session_guid = ts.guid " +
                    "left join ${ActivityTable.TABLE_NAME} a on (tsa.local_id = a.${ActivityTable.LOCAL_ID} OR tsa.remote_id = a.${ActivityTable.REMOTE_ID}) " +
                    "left join ${ActivityDefinitionTable.TABLE_NAME} ad on a.${ActivityTable.DEFINITION_REMOTE_ID} = ad.${ActivityDefinitionTable.ID}" +
                    " where ts.gps_start_point IS NOT NULL AND ts.timestamp_deleted IS NULL AND ts.timestamp_completed IS NOT NULL AND a.${ActivityTable.IS_DONE} = 1 AND a.${ActivityTable.IS_DELETED} = 0 " +
                    "AND ad.${ActivityDefinitionTable.ACTIVITY_TYPE} = 0 AND ad.${ActivityDefinitionTable.READONLY} = 0 ORDER BY ts.timestamp_created DESC, a.${ActivityTable.ORDER} DESC LIMIT 1"
            // With LIMIT 1 the mapped list holds at most one definition, so firstOrNull yields
            // null when no session matches.
            RawDatabaseOperation(query)
                .executeSuspend()
                .mapCursorWithMapper(interactor.activityDefinitionMapper)
                .firstOrNull()
        }
        // Returning here means the browser fallback is only queried when no past GPS activity
        // qualifies.
        if (lastTrackedActivity != null) {
            return lastTrackedActivity
        }
        // No previous GPS activity: fall back to the first activity available for all equipment.
        return withContext(Dispatchers.IO) {
            // first() throws NoSuchElementException when getItems returns an empty list, so this
            // path fails instead of yielding null.
            interactor.activityBrowserItemRepository
                .getItems(
                    null,
                    setOf("all_equipment"),
                    emptyList(),
                    true,
                    true,
                ).first()
                .itemId
                .let {
                    // The browser item's itemId is used directly as the activity definition's
                    // remote id for this lookup.
                    interactor.activityDefinitionRepository.findByRemoteIdAsync(it)
                }
        }
    }
}
