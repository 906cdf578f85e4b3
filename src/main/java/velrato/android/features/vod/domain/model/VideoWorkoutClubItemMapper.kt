/*
 * Builds a list item for a club video from the current row of an activity definition cursor. It
 * reads the external video id, a thumbnail url resolved through the image loader at the
 * IMAGE_1280_720 quality, the flag state and the name. It then composes a subtitle of minutes,
 * difficulty and, on request, category, joined by bullets. The inherited ActivityItemMapper
 * helpers and resourceRetriever supply the row reads and the strings, so the cursor must already
 * sit on a row.
 */
package velrato.android.features.vod.domain.model

import android.database.Cursor
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.model.activitydefinition.ActivityCategory
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityItemMapper
import javax.inject.Inject

class VideoWorkoutClubItemMapper @Inject constructor() : ActivityItemMapper() {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var calorieCalculator: ActivityCalorieCalculator

    fun toListItem(cursor: Cursor, displayCategory: Boolean): VideoWorkoutListItem {
        ActivityItemMapper.getDefinitionId(cursor)

        val videoId = CursorHelper.getLong(cursor, ActivityDefinitionTable.EXTERNAL_CONTENT_ID)
        val thumbUrl = imageLoader.getThumbUrl(CursorHelper.getString(cursor, ActivityDefinitionTable.STILL), ImageQualityPath.IMAGE_1280_720)
        val flagged = ActivityItemMapper.isDefinitionFlagged(cursor)

        val title = ActivityItemMapper.getDefinitionName(cursor)
        val duration = CursorHelper.getLong(cursor, ActivityDefinitionTable.DEF_DURATION)

        // Long division drops the remainder, so a duration of 1799 gives 29.
        val totalMinutes = duration / 60

        val minutesAsString = resourceRetriever.formatMinutes(totalMinutes)
        val difficultyId = CursorHelper.getInt(cursor, ActivityDefinitionTable.DIFFICULTY)
        val difficulty = Difficulty.findById(difficultyId)
        val difficultyAsString = resourceRetriever.getString(difficulty.titleResId)

        // Each part is appended only when its string is non-empty; minutes text M, difficulty D
        // and category C give "M • D • C", and an empty D gives "M • C" with no stray bullet.
        var durationText = minutesAsString
        if (difficultyAsString.isNotEmpty()) {
            durationText = durationText + " • " + difficultyAsString
        }

        // The category part is added only when the caller asks for it, so the same row can yield
        // two different subtitles.
        if (displayCategory) {
            val categoryTag = CursorHelper.getString(cursor, ActivityDefinitionTable.CATEGORY)
            val activityCategory = ActivityCategory.fromId(categoryTag)
            val categoryAsString = resourceRetriever.getString(activityCategory.nameResId)
            if (categoryAsString.isNotEmpty()) {
                durationText = durationText + " • " + categoryAsString
            }
        }

        // Every item built here is marked as a club video, whatever the row's category.
        val videoType = VideoWorkoutContentType.CLUB_VIDEO

        return VideoWorkoutListItem(videoId, thumbUrl, flagged, title, durationText, videoType)
    }
}
