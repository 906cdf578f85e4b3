/*
 * Turns one cursor row into a VideoWorkoutDetailItem, choosing a column layout by mode. Mode 0
 * reads activity definition columns and uses the interactor's club mapper for the thumbnail,
 * difficulty and category strings and the calorie figure. Any other mode, negatives included,
 * reads on-demand video columns. It then resolves comma-separated instructor and equipment ids
 * against option lists stored as JSON strings in app preferences.
 */
package velrato.android.features.vod.presentation.screen.overview.model

import android.database.Cursor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.model.activitydefinition.ActivityCategory
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.features.vod.domain.api.jsonmodel.EquipmentJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.IdentifiableJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.InstructorJsonModel
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapperGetEquipmentTextInlinedGetJsonModelsForKeyClosure
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapperGetEquipmentTextInlinedMapIdsToTextClosure
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapperGetInstructorTextInlinedGetJsonModelsForKeyClosure
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapperGetInstructorTextInlinedMapIdsToTextClosure
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityItemMapper
import java.util.concurrent.TimeUnit

/**
 * Maps a cursor row to a [VideoWorkoutDetailItem]; mode 0 reads a club video, any other mode an on-demand video.
 */
class VideoWorkoutCursorMapper(
    val interactor: VideoWorkoutRetrieveInteractor,
    val mode: Int,
) : (Cursor) -> VideoWorkoutDetailItem {
    override fun invoke(cursor: Cursor): VideoWorkoutDetailItem {
        if (mode == 0) {
            val clubItemMapper = interactor.clubVideoItemMapper

            val activityDefinitionId: Long = ActivityItemMapper.getDefinitionId(cursor)
            val externalContentId: Long = CursorHelper.getLong(cursor, ActivityDefinitionTable.EXTERNAL_CONTENT_ID)
            // The STILL column is made into a thumbnail URL at the IMAGE_1280_720 quality path by
            // the image loader, whereas the on-demand branch reads a ready URL.
            val thumbnailUrl = clubItemMapper.imageLoader.getThumbUrl(
                CursorHelper.getString(cursor, ActivityDefinitionTable.STILL),
                ImageQualityPath.IMAGE_1280_720
            )

            // A null NAME throws because of the !! call. DEF_DURATION is divided by 60 with
            // integer division, so 150 becomes 2 minutes, but the calorie calculation receives the
            // undivided value with the user's effective weight and MET. Level and category become
            // strings through the resource retriever, and instructorName is always empty here.
            val clubVideoWorkoutDetailItem = VideoWorkoutDetailItem(
                id = activityDefinitionId,
                clubId = externalContentId,
                thumbUrl = thumbnailUrl,
                isNew = ActivityItemMapper.isDefinitionFlagged(cursor),
                title = CursorHelper.getString(cursor, ActivityDefinitionTable.NAME)!!,
                level = Difficulty.findById(
                    CursorHelper.getInt(cursor, ActivityDefinitionTable.DEF_SET_TYPE)
                ).let { difficulty ->
                    clubItemMapper.resourceRetriever.getString(difficulty.titleResId)
                },
                duration = Duration(CursorHelper.getLong(cursor, ActivityDefinitionTable.DEF_DURATION) / 60, TimeUnit.MINUTES),
                intensity = clubItemMapper.calorieCalculator.calculateCalories(
                    clubItemMapper.userDetails.getEffectiveWeight().value,
                    CursorHelper.getFloat(cursor, ActivityDefinitionTable.MET),
                    CursorHelper.getInt(cursor, ActivityDefinitionTable.DEF_DURATION)
                ),
                categoryText = CursorHelper.getString(cursor, ActivityDefinitionTable.CATEGORY).let {
                    ActivityCategory.fromId(it).nameResId
                }.let { categoryResourceId ->
                    clubItemMapper.resourceRetriever.getString(categoryResourceId)
                },
                subtitle = CursorHelper.getString(cursor, ActivityDefinitionTable.DESCRIPTION) ?: "",
                instructorName = "",
                equipmentText = CursorHelper.getString(cursor, ActivityDefinitionTable.EQUIPMENT) ?: "",
            )
            return clubVideoWorkoutDetailItem
        }

        val vodItemMapper = interactor.vodVideoItemMapper

        // On-demand rows use literal column names instead of the ActivityDefinitionTable
        // constants, and a null thumb_url or name throws at the !! calls.
        val remoteId: Long = CursorHelper.getLong(cursor, "remote_id")
        val thumbnailUrl = CursorHelper.getString(cursor, "thumb_url")!!
        // This flag comes from the on-demand mapper, not from the row, so every item mapped while
        // it is unchanged gets the same value.
        val isProVideo: Boolean = vodItemMapper.isContentLocked
        val videoTitle = CursorHelper.getString(cursor, "name")!!
        val difficultyText = vodItemMapper.getDifficultyText(cursor)
        val videoLength = Duration(CursorHelper.getLong(cursor, "duration") / 60, TimeUnit.MINUTES)
        val caloriesValue = CursorHelper.getInt(cursor, "calories")
        val categoryText = vodItemMapper.getCategoryText(cursor)
        val videoDescription = CursorHelper.getString(cursor, "description") ?: ""

        // A new Moshi adapter is built on every call. Entries for which fromJson returns null are
        // dropped by mapNotNull, while malformed JSON makes Moshi throw.
        val instructorAdapter: JsonAdapter<InstructorJsonModel> =
            Moshi.Builder().build().adapter(InstructorJsonModel::class.java)
        // A missing preference yields an empty set, so no instructor matches and the text is empty
        // even when ids are present.
        val instructors: List<IdentifiableJsonModel> = VelratoAppBase.prefs
            .getStringSet("video_on_demand.instructor_options_json", emptySet())
            .mapNotNull { instructorAdapter.fromJson(it) }
            .sortedWith(VideoWorkoutVodItemMapperGetInstructorTextInlinedGetJsonModelsForKeyClosure<IdentifiableJsonModel>())
        val instructorIds = CursorHelper.getString(cursor, "instructor_ids")
        val instructorsText = if (!instructorIds.isNullOrEmpty()) {
            // Ids must be integers separated by bare commas: "3,7" gives [3, 7], while "3, 7"
            // throws NumberFormatException because of the space.
            val ids = instructorIds.split(",").map { it.toInt() }
            // Output order follows the sorted option list, not the id order. An id listed twice
            // still adds one name, and unknown ids are skipped.
            instructors
                .filter { ids.contains(it.ID) }
                .joinToString(", ", transform = VideoWorkoutVodItemMapperGetInstructorTextInlinedMapIdsToTextClosure())
        } else {
            ""
        }

        val equipmentAdapter: JsonAdapter<EquipmentJsonModel> =
            Moshi.Builder().build().adapter(EquipmentJsonModel::class.java)
        // Equipment resolution mirrors the instructor steps with its own preference key and
        // closures, so the same parsing, ordering and empty-set rules apply.
        val equipment: List<IdentifiableJsonModel> = VelratoAppBase.prefs
            .getStringSet("video_on_demand.equipment_options_json", emptySet())
            .mapNotNull { equipmentAdapter.fromJson(it) }
            .sortedWith(VideoWorkoutVodItemMapperGetEquipmentTextInlinedGetJsonModelsForKeyClosure<IdentifiableJsonModel>())
        val equipmentIds = CursorHelper.getString(cursor, "equipment_ids")
        val equipmentText = if (!equipmentIds.isNullOrEmpty()) {
            val ids = equipmentIds.split(",").map { it.toInt() }
            equipment
                .filter { ids.contains(it.ID) }
                .joinToString(", ", transform = VideoWorkoutVodItemMapperGetEquipmentTextInlinedMapIdsToTextClosure())
        } else {
            ""
        }

        // The id is identical for every on-demand item, so only remote_id, stored in clubId, tells
        // these items apart.
        return VideoWorkoutDetailItem(
            // Fixed id shared by all on-demand videos
            id = 281509L,
            clubId = remoteId,
            thumbUrl = thumbnailUrl,
            isNew = isProVideo,
            title = videoTitle,
            level = difficultyText,
            duration = videoLength,
            intensity = caloriesValue,
            categoryText = categoryText,
            subtitle = videoDescription,
            instructorName = instructorsText,
            equipmentText = equipmentText,
        )
    }
}
