/*
 * Turns one row of the diary-day query into an ActivityDiaryDayItem. The row joins an activity
 * with its definition and plan instance. The injected ActivityMapper builds the activity model
 * from the row. The definition columns are read into a DefinitionInfo, and both are merged into
 * compact editable data. Each item also carries the user's display density and the club's RPE
 * flag. Every value comes from the cursor's current row, so the caller moves the cursor and this
 * mapper only reads it.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model

import android.database.Cursor
import android.text.TextUtils
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.devices.ExternalOrigin
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.ui.activity.domain.model.activity.ExternalOriginResources
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityItemMapper
import javax.inject.Inject

/**
 * The three lateinit fields are set by field injection after construction, so using this mapper
 * before injection runs throws UninitializedPropertyAccessException.
 */
class ActivityDiaryDayItemMapper @Inject constructor() : ActivityItemMapper(), Mapper.CursorMapper<ActivityDiaryDayItem> {
    @Inject lateinit var activityMapper: ActivityMapper
    @Inject lateinit var displayDensityInteractor: TrainingSettingsDisplayDensityInteractor
    @Inject lateinit var clubFeatures: ClubFeatures

    /**
     * Whether the club has activity RPE on (done rows then show their RPE icon). Read once on
     * first use and kept for the life of this mapper, so a change to the setting is not picked up
     * by an existing instance.
     */
    private val featureEnabled: Boolean by lazy { clubFeatures.isActivityRpeEnabled }

    /**
     * Reads only the row the cursor is on. The plan instance ids are read under the aliases
     * plan_instance_local_id and plan_instance_remote_id, so the query must select them under
     * those names.
     */
    override fun fromCursor(cursor: Cursor): ActivityDiaryDayItem {
        // The activity model is built from the same row as everything else, so the item and its
        // editable data describe one activity.
        val activity = activityMapper.fromCursor(cursor)

        // A new compact flow config is built for each row, so no builder state is shared between
        // items.
        val flowConfig = ActivityFlowConfig.Builder()
            .apply { isCompact = true }
            .build()

        // Definition fields come from the joined activitydef columns. The type and difficulty ids
        // are turned into their enum-like values through Type.fromId and Difficulty.findById.
        val infos = ActivityEditableData.DefinitionInfo(
            remoteId = getDefinitionId(cursor),
            name = getDefinitionName(cursor),
            type = Type.fromId(getDefinitionKind(cursor)),
            difficulty = Difficulty.findById(CursorHelper.getInt(cursor, ActivityDefinitionTable.DIFFICULTY)),
            isProOnly = isDefinitionFlagged(cursor),
            usesWeights = CursorHelper.getBoolean(cursor, ActivityDefinitionTable.USES_WEIGHTS),
            hasDistance = CursorHelper.getBoolean(cursor, ActivityDefinitionTable.HAS_DISTANCE),
            selectedAvatarThumb = CursorHelper.getString(cursor, ActivityDefinitionTable.THUMBNAIL),
            readOnly = CursorHelper.getBoolean(cursor, ActivityDefinitionTable.READONLY),
            met = CursorHelper.getFloat(cursor, ActivityDefinitionTable.MET),
            clubId = CursorHelper.getLong(cursor, ActivityDefinitionTable.CLUB_ID)
        )

        // The editable data merges the compact config, the activity and its definition info.
        val editableData = ActivityEditableData.create(flowConfig, activity, infos)

        // Arguments are positional and must keep the constructor's order. The external flag is
        // true for any non-empty origin string. The past-or-today flag compares the activity's
        // midnight with now, so an activity at 23:00 today gives true, and one tomorrow gives
        // false.
        return ActivityDiaryDayItem(
            getActivityId(cursor),
            getDefinitionId(cursor),
            getDisplayName(cursor),
            getDefinitionName(cursor),
            getDefinitionLabel(cursor) ?: "",
            !TextUtils.isEmpty(CursorHelper.getString(cursor, ActivityTable.EXTERNAL_ORIGIN)),
            ExternalOrigin.fromString(CursorHelper.getString(cursor, ActivityTable.EXTERNAL_ORIGIN))?.let {
                // Only runs when ExternalOrigin.fromString returns a value. An origin it does not
                // recognise leaves the icon null, even though the external flag is already true.
                ExternalOriginResources.getIconResource(it)
            },
            Timestamp.fromMillis(CursorHelper.getLong(cursor, ActivityTable.TIMESTAMP)).withTime(0, 0, 0).isBefore(Timestamp.now()),
            CursorHelper.getBoolean(cursor, ActivityTable.IS_DONE),
            isDefinitionFlagged(cursor),
            getDefinitionKind(cursor),
            activity,
            CursorHelper.getLong(cursor, "plan_instance_local_id"),
            CursorHelper.getLong(cursor, "plan_instance_remote_id"),
            CursorHelper.getLong(cursor, ActivityTable.DEFINITION_ID),
            editableData,
            displayDensityInteractor.getDisplayDensity(),
            featureEnabled
        )
    }
}
