/*
 * Loads a random sample of activity definitions as browser items. It builds an SQL query that
 * excludes disabled definitions and, when isAdl is true, keeps only ADL ones. It runs the query,
 * maps at most 20 randomly chosen cursor rows through the injected mapper, and closes the cursor.
 * The mapper must be injected before getActivities is called.
 */
package velrato.android.ui.activity.presentation.widget.activity.explore.model

import android.database.Cursor
import velrato.android.activity_core.domain.db.activitydefinition.ActivityQueryBuilder
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.RawDatabaseOperation
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItem
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItemMapper
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivitiesExploreItemInteractor @Inject constructor() {

    @Inject
    lateinit var mapper: ActivityBrowserItemMapper

    /**
     * The query and the cursor reads run on the IO dispatcher, and the caller suspends until the
     * list is ready.
     */
    suspend fun getActivities(isAdl: Boolean): List<ActivityBrowserItem> = withContext(Dispatchers.IO) {
        val query = ActivityQueryBuilder(ActivityQueryBuilder.ResultType.ACTIVITY_DEFINITION).apply {
            selmeRo = setOf("all_equipment")
            excludeDisabled = true
            adlOnly = isAdl
        }.buildSql()

        val op: AsyncDatabaseOperation<Cursor> = RawDatabaseOperation(query)

        val suggestions = op.executeSuspend()
        val offset = DEFAULT_OFFSET
        val result = mutableListOf<ActivityBrowserItem>()

        val suggestionsCount = suggestions.count
        // An empty result skips sampling and returns an empty list.
        if (suggestionsCount > 0) {

            // Up to 20 distinct rows picked in random order
            val positions = (0 until suggestionsCount).shuffled().take(min(suggestionsCount, 20))
            // With 50 rows, the indices 0 to 49 are shuffled and the first 20 are kept. With 5
            // rows, all five are read in random order.
            positions.forEach {
                try {
                    // Because the offset is 0, each shuffled index is used directly as the cursor
                    // position.
                    suggestions.moveToPosition(it + offset)
                    result.add(mapper.fromCursor(suggestions))
                } catch (e: Exception) {
                    Logger.recordException(e)
                }
            }
        }

        // The cursor is closed only after every sampled row has been mapped, because the mapper
        // reads from it.
        suggestions.close()
        result
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
