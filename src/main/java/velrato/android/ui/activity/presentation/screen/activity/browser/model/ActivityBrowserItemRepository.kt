/*
 * Runs one activity definition query on the IO dispatcher and maps the resulting cursor with the
 * injected mapper, so field injection must be done before getItems is called. Only the search
 * text, the equipment set, the difficulties and two flags come from the caller. Every other
 * builder field is fixed, including page 1 with a page size of 50.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.db.activitydefinition.ActivityQueryBuilder
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.operation.RawDatabaseOperation
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.extensions.mapCursorWithMapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class ActivityBrowserItemRepository @Inject constructor() : Repository<ActivityBrowserItem>() {

    @Inject
    lateinit var mapper: ActivityBrowserItemMapper

    suspend fun getItems(
        searchQuery: String?,
        selmeRo: Set<String>,
        difficulties: List<Difficulty>,
        excludeDefinitionsWithoutEquipment: Boolean = false,
        includeAdl: Boolean = false,
    ): List<ActivityBrowserItem> = withContext(Dispatchers.IO) {
        // The equipment flag only picks the result type and is not passed to the builder in any
        // other way.
        val resultType = when (excludeDefinitionsWithoutEquipment) {
            true -> ActivityQueryBuilder.ResultType.GPS_TRACKABLES
            false -> ActivityQueryBuilder.ResultType.ACTIVITY_DEFINITION
        }
        val cursor = RawDatabaseOperation(
            ActivityQueryBuilder(resultType).apply {
                this.selmeRo = selmeRo
                muscleGroup = null
                this.difficulties = difficulties
                // Leading and trailing whitespace is trimmed; a null query stays null.
                this.searchQuery = searchQuery?.trim()
                excludeArchived = false
                adlOnly = false
                onlyFeatured = false
                onlyFavorite = false
                clubId = 0L
                includeLastUsed = true
                definitionIds = emptyList()
                // includeAdl is given to excludeAdl as it stands, with no negation.
                this.excludeAdl = includeAdl
                page = 1
                pageSize = 50
            }.buildSql(),
        ).executeSuspend()

        // Mapping happens inside withContext, so the cursor is read on the IO dispatcher too.
        cursor.mapCursorWithMapper(mapper)
    }
}
