/*
 * Turns database cursor rows into video workout list rows. Each row gets an id, thumbnail, title
 * and lock flag, and a subtitle that joins the duration, the difficulty name and, if asked, the
 * category names with " • ". Difficulty and category names come from option lists that are loaded
 * once per instance, on first use, from the preference keys that DownloadVideoOnDemandContent
 * writes. The lock flag is also worked out once per instance from the injected club features and
 * user details, so these fields must be injected before any row is built.
 */
package velrato.android.features.vod.domain.model

import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper.Companion.getInt
import velrato.android.common.data.db.CursorHelper.Companion.getLong
import velrato.android.common.data.db.CursorHelper.Companion.getString
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.vod.domain.api.jsonmodel.CategoryJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.DifficultyJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.IdentifiableJsonModel
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import javax.inject.Inject

class VideoWorkoutVodItemMapper @Inject constructor() : Mapper() {

    @Inject internal lateinit var clubFeatures: ClubFeatures
    @Inject internal lateinit var userDetails: UserDetails
    @Inject internal lateinit var resourceRetriever: ResourceRetriever

    /**
     * Lazy, so it is read once per instance and cached. Content is unlocked only when the club is
     * a studio club and the user is an enterprise user; every other combination locks it.
     */
    internal val isContentLocked by lazy {
        (clubFeatures.isStudioClub() && userDetails.isEnterpriseUser).not()
    }

    /**
     * The list is cached on first use, so option sets stored later are not seen by this mapper
     * instance.
     */
    private val difficultyJsonModels: List<DifficultyJsonModel> by lazy {
        VideoWorkoutOptionRetriever.getJsonModelsForKey(DifficultyJsonModel::class.java, "video_on_demand.difficulty_options_json")
    }

    private val categoryJsonModels: List<CategoryJsonModel> by lazy {
        VideoWorkoutOptionRetriever.getJsonModelsForKey(CategoryJsonModel::class.java, "video_on_demand.category_options_json")
    }

    /**
     * Expects the cursor on a row that has remote_id, thumb_url, name and duration columns, plus
     * difficulty_id and, when showCategory is true, category_ids.
     */
    fun createListItem(cursor: Cursor, showCategory: Boolean): VideoWorkoutListItem {

        val id = getLong(cursor, "remote_id")
        // The !! throws NullPointerException when the column is null; the same holds for name
        // below.
        val thumbUrl = getString(cursor, "thumb_url")!!
        val isLocked = isContentLocked
        val title = getString(cursor, "name")!!

        // Integer division truncates, so 150 seconds gives 2 minutes and any value under 60 gives
        // 0.
        val durationMinutes = getLong(cursor, "duration") / 60
        val durationText = resourceRetriever.getDurationMinuteShort(durationMinutes)

        var text = durationText

        val difficultyText = getDifficultyText(cursor)
        // A separator is added only for a non-empty part, so a row with no matching difficulty and
        // showCategory false shows just the duration text.
        if (difficultyText.isNotEmpty()) {
            text = "$text • $difficultyText"
        }

        if (showCategory) {
            val categoryText = getCategoryText(cursor)
            if (categoryText.isNotEmpty()) {
                text = "$text • $categoryText"
            }
        }

        return VideoWorkoutListItem(id, thumbUrl, isLocked, title, text, VideoWorkoutContentType.VOD_VIDEO)
    }

    /**
     * Parses the comma-separated ids, for example "3,5", into integers and keeps the stored
     * categories with those IDs. Names follow the order of the stored list, not the order of the
     * ids, and ids with no match are skipped. A part that is not a plain integer, such as " 5",
     * makes parseInt throw NumberFormatException.
     */
    fun getCategoryText(cursor: Cursor): String {
        val jsonModels = categoryJsonModels
        val categoryIds = getString(cursor, "category_ids")
        if (categoryIds.isNullOrEmpty()) {
            return ""
        }
        val categoryIdsList = categoryIds.split(",").map { Integer.parseInt(it) }
        return jsonModels
            .filter { categoryJsonModel -> categoryIdsList.contains(categoryJsonModel.ID) }
            .joinToString(", ") { categoryJsonModel -> categoryJsonModel.name }
    }

    /**
     * Returns the name of the first stored difficulty whose ID equals the column value, or "" when
     * none matches.
     */
    fun getDifficultyText(cursor: Cursor): String {
        val id = getInt(cursor, "difficulty_id")
        return difficultyJsonModels.firstOrNull { difficultyJsonModel -> difficultyJsonModel.ID == id }?.name ?: ""
    }

    companion object {

        @JvmStatic
        fun <T : IdentifiableJsonModel> joinSortedIds(list: List<T>): String {
            return list
                .sortedBy(IdentifiableJsonModel::ID)
                .joinToString(",") { it.ID.toString() }
        }

        const val defaultSortOrder = 0
    }
}
