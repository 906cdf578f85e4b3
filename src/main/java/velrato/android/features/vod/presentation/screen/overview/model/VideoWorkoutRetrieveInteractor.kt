package velrato.android.features.vod.presentation.screen.overview.model

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.model.activitydefinition.ActivityCategory
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.extensions.mapCursorWithFunction
import velrato.android.features.vod.domain.model.VideoWorkoutClubItemMapper
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapper
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoWorkoutRetrieveInteractor
@Inject constructor() {

    @Inject
    lateinit var filterInteractor: VideoWorkoutVodFilterInteractor

    @Inject
    lateinit var vodVideoItemMapper: VideoWorkoutVodItemMapper

    @Inject
    lateinit var clubVideoItemMapper: VideoWorkoutClubItemMapper

    suspend fun getVideoById(id: Long, type: VideoWorkoutContentType): VideoWorkoutDetailItem? = withContext(Dispatchers.IO) {
        when (type) {
            VideoWorkoutContentType.CLUB_VIDEO -> getClubVideoById(id)
            VideoWorkoutContentType.VOD_VIDEO -> {
                val query = velrato.android.common.data.db.QueryHelpers.selectAll()
                    .from("video_on_demand_video")
                    .where("remote_id = $id")
                    .limit(1)
                    .build()

                val cursor = SelectDatabaseOperation(query).execute()
                var result: VideoWorkoutDetailItem? = null
                // The query is limited to one row, so the loop runs at most once. Result stays
                // null when the ID is not found. The cursor is closed after the loop, as in the
                // list queries.
                while (cursor.moveToNext()) {
                    result = VideoWorkoutCursorMapper(this@VideoWorkoutRetrieveInteractor, 1).invoke(cursor)
                }
                cursor.close()

                result
            }
            // Live videos have no local table to look them up from. getVideos returns an empty
            // list for them instead of throwing.
            else -> throw IllegalArgumentException("Can't fetch live videos directly, use one of the other types")
        }
    }

    suspend fun getClubVideoById(id: Long): VideoWorkoutDetailItem? = withContext(Dispatchers.IO) {
        val query = velrato.android.common.data.db.QueryHelpers.selectAll(null)
            .from(ActivityDefinitionTable.TABLE_NAME)
            .where(ActivityDefinitionTable.ID)
            .equalTo(id)
            .build()

        SelectDatabaseOperation(query).execute()
            .mapCursorWithFunction { VideoWorkoutCursorMapper(this@VideoWorkoutRetrieveInteractor, 0).invoke(it) }
            .firstOrNull()
    }

    suspend fun getVideos(
        type: VideoWorkoutContentType,
        filter: VideoWorkoutFilter,
        addVideoDetails: Boolean,
        pageSize: Int?,
        pageIndex: Int?,
    ): List<VideoWorkoutListItem> = withContext(Dispatchers.IO) {
        when (type) {
            VideoWorkoutContentType.CLUB_VIDEO -> getClubVideos(filter, pageIndex, pageSize, addVideoDetails)
            VideoWorkoutContentType.VOD_VIDEO -> getVodVideos(filter, pageIndex, pageSize, addVideoDetails)
            else -> emptyList()
        }
    }

    suspend fun getClubVideos(filter: VideoWorkoutFilter, pageIndex: Int?, pageSize: Int?, addVideoDetails: Boolean): List<VideoWorkoutListItem> {
        val query = velrato.android.common.data.db.QueryHelpers.selectAll(null)
            .from(ActivityDefinitionTable.TABLE_NAME)
            .where("${ActivityDefinitionTable.CONTENT_TYPE} = 1")
            .apply {
                raw(" AND ${ActivityDefinitionTable.DELETED} = 0")

                // Only videos of the primary club and its super club, or videos without a club when there is no primary club
                val clubIdColumn = ActivityDefinitionTable.CLUB_ID
                val primaryClubId = velrato.android.common.data.db.QueryHelpers.primaryClubId(VelratoAppBase.Companion)
                // A stored value of 0 means there is no super club, so no clause is added for it.
                val superClubId = VelratoAppBase.prefs.preferences.getLong("primary_club.superclub_id", 0L)
                val clubClauses = mutableListOf<String>()
                if (primaryClubId > 0L) {
                    clubClauses.add("$clubIdColumn = $primaryClubId")
                    if (superClubId > 0L) {
                        clubClauses.add("$clubIdColumn = $superClubId")
                    }
                } else {
                    // With no primary club, club-less videos may be stored as either NULL or 0, so
                    // both are matched.
                    clubClauses.add("$clubIdColumn IS NULL")
                    clubClauses.add("$clubIdColumn = 0")
                }
                raw(" AND (${clubClauses.joinToString(" OR ")}) ")

                raw(buildSearchClause(filter, ActivityDefinitionTable.SEARCH))
                raw(buildDifficultyClause(filter, ActivityDefinitionTable.DIFFICULTY))
                raw(
                    StringBuilder().apply {
                        if (filter.categories.isNotEmpty()) {
                            // Need to include parentheses, since we might have added clauses prior
                            append(" AND (")
                            filter.categories.forEachIndexed { index, category ->
                                if (index > 0) {
                                    append(" OR ")
                                }
                                val categoryId = category.uniqueId.toInt()
                                // Category uniqueId holds a string resource ID, which is matched
                                // against nameResId. An unmatched ID throws and fails the whole
                                // query rather than skipping that category.
                                val categoryEnum = ActivityCategory.values().firstOrNull { it.nameResId == categoryId }
                                    ?: throw Exception("ActivityCategory unknown resId : $categoryId")
                                append("${ActivityDefinitionTable.CATEGORY} = '${categoryEnum.id}'")
                            }

                            append(")")
                        }
                    }.toString(),
                )
                raw(buildDurationClause(filter, ActivityDefinitionTable.DEF_DURATION))
                raw(buildEquipmentClause(filter, ActivityDefinitionTable.EQUIPMENT_KEYS, filter.equipmentKeys))

                if (filter.equipmentKeys.isEmpty()) {
                    orderBy(ActivityDefinitionTable.NAME)
                }
                applyPaging(pageSize, pageIndex)
            }.build()

        val cursor = SelectDatabaseOperation(query).execute()
        val result: MutableList<VideoWorkoutListItem> = mutableListOf()

        // A row that fails to map is logged and skipped, so one bad row does not drop the rest of
        // the page. This also means a page can hold fewer items than pageSize.
        while (cursor.moveToNext()) {
            try {
                result.add(clubVideoItemMapper.toListItem(cursor, addVideoDetails))
            } catch (e: Exception) {
                Logger.recordException(e)
            }
        }

        // The cursor is closed only after the loop, because mapper errors are caught inside it.
        cursor.close()
        return result
    }

    suspend fun getVodVideos(filter: VideoWorkoutFilter, pageIndex: Int?, pageSize: Int?, addVideoDetails: Boolean): List<VideoWorkoutListItem> {
        // Known keys map back to their numeric ID through equipmentKeysById, and an unmatched
        // known key becomes 0. Keys shaped "unknown_key_<n>" carry the ID itself, and toInt()
        // throws if the suffix is not a number.
        val equipmentIds = filter.equipmentKeys.filter { it != "without_equipment" } // "without_equipment" is matched separately in the equipment clause
            .map {
                if (!it.startsWith("unknown_key_")) {
                    VideoWorkoutVodFilterInteractor.equipmentKeysById.entries.firstOrNull { entry ->
                        entry.value == it
                    }?.key ?: 0
                } else {
                    it.substringAfter("unknown_key_")
                        .toInt()
                }
            }.map { it.toString() }
        val query = velrato.android.common.data.db.QueryHelpers.selectAll()
            .from("video_on_demand_video")
            .where("1") // Always-true clause so the filters below can start with AND
            .apply {
                raw(buildSearchClause(filter, "search_field"))

                raw(
                    StringBuilder().apply {
                        if (filter.categories.isNotEmpty()) {
                            // Need to include parentheses, since we might have added clauses prior
                            append(" AND (")
                            filter.categories.forEachIndexed { index, category ->
                                if (index > 0) {
                                    append(" OR ")
                                }
                                // Surround the category IDs with ',' to avoid partial matches
                                // e.g. a like query on category ID 12 would search for ",12," and not match a category ID 102 = ",102,"
                                append("(',' || category_ids || ',') LIKE '%,${category.uniqueId},%'")
                            }

                            append(")")
                        }
                    }.toString(),
                )
                raw(buildDifficultyClause(filter, "difficulty_id"))
                raw(buildDurationClause(filter, "duration"))
                raw(buildEquipmentClause(filter, "equipment_ids", equipmentIds))
                applyPaging(pageSize, pageIndex)
            }.build()

        val cursor = SelectDatabaseOperation(query).execute()
        val result: MutableList<VideoWorkoutListItem> = mutableListOf()

        while (cursor.moveToNext()) {
            try {
                result.add(vodVideoItemMapper.createListItem(cursor, addVideoDetails))
            } catch (e: Exception) {
                Logger.recordException(e)
            }
        }

        cursor.close()
        return result
    }

    /** Applies limit() and offset() clause to the given query builder, for the requested page size and page index */
    private fun SqlQueryBuilder.applyPaging(pageSize: Int?, pageIndex: Int?) {
        // Without a page size no LIMIT or OFFSET is added, and pageIndex is ignored.
        if (pageSize != null) {
            limit(pageSize)

            if (pageIndex != null) {
                // Page indexes are treated as 1-based; 0 or negative values clamp to the first
                // page. For example, pageSize 20 and pageIndex 3 give OFFSET 40.
                val currentIndex = max(0, pageIndex - 1)
                addClause("OFFSET", "${pageSize * currentIndex}")
            }
        }
    }

    private fun buildDurationClause(filter: VideoWorkoutFilter, column: String): String = StringBuilder().apply {
        val duration = filter.duration?.option?.range
        val min = duration?.min
        val max = duration?.max

        if (min != null || max != null) {
            append(" AND (")

            // Open-ended ranges use strict comparisons, while a closed range includes both bounds.
            // Minutes are converted to seconds, so a max of 10 becomes "< 600".
            if (min == null) {
                // only < condition when no minimum
                append("$column < ${(max!! * 60)}")
            } else if (max == null) {
                // only > condition when no duration max
                append("$column > ${(min * 60)}")
            } else {
                // in range, both min and max
                append("$column >= ${(min * 60)}")
                append(" AND ")
                append("$column <= ${(max * 60)}")
            }

            append(")")
        }
    }.toString()

    private fun buildEquipmentClause(filter: VideoWorkoutFilter, column: String, equipmentKeys: List<String>): String = StringBuilder().apply {
        // The clause is skipped based on the filter's keys, not on the mapped list. If only
        // "without_equipment" was selected, the list is empty and just the NULL/empty test is
        // added.
        if (filter.equipmentKeys.isNotEmpty()) {
            val hasWithout = filter.equipmentKeys.contains("without_equipment")

            append(" AND (")
            equipmentKeys.forEachIndexed { index, id ->
                if (index > 0) {
                    append(" OR ")
                }

                append("(',' || $column || ',') LIKE '%,$id,%'")
            }

            if (hasWithout) {
                if (equipmentKeys.isNotEmpty()) {
                    append(" OR ")
                }

                // Match both NULL and empty strings
                append("($column = '' OR $column IS NULL)")
            }

            // Add a sorting clause:
            // - For all different possible combinations of equipment, return a number ascending (sqlite doesn't support arrays so we can't use an order by expression)
            // - For "without equipment" return value -1
            append(") ORDER BY CASE ")

            if (hasWithout) {
                // "without equipment" always comes first
                append("WHEN $column = '' OR $column IS NULL THEN -1 ")
            }

            val sets = if (equipmentKeys.size <= 6) {
                // Calculate the power set, which gives us all possible non empty combinations of equipment keys e.g. given {ABC}, we will get {A}, {B}, {C}, {A,B}, {A,C}, {B,C}, {A,B,C}
                // This is expensive to calculate and convert back to string, so only do this when we have a limited set of selected equipment keys
                equipmentKeys.indices.toList().sorted().power().drop(1).sortedBy { it.size }
            } else {
                // With more than 6 equipment keys the amount of combinations gets expensive to calculate, so just sort on the order they were added
                equipmentKeys.indices.map { setOf(it) }
            }

            // In the SQL query add case statements to check for each sorted combination, and assign it a number in the given order
            for ((index, combination) in sets.withIndex()) {
                val equipmentList = combination.map { equipmentKeys[it] }
                // A row only gets a rank when its column equals the joined IDs exactly and in this
                // order; any other ordering or extra ID falls through to ELSE 99.
                append("WHEN $column = '${equipmentList.toSet().joinToString(",")}' THEN $index ")
            }

            append("ELSE 99 END ASC")
        }
    }.toString()

    private fun buildDifficultyClause(filter: VideoWorkoutFilter, column: String): String = StringBuilder().apply {
        if (filter.intensities.isNotEmpty()) {
            append(" AND (")
            filter.intensities.forEachIndexed { index, intensity ->
                if (index > 0) {
                    append(" OR ")
                }
                append("$column = ${intensity.uniqueId}")
            }
            append(")")
        }
    }.toString()

    private fun buildSearchClause(filter: VideoWorkoutFilter, column: String): String = StringBuilder().apply {
        val query = filter.searchQuery
        if (!query.isNullOrEmpty()) {
            // The terms are ANDed, so every word must appear somewhere in the column. For example,
            // "core abs" needs both "core" and "abs".
            val searchTerms = DatabaseUtils.sanitize(query).split(Regex("\\s+"))

            if (searchTerms.isNotEmpty()) {
                append(" AND (")
                searchTerms.forEachIndexed { index, term ->
                    if (index > 0) {
                        append(" AND ")
                    }
                    append("$column LIKE '%$term%'")
                }
                append(") ")
            }
        }
    }.toString()

    /**
     * Returns the power set. (all possible combinations of elements)
     */
    private fun <T> Collection<T>.power(): Set<Set<T>> = when {
        isEmpty() -> setOf(setOf())
        else -> drop(1).power().let { it + it.map { subset -> subset + first() } }
    }
}
