/*
 * Part of the stand-in for the app's web API (for the tests and the start command; see
 * WebApiStandIn): body metrics (progress values) and their definitions, from the app's
 * BodyMetricRequestBody, BodyMetricJsonModel, BodyMetricPutResultJsonModel and
 * BodyMetricDefinitionJsonModel. The user's "weight" is the latest weight value stored.
 * Definitions are platform content: what was put into the store (Store.put("bodymetric_definition", type, json, owner = 0)).
 */
package velrato.android.webapi

fun bodyMetricJson(row: Row): J = obj(
    "id" to (row.key.toLongOrNull() ?: 0L),
    "user_id" to row.owner,
    "type" to (row.data.str("type") ?: ""),
    "value" to (row.data.double("value") ?: 0.0),
    "unit" to (row.data.str("unit") ?: ""),
    "timestamp" to (row.data.long("timestamp") ?: 0L),
    "deleted" to if (row.deleted) 1 else 0,
    "timestamp_edit" to row.changed,
)

/** Sets the user's weight from the latest weight value that is left. */
private fun Store.updateWeight(userId: Long) {
    val account = accounts[userId] ?: return
    val latest = rows("bodymetric").filter { it.owner == userId && !it.deleted && it.data.str("type") == "weight" }
        .maxByOrNull { it.data.long("timestamp") ?: 0L }
    account.user["weight"] = latest?.data?.double("value") ?: 0.0
    account.user["timestamp_edit"] = now()
}

fun Routes.progressRoutes() {
    get("v0/bodymetric") { c ->
        val subject = c.subjectUserId()
        if (!c.mayActFor(subject)) throw ApiError(403, "No permission for user $subject")
        v0(c.since(c.store.rows("bodymetric").filter { it.owner == subject }).map { bodyMetricJson(it) })
    }
    // One value a PUT; the same user, type and timestamp replaces the value stored for it.
    put("v0/bodymetric") { c ->
        val body = c.json
        val owner = body.long("user_id")?.takeIf { it > 0 } ?: c.userId
        if (!c.store.accounts.containsKey(owner) || !c.mayActFor(owner)) throw ApiError(403, "No permission for user $owner")
        val type = body.str("type")?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "type missing")
        val value = body.double("value") ?: throw ApiError(400, "value must be a number")
        val timestamp = body.long("timestamp") ?: c.store.now()
        val same = c.store.rows("bodymetric").firstOrNull { it.owner == owner && !it.deleted && it.data.str("type") == type && it.data.long("timestamp") == timestamp }
        val id = same?.key?.toLong() ?: c.store.nextId()
        c.store.put("bodymetric", id, obj("type" to type, "value" to value, "unit" to body.str("unit"), "timestamp" to timestamp,
            "manual" to body.flag("manual")), owner, c.clubId())
        if (type == "weight") c.store.updateWeight(owner)
        Reply(200, obj("statuscode" to 200, "statusmessage" to "Everything OK", "result" to obj("id" to id)))
    }
    delete("v0/bodymetric/{remote_id}") { c ->
        val row = c.store.row("bodymetric", c.pLong("remote_id"))?.takeIf { !it.deleted } ?: throw ApiError(404, "Nothing to remove")
        if (!c.mayActFor(row.owner)) throw ApiError(403, "No permission")
        c.store.delete("bodymetric", row.key)
        if (row.data.str("type") == "weight") c.store.updateWeight(row.owner)
        v0(null)
    }
    get("v0/bodymetric/definition") { c ->
        v0(c.since(c.store.rows("bodymetric_definition")).map { row -> row.data.copyJ().apply { putIfAbsent("type", row.key) } })
    }
}
