/*
 * Stores decoded video entries as rows of the cache table through a list transaction. countItem
 * turns one entry into column values and reports 1 when the row was written, 0 otherwise. The
 * constructor injects the mapper through a Dagger component right after handing the list to the
 * base class. Besides plain fields, each row gets a space-joined search text and sorted id lists
 * for category, equipment and instructors.
 */
package velrato.android.features.vod.domain.db.operation

import velrato.android.common.injection.CommonInjector
import velrato.android.features.vod.injection.component.DaggerVideoWorkoutDatabaseOperationComponent
import android.content.ContentValues
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.features.vod.domain.api.jsonmodel.CategoryJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.VideoOnDemandVideoJsonModel
import velrato.android.features.vod.domain.db.VideoOnDemandVideoTable
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapper
import javax.inject.Inject

class InsertVideoOnDemandVideos : AsyncDatabaseListTransaction<VideoOnDemandVideoJsonModel> {

    @Inject
    lateinit var mapper: VideoWorkoutVodItemMapper

    /**
     * Injection runs in the constructor, so the application component in CommonInjector must
     * already be set when this operation is created.
     */
    constructor(list: List<VideoOnDemandVideoJsonModel>) : super(list) {
        DaggerVideoWorkoutDatabaseOperationComponent.Builder().apply {
            applicationComponent = CommonInjector.applicationComponent
        }.build().injectInsertVideoOnDemandVideos(this)
    }

    override fun countItem(item: VideoOnDemandVideoJsonModel): Int {
        val values = ContentValues()
        values.put(VideoOnDemandVideoTable.REMOTE_ID, item.ID)
        values.put(VideoOnDemandVideoTable.NAME, item.name)
        // A missing description is stored as an empty string, the same value the search text uses.
        values.put(VideoOnDemandVideoTable.DESCRIPTION, item.description.orEmpty())
        // Null duration or calories become 0 because these columns are NOT NULL.
        values.put(VideoOnDemandVideoTable.DURATION, item.duration ?: 0)
        values.put(VideoOnDemandVideoTable.CALORIES, item.calories ?: 0)
        values.put(VideoOnDemandVideoTable.THUMB_URL, item.images.thumb)
        // Empty parts still get separators; for example the name "Core Burn", no description, one
        // focus "Abs" and no other names give "Core Burn  Abs   ".
        listOf(
                item.name,
                item.description.orEmpty(),
                item.focus.joinToString(separator = " ") { focusJsonModel ->
                    focusJsonModel.name
                },
                item.category.joinToString(separator = " ") { categoryJsonModel ->
                    categoryJsonModel.name
                },
                item.equipment.joinToString(separator = " ") { equipmentJsonModel ->
                    equipmentJsonModel.name
                },
                item.instructors.joinToString(separator = " ") { instructorJsonModel ->
                    instructorJsonModel.name
                }
        ).joinToString(separator = " ").let { searchField ->
            values.put(VideoOnDemandVideoTable.SEARCH_FIELD, searchField)
        }
        values.put(VideoOnDemandVideoTable.DIFFICULTY_ID, item.difficulty.ID)
        // Category 158 is left out of the stored category ids
        values.put(VideoOnDemandVideoTable.CATEGORY_IDS, item.category.filterNot { categoryJsonModel ->
            categoryJsonModel.ID == 158
        }.sortedWith(compareBy<CategoryJsonModel>({ it.ID }, { it.name }))
                .joinToString(separator = ",") { categoryJsonModel ->
                    categoryJsonModel.ID.toString()
                })
        // Equipment and instructor ids go through the mapper's shared helper, while category ids
        // are joined inline above, sorted by id and then name, so ids 40, 3, 12 become "3,12,40".
        values.put(VideoOnDemandVideoTable.EQUIPMENT_IDS, VideoWorkoutVodItemMapper.joinSortedIds(item.equipment))
        values.put(VideoOnDemandVideoTable.INSTRUCTOR_IDS, VideoWorkoutVodItemMapper.joinSortedIds(item.instructors))
        // replace removes any row with the same unique remote id before inserting; it returns the
        // new row id or -1 on failure, so a positive result counts as one stored item.
        return if (database.replace(VideoOnDemandVideoTable.TABLE_NAME, null, values) > 0) 1 else 0
    }
}
