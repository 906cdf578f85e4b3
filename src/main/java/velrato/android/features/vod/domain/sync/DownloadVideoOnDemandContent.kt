/*
 * Refreshes the local video-on-demand data. It clears the database, fetches every video, and saves
 * the distinct difficulty, category, equipment and instructor options as sets of JSON strings in
 * preferences, then inserts the videos. VideoWorkoutVodItemMapper reads difficulty and category
 * names from the same keys. Because the clear runs first, a failing fetch leaves the database
 * empty, while the preference sets keep their earlier values.
 */
package velrato.android.features.vod.domain.sync

import com.squareup.moshi.Moshi
import velrato.android.common.VelratoAppBase
import velrato.android.features.vod.domain.api.VideoOnDemandRequester
import velrato.android.features.vod.domain.api.jsonmodel.CategoryJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.DifficultyJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.EquipmentJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.IdentifiableJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.InstructorJsonModel
import velrato.android.features.vod.domain.db.VideoOnDemandDataMapper
import javax.inject.Inject

class DownloadVideoOnDemandContent @Inject constructor() {

    @Inject internal lateinit var requester: VideoOnDemandRequester
    @Inject internal lateinit var dataMapper: VideoOnDemandDataMapper

    /**
     * This is a suspend function, so it must be called from a coroutine. Any exception from the
     * requester propagates after deleteAll has already run.
     */
    suspend fun download() {
        dataMapper.deleteAll()

        val videos = requester.getVideos()

        val difficultyOptions = mutableListOf<DifficultyJsonModel>()
        val categoryOptions = mutableListOf<CategoryJsonModel>()
        val equipmentOptions = mutableListOf<EquipmentJsonModel>()
        val instructorOptions = mutableListOf<InstructorJsonModel>()
        // Each video adds one difficulty but any number of categories, equipment items and
        // instructors, so these lists hold repeats across videos until distinctById removes them.
        videos.forEach { video ->
            difficultyOptions.add(video.difficulty)
            categoryOptions.addAll(video.category)
            equipmentOptions.addAll(video.equipment)
            instructorOptions.addAll(video.instructors)
        }

        val difficultyAdapter = Moshi.Builder().build().adapter(DifficultyJsonModel::class.java)
        // If two videos carry the same ID with different names, the earlier video's model is the
        // one stored.
        difficultyOptions
            .distinctById()
            .map { difficultyJsonModel -> difficultyAdapter.toJson(difficultyJsonModel) }
            .toSet()
            .also { difficultyOptionStrings ->
                VelratoAppBase.getPrefs().putStringSet("video_on_demand.difficulty_options_json", difficultyOptionStrings)
            }

        val categoryAdapter = Moshi.Builder().build().adapter(CategoryJsonModel::class.java)
        // The exclusion runs after de-duplication, so the category is dropped whichever video
        // carried it.
        categoryOptions
            .distinctById()
            .filter { categoryJsonModel ->
                // This category is left out of the stored options.
                val frequentlyUsedCategoryId = 158
                categoryJsonModel.ID != frequentlyUsedCategoryId
            }
            .map { categoryJsonModel -> categoryAdapter.toJson(categoryJsonModel) }
            .toSet()
            .also { categoryOptionStrings ->
                VelratoAppBase.getPrefs().putStringSet("video_on_demand.category_options_json", categoryOptionStrings)
            }

        val equipmentAdapter = Moshi.Builder().build().adapter(EquipmentJsonModel::class.java)
        equipmentOptions
            .distinctById()
            .map { equipmentJsonModel -> equipmentAdapter.toJson(equipmentJsonModel) }
            .toSet()
            .also { equipmentOptionStrings ->
                VelratoAppBase.getPrefs().putStringSet("video_on_demand.equipment_options_json", equipmentOptionStrings)
            }

        val instructorAdapter = Moshi.Builder().build().adapter(InstructorJsonModel::class.java)
        instructorOptions
            .distinctById()
            .map { instructorJsonModel -> instructorAdapter.toJson(instructorJsonModel) }
            .toSet()
            .also { instructorOptionStrings ->
                VelratoAppBase.getPrefs().putStringSet("video_on_demand.instructor_options_json", instructorOptionStrings)
            }

        // Inserted last, after all four option sets are written.
        dataMapper.insert(videos)
    }
}

/**
 * Keeps the first element for each ID and preserves the list order, so IDs [3, 1, 3] become [3,
 * 1].
 */
private fun <T : IdentifiableJsonModel> List<T>.distinctById() = distinctBy(IdentifiableJsonModel::ID)
