/*
 * Loads diary video workout items from the local activity table for two kinds of entry: on-demand
 * videos and club videos. Each loader takes a list of activity local ids and returns an empty list
 * at once when that list is empty. Otherwise it builds a SELECT with SqlQueryBuilder, runs it
 * through SelectDatabaseOperation and maps each cursor row with DiaryVideoWorkoutItemMapper. The
 * mapper is handed this interactor, the heart rate flags and a last argument that is 1 for
 * on-demand rows and 0 for club rows. userDetails and imageLoader are field-injected, so they must
 * be set before either loader is called.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.mapCursorWithFunction
import velrato.android.common.presentation.image.loader.ImageLoader
import javax.inject.Inject

class DiaryVideoWorkoutItemInteractor @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var imageLoader: ImageLoader

    internal suspend fun getVodDiaryVideoWorkoutItems(
        vodVideoWorkoutInstanceIds: List<Long>,
        isHrEnabled: Boolean,
        hasHeartRateSession: Boolean,
    ): List<DiaryVideoWorkoutItem> {
        // With no ids there is nothing to select, so no query is built or run.
        if (vodVideoWorkoutInstanceIds.isEmpty()) {
            return emptyList()
        }

        // Heart rate only counts for users without coaching features
        val isHrEnabledForUser = isHrEnabled && !userDetails.hasCoachingFeatures()

        // The video table is joined on the activity's external activity id matching its remote_id,
        // which adds the video name, thumb_url and remote_id. The definition name is aliased
        // act_name so it does not collide with the video's name column. No ORDER BY is set, so
        // rows keep the database's order.
        val query = SqlQueryBuilder()
            .select(
                "${ActivityTable.TABLE_NAME}.*",
                "video_on_demand_video.name",
                "${ActivityDefinitionTable.TABLE_NAME}.${ActivityDefinitionTable.NAME} as act_name",
                "video_on_demand_video.thumb_url",
                "video_on_demand_video.remote_id"
            )
            .from(ActivityTable.TABLE_NAME)
            .leftJoin("video_on_demand_video")
            .on(
                String.format(
                    "%s.%s = %s.%s",
                    ActivityTable.TABLE_NAME,
                    ActivityTable.EXTERNAL_ACTIVITY_ID,
                    "video_on_demand_video",
                    "remote_id"
                )
            )
            .leftJoin(ActivityDefinitionTable.TABLE_NAME)
            .on(buildJoinCondition())
            .where("${ActivityTable.TABLE_NAME}.${ActivityTable.LOCAL_ID}")
            .inIds(vodVideoWorkoutInstanceIds)
            .build()

        val cursor = SelectDatabaseOperation(query).executeSuspend()
        // The filtered flag goes to the mapper here. For example, isHrEnabled true for a user with
        // coaching features becomes false.
        return cursor.mapCursorWithFunction(DiaryVideoWorkoutItemMapper(this, isHrEnabledForUser, hasHeartRateSession, 1))
    }

    internal suspend fun getClubDiaryVideoWorkoutItems(
        clubVideoWorkoutInstanceIds: List<Long>,
        isHrEnabled: Boolean,
        hasHeartRateSession: Boolean,
    ): List<DiaryVideoWorkoutItem> {
        if (clubVideoWorkoutInstanceIds.isEmpty()) {
            return emptyList()
        }

        // There is no video table join; name, still image and external content id all come from
        // the activity definition. Rows are ordered newest timestamp first.
        val query = SqlQueryBuilder()
            .select(
                "${ActivityTable.TABLE_NAME}.*",
                "${ActivityDefinitionTable.TABLE_NAME}.${ActivityDefinitionTable.NAME}",
                "${ActivityDefinitionTable.TABLE_NAME}.${ActivityDefinitionTable.STILL}",
                "${ActivityDefinitionTable.TABLE_NAME}.${ActivityDefinitionTable.EXTERNAL_CONTENT_ID}"
            )
            .from(ActivityTable.TABLE_NAME)
            .leftJoin(ActivityDefinitionTable.TABLE_NAME)
            .on(buildJoinCondition())
            .where("${ActivityTable.TABLE_NAME}.${ActivityTable.LOCAL_ID}")
            .inIds(clubVideoWorkoutInstanceIds)
            .orderBy("${ActivityTable.TIMESTAMP} DESC")
            .build()

        val cursor = SelectDatabaseOperation(query).executeSuspend()
        // Unlike the on-demand path, the raw isHrEnabled flag is passed, so coaching features do
        // not turn heart rate off for club videos.
        return cursor.mapCursorWithFunction(DiaryVideoWorkoutItemMapper(this, isHrEnabled, hasHeartRateSession, 0))
    }

    /**
     * Links each activity row to its definition by activity definition id. Both queries use this
     * join, and as a left join it keeps activities that have no matching definition.
     */
    private fun buildJoinCondition(): String = String.format(
        "%s.%s = %s.%s",
        ActivityTable.TABLE_NAME,
        ActivityTable.ACTIVITY_DEFINITION_ID,
        ActivityDefinitionTable.TABLE_NAME,
        ActivityDefinitionTable.ID
    )
}
