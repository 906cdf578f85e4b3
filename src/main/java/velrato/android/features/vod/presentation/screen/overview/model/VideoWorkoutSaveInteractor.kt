package velrato.android.features.vod.presentation.screen.overview.model

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.operation.InsertActivities
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.ExternalOrigin
import velrato.android.common.extensions.mapNotNullParallel
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import javax.inject.Inject

class VideoWorkoutSaveInteractor @Inject constructor() {
    @Inject
    lateinit var activityFactory: ActivityFactory

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Creates new activity info instances for this video workout at the given [Timestamp].
     * In showcase mode one set of activities is created for each selected user.
     */
    suspend fun createNewActivities(
        config: VideoWorkoutDetailActivity.Config,
        item: VideoWorkoutDetailItem,
        timestamp: Timestamp,
    ): List<ActivityInfo> {
        return if (config.isShowcase) {
            // Runs one creation per selected user and drops users for whom the factory returns
            // null, so the result can be shorter than the selection or empty.
            config.selectedUsers.mapNotNullParallel { userWeight ->
                activityFactory.createNewForDayByRemoteIds(
                    weight = userWeight,
                    definitionIds = listOf(item.id),
                    timestamp = timestamp,
                )
            }.flatten()
        } else {
            // Outside showcase mode exactly one activity is created, as a personal activity using
            // the current user's effective body weight.
            listOf(
                activityFactory.createNewForDay(
                    timestamp = timestamp,
                    definitionId = item.id,
                    shouldFindLastBestResult = true, order = null,
                    weight = userDetails.getEffectiveWeight(),
                ),
            )
        }
    }

    /**
     * Saves all created activities at the given timestamp.
     * @param config
     * @param item
     * @param timestamp
     * @param isDone determines if the activity should be marked done
     * @return returns a list of entities that were saved as result of this request.
     */
    suspend fun saveAsNewActivities(
        config: VideoWorkoutDetailActivity.Config,
        item: VideoWorkoutDetailItem,
        timestamp: Timestamp,
        isDone: Boolean,
    ): List<Activity> {
        val createdActivities = createNewActivities(config, item, timestamp)

        val entities = createdActivities.map {
            // Throws if the factory produced an info without an activity; every created info is
            // expected to carry one.
            val entity = it.activity!!
            // Only on-demand videos get the club id as external id and the video origin; other
            // content types keep the factory's values.
            if (config.contentType == VideoWorkoutContentType.VOD_VIDEO) {
                entity.externalActivityId = item.clubId.toString()
                entity.externalOrigin = ExternalOrigin.FOD_VIDEO
            }

            if (isDone) {
                entity.markDone()
            } else {
                // Not done: the flag is cleared explicitly and the entity touched instead of
                // marked done.
                entity.isDone = false
                entity.touch()
            }

            entity.duration = item.duration
            entity.kcal = item.intensity
            // Flagged dirty so the new rows are picked up for syncing.
            entity.dirty = true

            // Steps are cleared so the saved activity carries only duration and intensity from the
            // item.
            entity.steps = null

            entity
        }
        // The injected data mapper must be present before inserting.
        activityDataMapper.let { InsertActivities(entities).execute() }

        // Returns the same mutated instances that were inserted, one per created activity.
        return entities
    }
}
