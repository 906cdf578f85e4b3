/*
 * Holds the activity browser's current filters as mutable fields and turns them into one paged
 * query per call to getItemsForPage. The query is built and run on the IO dispatcher, and its
 * cursor is mapped with the repository's mapper, so repository must be injected first. When
 * showMoreButton is set and a page returns fewer than 50 items, a search-more item goes at the
 * head of the list. Because of that item, the return type is List<Any>.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.model

import androidx.annotation.IntRange
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.db.activitydefinition.ActivityQueryBuilder
import velrato.android.common.data.db.operation.RawDatabaseOperation
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.extensions.mapCursorWithMapper
import velrato.android.ui.activity.presentation.widget.activity.listitem.button.search.ActivityBrowserSearchMoreListItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class ActivityBrowserModel @Inject constructor() {

    @Inject
    lateinit var repository: ActivityBrowserItemRepository

    var selmeRo: String = "all_equipment"
    var muscleFilter: String? = null
    var difficultyFilter = emptyList<Difficulty>()
    var searchText: String? = null
    var showMoreButton: Boolean = false

    var includeAdl: Boolean = false
    var includeActivityDefinitions: Boolean = false
    var includeArchived: Boolean = false
    var onlyWithPhotos: Boolean = false
    var onlyFavorites: Boolean = false
    var ownerId: Long = 0L

    var activityDefinitionIds: List<Int> = emptyList()

    suspend fun getItemsForPage(@IntRange(from = 1) page: Int): List<Any> {
        val localResult = withContext(Dispatchers.IO) {
            val resultType = when (showMoreButton) {
                true -> ActivityQueryBuilder.ResultType.GPS_TRACKABLES
                false -> ActivityQueryBuilder.ResultType.ACTIVITY_DEFINITION
            }
            val cursor = RawDatabaseOperation(
                ActivityQueryBuilder(resultType).apply {
                    // The single equipment string is wrapped in a one-element set; the qualified
                    // name is needed because the builder has a property of the same name.
                    selmeRo = setOf(this@ActivityBrowserModel.selmeRo)
                    muscleGroup = muscleFilter
                    difficulties = difficultyFilter
                    searchQuery = searchText?.trim()
                    // Each flag goes to the builder field named on the left as it stands, so
                    // includeArchived sets excludeArchived and onlyWithPhotos sets onlyFavorite.
                    excludeArchived = includeArchived
                    adlOnly = includeActivityDefinitions
                    onlyFeatured = onlyFavorites
                    onlyFavorite = onlyWithPhotos
                    clubId = ownerId
                    includeLastUsed = true
                    definitionIds = activityDefinitionIds
                    excludeAdl = includeAdl
                    // this.page targets the builder's field, since the bare name inside apply
                    // resolves to the function's parameter.
                    this.page = page
                    pageSize = 50
                }.buildSql(),
            ).executeSuspend()

            cursor.mapCursorWithMapper(repository.mapper)
        }

        // Example: with showMoreButton true and 12 rows, the result has 13 entries with the
        // search-more item first; with 50 rows the page is returned unchanged.
        val result = if (showMoreButton && localResult.size < 50) {
            listOf(ActivityBrowserSearchMoreListItem()) + localResult
        } else {
            localResult
        }

        return result
    }

}
