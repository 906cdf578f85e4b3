/*
 * Turns one positioned cursor row into a DiaryVideoWorkoutItem, and because the mapper is itself a
 * (Cursor) -> item function it can be passed wherever a row mapper is expected. The kind field
 * picks between two column layouts. The club branch reads definition-table columns and builds the
 * thumbnail through the interactor's image loader. The other branch reads plain column names from
 * the row. Both read timestamp, done flag, calories, duration and local id from the activity
 * columns and never move the cursor, so the caller positions it first.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import java.util.concurrent.TimeUnit

/**
 * Maps one cursor row to a DiaryVideoWorkoutItem; the same hasMenuActions and hasHeartRateSession flags
 * apply to every row it maps.
 */
internal class DiaryVideoWorkoutItemMapper(
    private val interactor: DiaryVideoWorkoutItemInteractor,
    private val hasMenuActions: Boolean,
    private val hasHeartRateSession: Boolean,
    private val kind: Int,
) : (Cursor) -> DiaryVideoWorkoutItem {
    // kind 0 maps a club video row, any other value a video-on-demand row.
    override fun invoke(cursor: Cursor): DiaryVideoWorkoutItem {
        // Since kind is fixed at construction, every row passed to one mapper instance takes the
        // same branch.
        return when (kind) {
            0 -> {
                val stillThumbId = CursorHelper.getString(cursor, ActivityDefinitionTable.STILL)
                // Builds the thumbnail URL from the stored still id at the 1280x720 quality path,
                // not from a stored URL as the other branch does.
                val thumbUrl = interactor.imageLoader.getThumbUrl(stillThumbId, ImageQualityPath.IMAGE_1280_720)
                val videoType = VideoWorkoutContentType.CLUB_VIDEO
                val timestamp = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, ActivityTable.TIMESTAMP))
                // A null name column throws NullPointerException here and aborts mapping of this
                // row.
                val videoName = CursorHelper.getString(cursor, ActivityDefinitionTable.NAME)!!
                val isDone = CursorHelper.getBoolean(cursor, ActivityTable.DONE)
                val calories = CursorHelper.getInt(cursor, ActivityTable.KCAL)
                // The stored value is read as seconds, so 1800 gives a 30-minute duration.
                val duration = Duration(CursorHelper.getLong(cursor, ActivityTable.DURATION), TimeUnit.SECONDS)
                // The external content id is stored as text and parsed, so null throws
                // NullPointerException and non-numeric text throws NumberFormatException.
                val remoteId = CursorHelper.getString(cursor, ActivityDefinitionTable.EXTERNAL_CONTENT_ID)!!.toLong()
                val uniqueId = CursorHelper.getLong(cursor, ActivityTable.LOCAL_ID)

                return DiaryVideoWorkoutItem(
                    videoType,
                    hasMenuActions,
                    timestamp,
                    thumbUrl,
                    videoName,
                    isDone,
                    calories,
                    duration,
                    remoteId,
                    uniqueId,
                    hasHeartRateSession = hasHeartRateSession
                )
            }
            else -> {
                var videoName = CursorHelper.getString(cursor, "name")
                // A null or empty name falls back to act_name, so name "" with act_name "Core"
                // yields "Core".
                if (videoName.isNullOrEmpty()) {
                    videoName = CursorHelper.getString(cursor, "act_name")
                }
                val videoType = VideoWorkoutContentType.VOD_VIDEO
                val timestamp = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, ActivityTable.TIMESTAMP))
                // The stored URL is used as is, and may be null.
                val thumbUrl = CursorHelper.getString(cursor, "thumb_url")
                val isDone = CursorHelper.getBoolean(cursor, ActivityTable.DONE)
                val calories = CursorHelper.getInt(cursor, ActivityTable.KCAL)
                val duration = Duration(CursorHelper.getLong(cursor, ActivityTable.DURATION), TimeUnit.SECONDS)
                val remoteId = CursorHelper.getLong(cursor, "remote_id")
                val uniqueId = CursorHelper.getLong(cursor, ActivityTable.LOCAL_ID)

                // The name is asserted non-null only after the fallback, so an empty act_name
                // passes, but a null act_name after a null or empty name throws.
                return DiaryVideoWorkoutItem(
                    videoType,
                    hasMenuActions,
                    timestamp,
                    thumbUrl,
                    videoName!!,
                    isDone,
                    calories,
                    duration,
                    remoteId,
                    uniqueId,
                    hasHeartRateSession = hasHeartRateSession
                )
            }
        }
    }
}
