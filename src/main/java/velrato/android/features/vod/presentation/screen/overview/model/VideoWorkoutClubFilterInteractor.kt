/*
 * Builds the option lists for the video workout filter sheet. Categories and intensities both run
 * the same video workout SQL and reduce the rows to distinct sorted values. Each value becomes an
 * unselected option whose name comes from ResourceRetriever. Equipment is left to the repository.
 * Both dependencies are field injected, so injection must run before any method, or the lateinit
 * access throws.
 */
package velrato.android.features.vod.presentation.screen.overview.model

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityQueryBuilder
import velrato.android.activity_core.domain.model.activitydefinition.ActivityCategory
import velrato.android.activity_core.domain.model.activitydefinition.ActivityFilterEquipmentItemRepository
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.operation.RawDatabaseOperation
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.extensions.mapCursorWithFunction
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoWorkoutClubFilterInteractor @Inject constructor() {

    @Inject
    lateinit var equipmentItemRepository: ActivityFilterEquipmentItemRepository

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * Unlike the intensity list, this method does not switch to Dispatchers.IO itself.
     */
    suspend fun getCategoryFilterOptions(): List<BottomSheetFilterOptionItem> {
        val sql = ActivityQueryBuilder(ActivityQueryBuilder.ResultType.VIDEO_WORKOUT).buildSql()

        val databaseOperation = RawDatabaseOperation(sql)

        // The sorted set drops categories that the comparator ranks equal, so a category shared by
        // many workouts yields one option. Its name resource id also serves as the option id.
        return databaseOperation.executeSuspend().mapCursorWithFunction {
            ActivityCategory.fromId(CursorHelper.getString(it, ActivityDefinitionTable.CATEGORY))
        }.toSortedSet(
            VideoWorkoutClubFilterInteractorGetCategoryFilterOptionsInlinedCompareByClosure()
        ).map {
            BottomSheetFilterOptionItem(
                uniqueId = it.nameResId.toLong(), imageId = null,
                name = resourceRetriever.getString(it.nameResId), selected = false
            )
        }
    }

    suspend fun getIntensityFilterOptions(): List<BottomSheetFilterOptionItem> {
        return withContext(Dispatchers.IO) {
            val sql = ActivityQueryBuilder(ActivityQueryBuilder.ResultType.VIDEO_WORKOUT).buildSql()

            val difficulties = Difficulty.values()

            val databaseOperation = RawDatabaseOperation(sql)

            val cursor = databaseOperation.executeSuspend()
            // Rows whose difficulty cannot be read are logged and skipped. The sorted set then
            // removes repeats, so the values 2, 0, 2 become 0 and then 2.
            val usedIntensityOrdinalsSet = mutableListOf<Int>().also {
                while (cursor.moveToNext()) {
                    try {
                        it += CursorHelper.getInt(cursor, ActivityDefinitionTable.DIFFICULTY)
                    } catch (e: Exception) {
                        Logger.recordException(e)
                    }
                }
            }.toSortedSet()
            cursor.close()

            // Each stored value is used as an index into Difficulty.values(), so it must lie
            // between zero and the number of constants minus one. The option id, however, comes
            // from Difficulty.id.
            usedIntensityOrdinalsSet.map {
                difficulties[it]
            }.map {
                BottomSheetFilterOptionItem(
                    uniqueId = it.id.toLong(), imageId = null,
                    name = resourceRetriever.getString(it.titleResId), selected = false
                )
            }
        }
    }

    /**
     * Returns the equipment used by video workouts, for the equipment filter sheet; nothing is
     * selected.
     */
    suspend fun getSelmeRoOptions(): List<FilterEquipmentItem> =
        equipmentItemRepository.findEquipmentList(ActivityQueryBuilder(ActivityQueryBuilder.ResultType.EQUIPMENT_LIST_VIDEO_WORKOUT))

}
