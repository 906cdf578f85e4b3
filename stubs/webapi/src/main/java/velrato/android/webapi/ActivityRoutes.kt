/*
 * Part of the stand-in for the app's web API (for the tests and the start command; see
 * WebApiStandIn): activity instances, activity definitions, plan definitions and plan instances,
 * from the app's ActivityJsonRequestBody/ActivityJsonModel (and the batch bodies and answers),
 * ActivityDefinitionJsonModel, the plan's ElraLorJsonRequestBody/ElraLorJsonModel and
 * PlanInstanceJsonModel. Activity distances and weights are kept metric and answered in the units
 * a request names (distance_unit_type km/mls, weight_unit_type kg/lbs).
 *
 * Definitions that are platform content (activity and plan definitions of no user or club) are
 * those put into the store by whoever starts the stand-in: Store.put("activity_definition", id, json, owner = 0).
 */
package velrato.android.webapi

private const val KM_PER_MILE = 1.609344
private const val LBS_PER_KG = 2.2046226218

/** The stored, metric form of an activity that the app sent (ActivityJsonRequestBody). */
private fun activityFromRequest(c: Call, body: J, id: Long, userId: Long): J {
    val a = body.copyJ()
    a.remove("activity_instance_id")
    a["act_inst_id"] = id
    a["user_id"] = userId
    if (c.q("distance_unit_type") == "mls") {
        a.double("distance")?.let { a["distance"] = it * KM_PER_MILE }
        a.double("speed")?.let { a["speed"] = it * KM_PER_MILE }
    }
    if (c.q("weight_unit_type") == "lbs") {
        a.listAt("weights")?.let { w -> a["weights"] = w.map { (it as? Number)?.toDouble()?.div(LBS_PER_KG) ?: it } }
    }
    return a
}

/** An activity as ActivityJsonModel reads it, in the units that [c] asks for. */
fun activityJson(c: Call?, row: Row): J {
    val d = row.data
    val a = obj(
        "act_inst_id" to (row.key.toLongOrNull() ?: 0L),
        "order" to (d.long("order") ?: 0L),
        "done" to if (d.flag("done") == true) 1 else 0,
        "deleted" to if (row.deleted) 1 else 0,
        "timestamp_edit" to (d.long("timestamp_edit") ?: row.changed),
        "rest_after_exercise" to d.long("rest_after_exercise"),
        "external_activity_id" to d.str("external_activity_id"),
        "external_origin" to d.str("external_origin"),
        "act_id" to (d.long("act_id") ?: 0L),
        "user_id" to (d.long("user_id") ?: row.owner),
        "steps" to d.long("steps"),
        "kcal" to (d.long("kcal") ?: 0L),
        "plan_id" to d.long("plan_id")?.takeIf { it > 0 },
        "plan_inst_id" to d.long("plan_inst_id")?.takeIf { it > 0 },
        "plan_day_index" to d.long("plan_day_index"),
        "timestamp" to d.long("timestamp"),
        "reps" to d["reps"],
        "time_reps" to d["time_reps"],
        "rest_sets" to d["rest_sets"],
        "time_based" to (d.flag("time_based") ?: false),
        "weights" to d["weights"],
        "rest_period" to d.long("rest_period"),
        "strength_duration" to d.long("strength_duration"),
        "distance" to d.double("distance"),
        "speed" to d.double("speed"),
        "duration" to d.long("duration"),
        "note" to d.str("note"),
        "personal_note" to d.str("personal_note"),
        "superset_with_next_act" to (d.flag("superset_with_next_act") ?: false),
        "event_id" to d.str("event_id"),
        "rpe" to d.long("rpe"),
    )
    if (c?.q("distance_unit_type") == "mls") {
        (a["distance"] as? Double)?.let { a["distance"] = it / KM_PER_MILE }
        (a["speed"] as? Double)?.let { a["speed"] = it / KM_PER_MILE }
    }
    if (c?.q("weight_unit_type") == "lbs") {
        (a["weights"] as? List<*>)?.let { w -> a["weights"] = w.map { (it as? Number)?.toDouble()?.times(LBS_PER_KG) ?: it } }
    }
    return a
}

/** Whether [c]'s user may read or change what [ownerId] owns: the owner, or a coach/admin of a club [ownerId] is in. */
fun Call.mayActFor(ownerId: Long): Boolean {
    if (ownerId == userId) return true
    val staffClubs = store.membersOf(userId).filter { it.role != "member" }.map { it.clubId }.toSet()
    return store.membersOf(ownerId).any { it.clubId in staffClubs }
}

/** The activity owner a write is for: the body's user_id when the signed-in user may act for it (a coach for a client), else the user. */
private fun Call.ownerFor(body: Map<String, Any?>): Long {
    val sent = body.long("user_id")?.takeIf { it > 0 } ?: return userId
    if (!store.accounts.containsKey(sent) || !mayActFor(sent)) throw ApiError(403, "No permission for user $sent")
    return sent
}

/** Stores one activity that the app sent; an activity_instance_id that exists updates it. */
private fun Call.storeActivity(body: J): Row {
    val owner = ownerFor(body)
    val existing = body.long("activity_instance_id")?.let { store.row("activity", it) }
    if (existing != null && existing.owner != owner && !mayActFor(existing.owner)) throw ApiError(403, "No permission for this activity")
    val id = existing?.key?.toLong() ?: store.nextId()
    return store.put("activity", id, activityFromRequest(this, body, id, existing?.owner ?: owner), existing?.owner ?: owner, clubId())
}

/**
 * A plan definition as ElraLorJsonModel reads it. A listing's fill_days ([fillDays]) fills only the
 * first days with their activities; when later days hold activities, day_act_inst_ids gives every
 * day's activity ids, so the app loads the whole plan (plan/definition/{id}) when it shows it.
 */
@JvmOverloads
fun planJson(store: Store, row: Row, fillDays: Int? = null): J {
    val d = row.data
    val dayIds = d.listAt("act_days").orEmpty().map { (it as? List<*>).orEmpty() }
    val partial = fillDays != null && dayIds.drop(fillDays).any { it.isNotEmpty() }
    val days = dayIds.mapIndexed { index, day -> if (partial && index >= fillDays!!) emptyList() else day.mapNotNull { id -> store.row("activity", id)?.let { activityJson(null, it) } } }
    return obj(
        "id" to (row.key.toLongOrNull() ?: 0L),
        "name" to d.str("name"),
        "thumb" to d.str("thumb"),
        "goal" to (d.long("goal") ?: 0L),
        "user_id" to row.owner,
        "difficulty" to (d.long("difficulty") ?: 0L),
        "description" to d.str("description"),
        "repeat_nr" to (d.long("repeat_nr") ?: 1L),
        "pro" to (d.long("pro") ?: 0L),
        "days_per_week" to (d.long("days_per_week") ?: dayIds.count { it.isNotEmpty() }.toLong()),
        "privacy_setting" to (d.long("privacy_setting") ?: 0L),
        "equipment" to d.str("equipment"),
        "equipment_keys" to d["equipment_keys"],
        "day_names" to d["day_names"],
        "order" to d.long("order"),
        "duration" to d.long("duration"),
        "act_days" to days,
        "day_act_inst_ids" to if (partial) dayIds else null,
        "club_id" to (d.long("club_id") ?: row.club),
        "is_custom" to if (row.owner > 0) 1 else 0,
        "is_public" to if ((d.long("privacy_setting") ?: 0L) == 0L) 1 else 0,
        "is_circuit_training" to (d.long("is_circuit_training") ?: 0L),
        "timestamp_edit" to row.changed,
        "deleted" to if (row.deleted) 1 else 0,
    )
}

/** Stores a plan definition (ElraLorJsonRequestBody: act_days of activity bodies); answers plan_id and the act_ids per day. */
private fun Call.storePlan(body: J, existing: Row?): Reply {
    val id = existing?.key?.toLong() ?: store.nextId()
    val owner = existing?.owner ?: userId
    existing?.data?.listAt("act_days")?.forEach { day -> (day as? List<*>)?.forEach { store.delete("activity", it) } }
    val actIds = body.listAt("act_days").orEmpty().mapIndexed { dayIndex, day ->
        (day as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().mapIndexed { order, act ->
            @Suppress("UNCHECKED_CAST") val a = (act as Map<String, Any?>).toMutableMap()
            val actId = store.nextId()
            a["plan_id"] = id
            a["plan_day_index"] = dayIndex
            a.putIfAbsent("order", order)
            a["done"] = false
            store.put("activity", actId, activityFromRequest(this, a, actId, owner), owner, null).also { it.deleted = false }
            // Plan activities are part of the definition, not of the user's diary.
            store.row("activity", actId)!!.data["template"] = true
            actId
        }
    }
    val plan = body.copyJ().apply { put("act_days", actIds) }
    store.put("plan", id, plan, owner, body.long("club_id"))
    return v0(obj("plan_id" to id, "act_ids" to actIds))
}

private fun Call.plansFor(filter: (Row) -> Boolean): Reply {
    val rows = since(store.rows("plan").filter(filter))
    return v0(page(rows.map { planJson(store, it, qLong("fill_days")?.toInt()) }))
}

fun Routes.activityRoutes() {
    // Activity instances of the signed-in user (or of act_as_user for a coach).
    get("v0/activity") { c ->
        val subject = c.subjectUserId()
        if (!c.mayActFor(subject)) throw ApiError(403, "No permission for user $subject")
        val rows = c.since(c.store.rows("activity").filter { it.owner == subject && it.data["template"] != true })
        val page = c.page(rows, defaultSize = 500)
        v0(page.map { activityJson(c, it) })
    }
    put("v0/activity") { c ->
        val body = c.json
        if (body.containsKey("activities")) {
            val done = ArrayList<J>()
            val errors = ArrayList<J>()
            for (a in body.objects("activities")) {
                try {
                    val row = c.storeActivity(a)
                    done += obj("act_inst_id" to row.key.toLong(), "client_id" to (a.str("client_id") ?: ""))
                } catch (e: ApiError) {
                    errors += obj("client_id" to a.str("client_id"), "error" to e.message)
                }
            }
            v0(obj("activities" to done, "errors" to errors))
        } else {
            v0(obj("act_inst_id" to c.storeActivity(body).key.toLong()))
        }
    }
    put("v0/activity/{remote_id}") { c ->
        val row = c.store.row("activity", c.pLong("remote_id")) ?: throw ApiError(404, "Activity not found")
        if (!c.mayActFor(row.owner)) throw ApiError(403, "No permission for this activity")
        val body = c.json.apply { put("activity_instance_id", row.key.toLong()); put("user_id", row.owner) }
        c.storeActivity(body)
        v0(null)
    }
    delete("v0/activity/{remote_id}") { c ->
        val row = c.store.row("activity", c.pLong("remote_id"))?.takeIf { !it.deleted } ?: throw ApiError(404, "Nothing to remove")
        if (!c.mayActFor(row.owner)) throw ApiError(403, "No permission for this activity")
        c.store.delete("activity", row.key)
        v0(null)
    }
    post("v0/activity/batch_delete") { c ->
        val successes = ArrayList<String>()
        val noPermission = ArrayList<String>()
        val nothing = ArrayList<String>()
        for (a in c.json.objects("activities")) {
            val clientId = a.str("client_id") ?: ""
            val row = c.store.row("activity", a.long("activity_instance_id"))
            when {
                row == null || row.deleted -> nothing += clientId
                !c.mayActFor(row.owner) -> noPermission += clientId
                else -> { c.store.delete("activity", row.key); successes += clientId }
            }
        }
        v0(obj("successes" to successes, "errors" to obj("no_permission_to_delete" to noPermission, "nothing_to_remove" to nothing)))
    }

    // Activity definitions: the platform's (no club, no owner), the user's clubs', and the user's own.
    get("v0/activity/definition") { c -> definitions(c) { it.owner == 0L && it.club == null } }
    get("v0/activity/definition/club") { c ->
        val clubs = c.store.membersOf(c.userId).map { it.clubId }.toSet()
        definitions(c) { it.club != null && it.club in clubs }
    }
    get("v0/activity/definition/mine") { c -> definitions(c) { it.owner == c.userId } }

    // Plan definitions (ElraLor).
    get("v0/plan/definition") { c ->
        // club_id=mine: the plans of every club the user is in.
        val clubs = if (c.q("club_id") == "mine") c.store.membersOf(c.userId).map { it.clubId }.toSet() else setOfNotNull(c.qLong("club_id"))
        val contentClub = c.qLong("content_club_id")
        c.plansFor { row ->
            if (clubs.isNotEmpty() || contentClub != null) (if (contentClub != null) row.club == contentClub else row.club in clubs) && (c.q("exclude_staff_plans") != "1" || row.owner == 0L)
            else row.owner == 0L && row.club == null
        }
    }
    get("v0/plan/definition/mine") { c -> c.plansFor { it.owner == c.userId } }
    get("v0/plan/definition/used") { c ->
        val used = c.store.rows("plan_instance").filter { it.owner == c.userId && !it.deleted }.mapNotNull { it.data.long("plan_id") }.toSet()
        c.plansFor { it.key.toLongOrNull() in used }
    }
    get("plan/definition/{plan_id}") { c ->
        val row = c.store.row("plan", c.pLong("plan_id")) ?: throw ApiError(404, "Plan not found")
        v0(listOf(planJson(c.store, row)))
    }
    get("v0/plan/definition/{plan_id}") { c ->
        val row = c.store.row("plan", c.pLong("plan_id")) ?: throw ApiError(404, "Plan not found")
        v0(listOf(planJson(c.store, row)))
    }
    put("v0/plan/definition") { c -> c.storePlan(c.json, null) }
    put("plan/definition") { c -> c.storePlan(c.json, null) }
    put("v0/plan/definition/{plan_id}") { c ->
        val row = c.store.row("plan", c.pLong("plan_id")) ?: throw ApiError(404, "Plan not found")
        if (row.owner != c.userId) throw ApiError(403, "Not your plan")
        c.storePlan(c.json, row)
    }
    for (path in listOf("v0/plan/definition/{plan_id}", "plan/definition/{plan_id}")) {
        delete(path) { c ->
            val row = c.store.row("plan", c.pLong("plan_id"))?.takeIf { !it.deleted } ?: throw ApiError(404, "Plan not found")
            if (row.owner != c.userId) throw ApiError(403, "Not your plan")
            c.store.delete("plan", row.key)
            v0(null)
        }
    }

    // Plan instances (a user following a plan from start_date to end_date).
    get("v0/plan/instance") { c ->
        val subject = c.subjectUserId()
        if (!c.mayActFor(subject)) throw ApiError(403, "No permission for user $subject")
        v0(c.since(c.store.rows("plan_instance").filter { it.owner == subject }).map { planInstanceJson(it) })
    }
    put("v0/plan/instance") { c -> c.storePlanInstance(null) }
    put("v0/plan/instance/{id}") { c -> c.storePlanInstance(c.store.row("plan_instance", c.pLong("id")) ?: throw ApiError(404, "Plan instance not found")) }
    // PlanInstanceApiClient deletes under "plan/instance/{id}" (no version segment), the older requester under v0.
    for (path in listOf("v0/plan/instance/{id}", "plan/instance/{id}")) {
        delete(path) { c ->
            val row = c.store.row("plan_instance", c.pLong("id"))?.takeIf { !it.deleted } ?: throw ApiError(404, "Plan instance not found")
            if (!c.mayActFor(row.owner)) throw ApiError(403, "No permission")
            c.store.delete("plan_instance", row.key)
            v0(null)
        }
    }
}

private fun definitions(c: Call, filter: (Row) -> Boolean): Reply {
    val rows = c.since(c.store.rows("activity_definition").filter(filter))
    return v0(rows.map { row -> row.data.copyJ().apply { put("id", row.key.toLongOrNull() ?: 0L); put("deleted", if (row.deleted) 1 else 0); putIfAbsent("club_id", row.club) } })
}

private fun planInstanceJson(row: Row): J = obj(
    "plan_instance_id" to (row.key.toLongOrNull() ?: 0L),
    "user_id" to row.owner,
    "plan_id" to (row.data.long("plan_id") ?: 0L),
    "start_date" to (row.data.long("start_date") ?: 0L),
    "end_date" to (row.data.long("end_date") ?: 0L),
    "deleted" to row.deleted,
)

private fun Call.storePlanInstance(existing: Row?): Reply {
    val body = json
    val owner = existing?.owner ?: ownerFor(body)
    if (existing != null && !mayActFor(existing.owner)) throw ApiError(403, "No permission")
    val planId = body.long("plan_id") ?: existing?.data?.long("plan_id")
    if (planId == null || store.row("plan", planId) == null) throw ApiError(404, "Plan not found")
    val id = existing?.key?.toLong() ?: store.nextId()
    val data = (existing?.data ?: obj()).apply { putAll(body); put("plan_id", planId) }
    store.put("plan_instance", id, data, owner, clubId())
    return v0(obj("plan_instance_id" to id))
}
