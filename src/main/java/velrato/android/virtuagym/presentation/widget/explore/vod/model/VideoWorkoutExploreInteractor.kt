/*
 * Loads up to ten video workout list items from the local database, either on-demand videos or
 * club videos. getVideoItems switches to the IO dispatcher and picks a loader by content type.
 * Each loader builds a query, runs it as a suspending database operation and hands the cursor to
 * collectItems, which maps rows with one of the injected mappers. Both mappers are field-injected,
 * so they must be set before any loader runs.
 */
package velrato.android.virtuagym.presentation.widget.explore.vod.model

import android.database.Cursor
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.db.activitydefinition.ActivityQueryBuilder
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.RawDatabaseOperation
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.features.vod.domain.model.VideoWorkoutClubItemMapper
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapper
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class VideoWorkoutExploreInteractor @Inject constructor() {

    @Inject
    lateinit var vodItemMapper: VideoWorkoutVodItemMapper

    @Inject
    lateinit var clubItemMapper: VideoWorkoutClubItemMapper

    suspend fun getClubVideoItems(): ArrayList<VideoWorkoutListItem> {
        val queryBuilder = ActivityQueryBuilder(ActivityQueryBuilder.ResultType.VIDEO_WORKOUT)
        val operation: AsyncDatabaseOperation<Cursor> = RawDatabaseOperation(queryBuilder.buildSql())
        val cursor = operation.executeSuspend()
        // Each club row goes through clubItemMapper, and each on-demand row below goes through
        // vodItemMapper.
        return cursor.collectItems { clubItemMapper.toListItem(it, true) }
    }

    suspend fun getVideoOnDemandItems(): ArrayList<VideoWorkoutListItem> {
        val queryBuilder = SqlQueryBuilder().from("video_on_demand_video")
        val cursor = SelectDatabaseOperation(queryBuilder.build()).executeSuspend()
        return cursor.collectItems { vodItemMapper.createListItem(it, true) }
    }

        /**
         * Walks at most the first ten rows and maps each one into the list, always closing the
         * cursor afterwards.
         */
        private fun Cursor.collectItems(mapItem: (Cursor) -> VideoWorkoutListItem): ArrayList<VideoWorkoutListItem> {
            val items = ArrayList<VideoWorkoutListItem>()
            // With a count of 25, the loop visits indices 0 to 9; with 3, it visits 0 to 2. A
            // count of zero skips the loop and returns an empty list.
            if (count > 0) {
                (0 until count).toList().take(min(count, 10)).forEach { index ->
                    try {
                        moveToPosition(index)
                        items.add(mapItem(this))
                    } catch (exception: Exception) {
                        // A row that fails to map is logged and skipped, so the result can hold
                        // fewer items than rows visited.
                        Logger.recordException(exception)
                    }
                }
            }

            // Reached on every path, including an empty cursor and rows that failed, so callers
            // get a closed cursor.
            close()
            return items
        }

    suspend fun getVideoItems(type: VideoWorkoutContentType): List<VideoWorkoutListItem> {
        return withContext(Dispatchers.IO) {
            // The when covers both content types, so it returns a list for each one.
            when (type) {
                VideoWorkoutContentType.VOD_VIDEO -> getVideoOnDemandItems()
                VideoWorkoutContentType.CLUB_VIDEO -> getClubVideoItems()
            }
        }
    }

    companion object
}
