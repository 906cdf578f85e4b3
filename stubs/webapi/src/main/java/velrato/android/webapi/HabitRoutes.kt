/*
 * Part of the stand-in for the app's web API (for the tests and the start command; see
 * WebApiStandIn): the microservices' habits, training sessions and fitpoints (under
 * services/v2/, gateway/v3/ and fitpoints/), from the app's HabitPostRequestBody,
 * HabitPutRequestBody, HabitJsonModel, TrainingSessionPutRequestBody, TrainingSessionJsonModel,
 * FitpointsRequestBody, FitpointsResponse and LeaderboardEntryJsonModel. Fitpoints are computed
 * from the minutes per heart-rate zone with the stand-in's formula, FITPOINTS_PER_MINUTE.
 */
package velrato.android.webapi

import java.time.LocalDate
import java.time.temporal.IsoFields
import java.util.UUID

/** The stand-in's fitpoints formula: points per minute in heart-rate zone z0..z5. */
val FITPOINTS_PER_MINUTE = listOf(0, 1, 2, 3, 4, 5)

/** The user of a microservice path: the signed-in user, or a client of a coach. */
private fun Call.pathUser(): Long {
    val user = pLong("user_id")
    if (!store.accounts.containsKey(user)) throw ApiError(404, "User not found")
    if (!mayActFor(user)) throw ApiError(403, "No permission for user $user")
    return user
}

/** The page envelope of the microservices: data, timestamp and meta (PaginationMetaJsonModel). */
private fun Call.metaPage(items: List<Any?>): Reply {
    val size = (qInt("page_size") ?: 200).coerceAtLeast(1)
    val page = (qInt("page") ?: 1).coerceAtLeast(1)
    val from = (page - 1) * size
    val slice = if (from >= items.size) emptyList() else items.subList(from, minOf(items.size, from + size))
    return Reply(200, obj("data" to slice, "timestamp" to store.now(), "meta" to obj("total_results" to items.size, "page" to page, "per_page" to size)))
}

private fun habitJson(row: Row): J = obj(
    "guid" to row.key,
    "habit_type" to (row.data.str("habit_type") ?: ""),
    "preferred_days" to (row.data.str("preferred_days") ?: ""),
    "user_id" to row.owner,
    "daily_goal" to (row.data.double("daily_goal") ?: 0.0),
    "enabled" to (row.data.flag("enabled") ?: false),
    "reminder_enabled" to (row.data.flag("reminder_enabled") ?: false),
    "timestamp_start" to (row.data.long("timestamp_start") ?: 0L),
    "timestamp_end" to row.data.long("timestamp_end")?.takeIf { it > 0 },
    "timestamp_edit" to (row.data.long("timestamp_edit") ?: row.changed),
)

private fun trainingSessionJson(row: Row): J = obj(
    "guid" to row.key,
    "user_id" to row.owner,
    "perform_date" to (row.data.str("perform_date") ?: ""),
    "heart_rates" to row.data["heart_rates"],
    "timestamp_hr_started" to row.data.long("timestamp_hr_started"),
    "timestamp_updated" to (row.data.long("timestamp_updated") ?: row.changed),
    "timestamp_created" to (row.data.long("timestamp_created") ?: row.changed),
    "timestamp_started" to row.data.long("timestamp_started"),
    "activity_instances" to (row.data.listAt("activity_instances") ?: emptyList<Any?>()),
    "timestamp_completed" to row.data.long("timestamp_completed")?.takeIf { it > 0 },
    "timestamp_deleted" to row.data.long("timestamp_deleted")?.takeIf { it > 0 },
    "gps_start_point" to row.data["gps_start_point"],
    "gps_relative_path" to row.data["gps_relative_path"],
    "pauses" to row.data["pauses"],
)

private fun formulaParameters(store: Store): J = obj(
    "uuid" to "stand-in-formula-1",
    "type" to "heart_rate_zones",
    "version" to 1,
    "parameters" to obj(*FITPOINTS_PER_MINUTE.mapIndexed { i, p -> "z$i" to p }.toTypedArray()),
    "timestamp_created" to store.now(),
)

private fun fitpointsJson(store: Store, row: Row): J = obj(
    "training_session_guid" to row.key,
    "perform_date" to (row.data.str("perform_date") ?: ""),
    "user_id" to row.owner,
    "fitpoints" to (row.data.long("points") ?: 0L),
    "formula_parameters" to formulaParameters(store),
)

/** Whether a perform date ("yyyy-MM-dd") lies in a leaderboard period: week_W_YYYY or month_M_YYYY. */
private fun inPeriod(performDate: String?, period: String): Boolean {
    val date = runCatching { LocalDate.parse(performDate) }.getOrNull() ?: return false
    val parts = period.split('_')
    if (parts.size != 3) return false
    val n = parts[1].toIntOrNull() ?: return false
    val year = parts[2].toIntOrNull() ?: return false
    return when (parts[0]) {
        "week" -> date.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) == n && date.get(IsoFields.WEEK_BASED_YEAR) == year
        "month" -> date.monthValue == n && date.year == year
        else -> false
    }
}

fun Routes.habitRoutes() {
    get("clubs/{club_id}/habits/users/{user_id}") { c ->
        val user = c.pathUser()
        c.metaPage(c.since(c.store.rows("habit").filter { it.owner == user }).map { habitJson(it) })
    }
    post("clubs/{club_id}/habits/users/{user_id}") { c ->
        val user = c.pathUser()
        val body = c.json
        val type = body.str("habit_type")?.takeIf { it.isNotEmpty() } ?: throw ApiError(422, "habit_type is required")
        val guid = UUID.randomUUID().toString()
        c.store.put("habit", guid, body.apply { put("habit_type", type); putIfAbsent("timestamp_edit", c.store.now()) }, user, c.pLong("club_id"))
        Reply(201, obj("data" to obj("guid" to guid)))
    }
    put("clubs/{club_id}/habits/users/{user_id}/{habit_guid}") { c ->
        val user = c.pathUser()
        val row = c.store.row("habit", c.p("habit_guid"))?.takeIf { it.owner == user } ?: throw ApiError(404, "Habit not found")
        val data = row.data.copyJ().apply { putAll(c.json) }
        c.store.put("habit", row.key, data, user, row.club)
        Reply(200, obj("data" to obj("guid" to row.key)))
    }

    get("clubs/{club_id}/users/{user_id}/training-sessions") { c ->
        val user = c.pathUser()
        c.metaPage(c.since(c.store.rows("training_session").filter { it.owner == user }).map { trainingSessionJson(it) })
    }
    // One session a PUT, keyed by its guid (a new guid creates it); answers the guid.
    put("clubs/{club_id}/users/{user_id}/training-sessions") { c ->
        val user = c.pathUser()
        val body = c.json
        val guid = body.str("guid")?.takeIf { it.isNotEmpty() } ?: throw ApiError(422, "guid is required")
        val existing = c.store.row("training_session", guid)
        if (existing != null && existing.owner != user) throw ApiError(403, "Not this user's training session")
        val row = c.store.put("training_session", guid, body, user, c.pLong("club_id"))
        if ((body.long("timestamp_deleted") ?: 0L) > 0L) row.deleted = true
        Reply(200, obj("data" to guid))
    }

    // Fitpoints of a training session: computed from its minutes per heart-rate zone.
    post("fitpoints") { c ->
        val body = c.json
        val guid = body.str("training_session_guid")?.takeIf { it.isNotEmpty() } ?: return@post Reply(422, obj("error" to "invalid", "message" to "training_session_guid is required"))
        val user = body.long("user_id")?.takeIf { it > 0 } ?: c.userId
        if (!c.store.accounts.containsKey(user) || !c.mayActFor(user)) return@post Reply(403, obj("error" to "forbidden", "message" to "No permission for user $user"))
        val zones = body.objAt("heart_rate_zone_durations") ?: obj()
        val points = Math.round(FITPOINTS_PER_MINUTE.indices.sumOf { (zones.double("z$it") ?: 0.0) * FITPOINTS_PER_MINUTE[it] })
        val row = c.store.put("fitpoints", guid, obj("perform_date" to body.str("perform_date"), "points" to points, "zones" to zones), user, c.clubId())
        Reply(200, obj("error" to null, "message" to "Fitpoints stored", "data" to fitpointsJson(c.store, row)))
    }
    get("fitpoints") { c ->
        val row = c.store.row("fitpoints", c.q("training_session_guid"))?.takeIf { !it.deleted }
            ?: return@get Reply(404, obj("error" to "not_found", "message" to "No fitpoints for this training session"))
        if (!c.mayActFor(row.owner)) return@get Reply(403, obj("error" to "forbidden", "message" to "No permission"))
        Reply(200, obj("error" to null, "message" to "OK", "data" to fitpointsJson(c.store, row)))
    }
    delete("fitpoints/training_session/{guid}") { c ->
        val row = c.store.row("fitpoints", c.p("guid"))?.takeIf { !it.deleted }
            ?: return@delete Reply(404, obj("error" to "not_found", "message" to "No fitpoints for this training session"))
        if (!c.mayActFor(row.owner)) return@delete Reply(403, obj("error" to "forbidden", "message" to "No permission"))
        c.store.delete("fitpoints", row.key)
        Reply(200, obj("error" to null, "message" to "Deleted"))
    }
    // The club's members ranked by their fitpoints in the period; user_id narrows it to that member's entry.
    get("leaderboard") { c ->
        c.account
        val clubId = c.qLong("club_id") ?: throw ApiError(400, "club_id is required")
        val period = c.q("period_identifier").orEmpty()
        val totals = c.store.members.filter { it.clubId == clubId }.map { m ->
            m.userId to c.store.rows("fitpoints").filter { it.owner == m.userId && !it.deleted && inPeriod(it.data.str("perform_date"), period) }.sumOf { it.data.long("points") ?: 0L }
        }.filter { c.store.accounts.containsKey(it.first) }.sortedByDescending { it.second }
        var entries = totals.mapIndexed { i, (user, score) ->
            val u = c.store.accounts.getValue(user).user
            obj("user_id" to user, "total_score" to score, "rank" to i + 1, "avatar" to (u.str("user_avatar") ?: ""),
                "display_name" to listOfNotNull(u.str("firstname"), u.str("lastname")).joinToString(" ").ifBlank { u.str("username") ?: "" })
        }
        c.qLong("user_id")?.let { user -> if (c.q("page") == null) entries = entries.filter { it.long("user_id") == user } }
        Reply(200, obj("message" to "OK", "data" to c.page(entries, defaultSize = 50)))
    }
}
