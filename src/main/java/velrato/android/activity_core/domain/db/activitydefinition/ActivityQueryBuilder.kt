/*
 * Builds one SQL SELECT string over the activity definition table from a set of mutable filter
 * fields, with the result type fixed at construction choosing the column list, the content type
 * filtered on and whether ordering and paging are added. Callers set the fields and then call
 * buildSql, or toString, which delegates to it; the method appends SELECT, an optional last-used
 * subquery, FROM, a chain of AND-joined filters and, for list results, ORDER BY with optional
 * LIMIT/OFFSET. Each call also reads the primary club and superclub ids from app-wide state, so
 * the same builder can yield different SQL after those change. Values are spliced in as literals;
 * equipment, muscle and ranking values have single quotes doubled by escapeLiteral.
 */
package velrato.android.activity_core.domain.db.activitydefinition

import velrato.android.common.data.db.QueryHelpers
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activitydefinition.ActivityCategory
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.model.difficulty.Difficulty

class ActivityQueryBuilder(val resultType: ResultType) {

    var searchQuery: String? = null
    var muscleGroup: String? = null
    /**
     * Equipment keys to match; the value "all_equipment" anywhere in the set turns the equipment
     * filter off, and "without_equipment" matches rows with no equipment keys.
     */
    var selmeRo: Set<String> = setOf()
    var difficulties: List<Difficulty> = emptyList()
    var excludeArchived: Boolean = false
    var adlOnly: Boolean = false
    var onlyFeatured: Boolean = false
    var includeLastUsed: Boolean = false
    var excludeDisabled: Boolean = false
    /**
     * One-based page number; paging is applied only when both page and pageSize are set, and only
     * for ACTIVITY_DEFINITION and GPS_TRACKABLES.
     */
    var page: Int? = null
    var pageSize: Int? = null
    /**
     * Appended verbatim after the built-in filters with nothing inserted between them, so each
     * entry must carry its own leading " AND ..." and spacing.
     */
    val extraClauses: ArrayList<String> = arrayListOf()
    /**
     * When above zero, this replaces the primary club and superclub clauses below; null or zero
     * falls back to the primary club.
     */
    var clubId: Long? = null
    var definitionIds: List<Int> = emptyList()
    var onlyFavorite: Boolean = false
    var excludeAdl: Boolean = false

    fun buildSql(): String {
        // Despite the name this value feeds the CONTENT_TYPE filter: "1" for the two video result
        // types, "0" for all others.
        val clubIdContentType: String = when (resultType) {
            ResultType.EQUIPMENT_LIST_VIDEO_WORKOUT,
            ResultType.VIDEO_WORKOUT -> "1"
            else -> "0"
        }

        val builder = StringBuilder()

        when (resultType) {
            ResultType.ACTIVITY_DEFINITION,
            ResultType.GPS_TRACKABLES -> {
                // SELECT
                builder.append(
                    "SELECT " +
                            "def." + ActivityDefinitionTable.ID + ", " +
                            "def." + ActivityDefinitionTable.THUMBNAIL + ", " +
                            "def." + ActivityDefinitionTable.THUMBNAIL_FEMALE + ", " +
                            "def." + ActivityDefinitionTable.ACTIVITY_TYPE + ", " +
                            "def." + ActivityDefinitionTable.NAME + ", " +
                            "def." + ActivityDefinitionTable.MUSCLE_PRIMARY + ", " +
                            "def." + ActivityDefinitionTable.EQUIPMENT + ", " +
                            "def." + ActivityDefinitionTable.PRO
                )
            }
            ResultType.VIDEO_WORKOUT -> {
                // SELECT
                builder.append(
                    "SELECT " +
                            "def." + ActivityDefinitionTable.ID + ", " +
                            "def." + ActivityDefinitionTable.STILL + ", " +
                            "def." + ActivityDefinitionTable.ACTIVITY_TYPE + ", " +
                            "def." + ActivityDefinitionTable.NAME + ", " +
                            "def." + ActivityDefinitionTable.MUSCLE_PRIMARY + ", " +
                            "def." + ActivityDefinitionTable.EQUIPMENT + ", " +
                            "def." + ActivityDefinitionTable.DIFFICULTY + ", " +
                            "def." + ActivityDefinitionTable.EXTERNAL_CONTENT_ID + ", " +
                            "def." + ActivityDefinitionTable.DEF_DURATION + ", " +
                            "def." + ActivityDefinitionTable.PRO + ", " +
                            "def." + ActivityDefinitionTable.CATEGORY
                )
            }
            ResultType.EQUIPMENT_LIST_VIDEO_WORKOUT,
            ResultType.EQUIPMENT_LIST_ACTIVITY_DEFINITION -> {
                // SELECT
                builder.append(
                    "SELECT " +
                            "def." + ActivityDefinitionTable.EQUIPMENT + ", " +
                            "def." + ActivityDefinitionTable.EQUIPMENT_KEYS
                )
            }
            // COUNT adds no ORDER BY or LIMIT, so page and pageSize have no effect on it.
            ResultType.COUNT -> {
                // SELECT
                builder.append(
                    "SELECT COUNT(0) AS count"
                )
            }
        }

        // Correlated subquery giving the latest timestamp of non-deleted activities for each
        // definition, or NULL if there are none; the last_used alias is what ORDER BY sorts on
        // later, and both are emitted only for these two result types.
        if ((resultType == ResultType.ACTIVITY_DEFINITION || resultType == ResultType.GPS_TRACKABLES) && includeLastUsed) {
            builder.append(" ," +
                    "( SELECT MAX(i." + ActivityTable.TIMESTAMP + ") FROM " + ActivityTable.TABLE_NAME +
                " AS i WHERE i." + ActivityTable.IS_DELETED + " = " + 0 +
                " AND i." + ActivityTable.DEFINITION_ID + " = def." + ActivityDefinitionTable.ID +
                " ) as " + "last_used"
            )
        }

        // FROM
        builder.append(" FROM " + ActivityDefinitionTable.TABLE_NAME + " AS def")

        // WHERE
        builder.append(" WHERE def." + ActivityDefinitionTable.READONLY + " = " + 0)
        builder.append(" AND def." + ActivityDefinitionTable.ADDABLE + " = " + 1)
        builder.append(" AND def." + ActivityDefinitionTable.ARCHIVED + " = " + 0)
        // IDs are joined with the default ", " separator, e.g. [3, 7] gives " AND ID IN (3, 7)";
        // an empty list adds no restriction.
        builder.append(
            if (definitionIds.isEmpty()) {
                ""
            } else {
                val ids = definitionIds.joinToString(transform = { it.toString() })
                " AND " + ActivityDefinitionTable.ID + " IN (" + ids + ")"
            }
        )

        // CLUB
        val selectedClubId = clubId
        val currentClubId = QueryHelpers.primaryClubId(VelratoAppBase)
        val superclubId = VelratoAppBase.prefs.preferences.getLong("primary_club.superclub_id", 0L)
        val hasCurrentClubId = currentClubId > 0L
        val hasSuperclubId = superclubId > 0L

        val clubQueryBuilder = arrayListOf<String>()

        // For video results with a primary club, rows with a NULL or zero club id are left out, so
        // only club-specific rows remain; every other case keeps those shared rows.
        if (listOf(ResultType.VIDEO_WORKOUT, ResultType.EQUIPMENT_LIST_VIDEO_WORKOUT).contains(resultType) && hasCurrentClubId) {
            // OK. It's a video workout and a club_id is present.
        } else {
            // NO club_id is allowed in that case.
            clubQueryBuilder.add(ActivityDefinitionTable.CLUB_ID + " IS NULL")
            // Include movements/exercises that have a club_id of 0.
            clubQueryBuilder.add(ActivityDefinitionTable.CLUB_ID + " = 0")
        }

        // Example: non-video, clubId null, primary club 5, superclub 2 gives " AND (CLUB_ID IS
        // NULL OR CLUB_ID = 0 OR CLUB_ID = 5 OR CLUB_ID = 2)". An explicit clubId of 9 gives the
        // NULL and zero clauses plus "= 9", and the superclub is not added.
        if (selectedClubId != null && selectedClubId > 0) {
            clubQueryBuilder.add(ActivityDefinitionTable.CLUB_ID + " = " + selectedClubId)
        } else if (hasCurrentClubId) {
            clubQueryBuilder.add(ActivityDefinitionTable.CLUB_ID + " = " + currentClubId)
            if (hasSuperclubId) {
                clubQueryBuilder.add(ActivityDefinitionTable.CLUB_ID + " = " + superclubId)
            }
        }

        builder.append(if (clubQueryBuilder.isEmpty()) { "" } else " AND ("+clubQueryBuilder.joinToString(separator = " OR ")+") ")

        // Search for query
        searchQuery.let {
            val searchQueryStringBuilder = StringBuilder()
            if (it != null && it.isNotEmpty()) {
                // Each whitespace-separated term must match at least one of name, search text,
                // equipment or primary muscle, since terms are ANDed and columns ORed; "push up"
                // becomes two grouped conditions. A query with leading whitespace splits into an
                // empty first term, which yields LIKE '%%'.
                val sanitizedSearchTerms = DatabaseUtils.sanitize(it).split("\\s+".toRegex()) // one or more whitespaces

                if (sanitizedSearchTerms.isNotEmpty()) {
                    searchQueryStringBuilder.append(" AND (")
                    for (i in sanitizedSearchTerms.indices) {
                        if (i > 0) {
                            searchQueryStringBuilder.append(" AND ")
                        }
                        val currentTerm = sanitizedSearchTerms[i]

                        searchQueryStringBuilder.append("(")
                        searchQueryStringBuilder.append(ActivityDefinitionTable.NAME_SAFE + " LIKE '%" + currentTerm + "%'")
                        searchQueryStringBuilder.append(" OR ")
                        searchQueryStringBuilder.append(ActivityDefinitionTable.SEARCH + " LIKE '%" + currentTerm + "%'")
                        searchQueryStringBuilder.append(" OR ")
                        searchQueryStringBuilder.append(ActivityDefinitionTable.EQUIPMENT + " LIKE '%" + currentTerm + "%'")
                        searchQueryStringBuilder.append(" OR ")
                        searchQueryStringBuilder.append(ActivityDefinitionTable.MUSCLE_PRIMARY + " LIKE '%" + currentTerm + "%'")
                        searchQueryStringBuilder.append(")")
                    }
                    searchQueryStringBuilder.append(") ")
                }
            }
            builder.append(searchQueryStringBuilder.toString())
        }

        // Equipment
        builder.append(
            if (selmeRo.isNotEmpty() && !selmeRo.contains("all_equipment")) {

                val equipmentSB = StringBuilder()
                equipmentSB.append(" AND (")

                for ((index, currentEquipment) in selmeRo.withIndex()) {
                    if (index > 0) {
                        equipmentSB.append(" OR ")
                    }
                    if ("without_equipment" == currentEquipment) {
                        equipmentSB.append(ActivityDefinitionTable.EQUIPMENT_KEYS + " IS NULL")
                    } else {
                        // Wrapping the stored comma list in commas makes the pattern match whole
                        // entries only: keys "bench,dumbbell" become ",bench,dumbbell,", which
                        // matches '%,dumbbell,%' but not '%,bell,%'.
                        equipmentSB.append("(',' || " + ActivityDefinitionTable.EQUIPMENT_KEYS + " || ',') LIKE '%," + escapeLiteral(currentEquipment) + ",%'")
                    }
                }
                equipmentSB.append(") ")
                equipmentSB.toString()
            } else {
                ""
            }
        )

        // Muscle
        muscleGroup.let { currentMuscleGroup ->
            builder.append(
                if (currentMuscleGroup != null && currentMuscleGroup.isNotEmpty()) {
                    val muscleKeysList = arrayListOf<String>()
                    muscleKeysList.add(currentMuscleGroup)
                    muscleKeysList.add("fullbody_all")
                    // The substring keeps the underscore, so "back_lats" yields "back_" and then
                    // "back_all"; the full list for it is [back_lats, fullbody_all, back_all].
                    if (currentMuscleGroup.contains("_")) {
                        // BACK_LATS -> [BACK_ALL]
                        // SHOULDERS_MIDDLE -> [SHOULDERS_ALL]
                        // etc.
                        val baseKey = currentMuscleGroup.substring(0, currentMuscleGroup.indexOf("_") + 1)
                        muscleKeysList.add(baseKey + "all")
                    }

                    // Any shoulders key also matches rows tagged shoulders_deltoidsmiddle, so
                    // "shoulders_front" yields [shoulders_front, fullbody_all, shoulders_all,
                    // shoulders_deltoidsmiddle].
                    if (currentMuscleGroup.contains("shoulders_")) {
                        muscleKeysList.add("shoulders_deltoidsmiddle")
                    }
                    val muscleBuilder = StringBuilder()
                    muscleBuilder.append(" AND (")
                    for (i in muscleKeysList.indices) {
                        if (i > 0) {
                            muscleBuilder.append(" OR ")
                        }
                        // fullbody_all is compared for equality, so only rows whose whole key list
                        // is exactly that value match it; every other key is a substring LIKE.
                        if (muscleKeysList[i] == "fullbody_all") {
                            muscleBuilder.append(
                                ActivityDefinitionTable.MUSCLE_PRIMARY_KEYS + " = '" + escapeLiteral(muscleKeysList[i]) + "'"
                            )
                        } else {
                            muscleBuilder.append(
                                ActivityDefinitionTable.MUSCLE_PRIMARY_KEYS + " LIKE '%" + escapeLiteral(muscleKeysList[i]) + "%'"
                            )
                        }
                    }
                    muscleBuilder.append(") ")
                    muscleBuilder.toString()
                } else {
                    ""
                }
            )
        }

        builder.append(
            if (difficulties.isEmpty()) {
                ""
            } else {
                val StringBuilder = StringBuilder()
                StringBuilder.append(" AND (")
                for (i in difficulties.indices) {
                    if (i > 0) {
                        StringBuilder.append(" OR ")
                    }
                    // Difficulties are compared by numeric id and ORed; the closing parenthesis
                    // has no trailing space, which works because every later clause begins with a
                    // space.
                    StringBuilder.append(ActivityDefinitionTable.DIFFICULTY + " = " + difficulties[i].id)
                }
                StringBuilder.append(")")
                StringBuilder.toString()
            }
        )

        builder.append(
            if (!excludeAdl) {
                ""
            } else {
                " AND " + ActivityDefinitionTable.CATEGORY + " != '" + ActivityCategory.ADL.id + "' "
            }
        )

        // Whatever the field name suggests, this flag only keeps rows with ACTIVITY_TYPE 0.
        builder.append(
            if (!excludeArchived) {
                ""
            } else {
                " AND " + ActivityDefinitionTable.ACTIVITY_TYPE + " = 0 "
            }
        )
        builder.append(
            if (!adlOnly) {
                ""
            } else {
                " AND " + ActivityDefinitionTable.CATEGORY + " = '" + ActivityCategory.ADL.id + "' "
            }
        )

        builder.append(if (!onlyFeatured) {
            ""
        } else {
            " AND (" + ActivityDefinitionTable.ACTIVITY_TYPE + " = 0 AND " +
                ActivityDefinitionTable.HAS_DISTANCE + " = 1) "
        })

        // Whatever the field name suggests, this flag keeps rows with ACTIVITY_TYPE 1 that use
        // weights; no favourite column is read.
        builder.append(
            if (!onlyFavorite) {
                ""
            } else {
                " AND (" + ActivityDefinitionTable.ACTIVITY_TYPE + " = 1 AND " +
                        ActivityDefinitionTable.USES_WEIGHTS + " = 1)"
            }
        )

        // Extra queries. Filter by content type, workout only, exclude disabled (for class)
        builder.append(" AND " + ActivityDefinitionTable.CONTENT_TYPE + " = " + clubIdContentType)
        // GPS_TRACKABLES always adds this GPS filter on top of any flags the caller set.
        builder.append(if (resultType == ResultType.GPS_TRACKABLES) {
            // GPS type 1 or 2 has to be set
            " AND " + ActivityDefinitionTable.GPS + " IN (1, 2) AND " + ActivityDefinitionTable.ACTIVITY_TYPE + " = 0"
        } else {
            ""
        })
        // Leading space matters: entries in extraClauses are appended directly after this point.
        builder.append(if (!excludeDisabled) { "" } else { " AND " + ActivityDefinitionTable.IS_CLASS + " = 0 " })
        for (currentExtraQuery in extraClauses) {
            builder.append(currentExtraQuery)
        }

        // ORDER BY
        if (resultType == ResultType.ACTIVITY_DEFINITION || resultType == ResultType.GPS_TRACKABLES) {
            builder.append(" ORDER BY ")
            val searchQueryStr = searchQuery
            // Exact name matches rank first: a case-insensitive match of the whole query gets 1,
            // all other rows get 2, sorted ascending. A non-null empty query still adds this term,
            // comparing names with ''.
            searchQueryStr?.let {
                // double the quotes so the query stays inside the quoted literal
                val escapedQuery = escapeLiteral(searchQueryStr)
                builder.append("(CASE WHEN UPPER(" + ActivityDefinitionTable.NAME_SAFE + ") = UPPER('" + escapedQuery + "') THEN 1 ELSE 2 END), ")
            }
            builder.append(muscleGroup?.let { mg ->
                if (mg.isEmpty()) {
                    ""
                } else {
                    // Keys are added broad first and exact last, so with DESC the exact muscle
                    // gets the highest rank; e.g. "back_lats" gives back_all = 1 and back_lats =
                    // 2. CASE takes the first matching WHEN, so a row listing both keys ranks as
                    // 1, and rows matching none get NULL.
                    val muscleKeysList = arrayListOf<String >()
                    if (mg.contains("_")) {
                        val baseKey: String = mg.substring(0, mg.indexOf("_") + 1)
                        muscleKeysList.add(baseKey + "all")
                    }

                    if (mg.contains("shoulders_")) {
                        muscleKeysList.add("shoulders_deltoidsmiddle")
                    }
                    muscleKeysList.add(mg)
                    val muscleBuilder = java.lang.StringBuilder()
                    muscleBuilder.append(" CASE")
                    for (i in muscleKeysList.indices) {
                        muscleBuilder.append(" WHEN")
                        muscleBuilder.append(
                            " def." + ActivityDefinitionTable.MUSCLE_PRIMARY_KEYS + " LIKE '%" + escapeLiteral(muscleKeysList[i]) + "%'"
                        )
                        muscleBuilder.append(" THEN " + (1 + i))
                    }
                    muscleBuilder.append(" END DESC, ")
                    muscleBuilder.toString()
                }
            } ?: "")

            // last_used is only selected when includeLastUsed is true, and this sort term is
            // guarded by the same flag, so the alias always exists when referenced.
            builder.append(
                if (includeLastUsed) {
                    " last_used DESC, "
                } else {
                    ""
                }
            )
            // ORDER and then NAME act as final tie-breakers after the search, muscle and last-used
            // ranks.
            builder.append(" def." + ActivityDefinitionTable.ORDER + " DESC, ")
            builder.append(" def." + ActivityDefinitionTable.NAME + " ASC ")

            val pageLocalVar = page
            val pageSizeLocalVar = pageSize
            if (pageLocalVar != null && pageSizeLocalVar != null) {
                // The page is one-based: page 3 with pageSize 20 gives index 2 and OFFSET 40. Page
                // 0 or below is clamped to index 0, i.e. the first page.
                val pageIndex = Math.max(DEFAULT_PAGE_INDEX, pageLocalVar - 1)
                val pageOffset = pageSizeLocalVar * pageIndex
                builder.append(" LIMIT " + pageSizeLocalVar)
                builder.append(" OFFSET " + pageOffset)
            }
        }

        return builder.toString()
    }

    /**
     * Rebuilds the SQL on every call, including the preference reads, so printing the builder
     * shows the query as it would run now.
     */
    override fun toString(): String {
        return buildSql()
    }

    /**
     * Only single quotes are doubled, e.g. O'Brien becomes O''Brien; LIKE wildcards such as % and
     * _ in the value are left as they are.
     */
    private fun escapeLiteral(value: String): String {
        return value.replace("'", "''")
    }

    /**
     * Picks the SELECT columns and content type, and whether ORDER BY and paging are added; only
     * ACTIVITY_DEFINITION and GPS_TRACKABLES get ordering.
     */
    enum class ResultType {
        COUNT,
        ACTIVITY_DEFINITION,
        GPS_TRACKABLES,
        EQUIPMENT_LIST_ACTIVITY_DEFINITION,
        VIDEO_WORKOUT,
        EQUIPMENT_LIST_VIDEO_WORKOUT,
    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }
}
