/*
 * Part of the stand-in for the app's web API (for the tests and the start command; see
 * WebApiStandIn): the route table and the answer envelopes of the app's API versions.
 */
package velrato.android.webapi

class Routes {
    val list = ArrayList<Route>()

    fun get(path: String, handler: Handler) { list += Route("GET", path, handler) }
    fun put(path: String, handler: Handler) { list += Route("PUT", path, handler) }
    fun post(path: String, handler: Handler) { list += Route("POST", path, handler) }
    fun delete(path: String, handler: Handler) { list += Route("DELETE", path, handler) }

    companion object {
        /** Every route; literal paths are tried before the ones with path parameters. */
        fun all(): List<Route> = Routes().apply {
            authRoutes()
            userRoutes()
            clubRoutes()
            activityRoutes()
            progressRoutes()
            foodRoutes()
            habitRoutes()
            socialRoutes()
            coachingRoutes()
            scheduleRoutes()
            miscRoutes()
        }.list.sortedBy { it.names.size }
    }
}

/** The v0 envelope of one result (an object or a list). */
fun v0(result: Any?, status: Int = 200, message: String = "Everything OK"): Reply {
    val count = when (result) { null -> 0; is List<*> -> result.size; else -> 1 }
    return Reply(status, obj(
        "statuscode" to status,
        "statusmessage" to message,
        "timestamp" to System.currentTimeMillis() / 1000,
        "result_count" to count,
        "result" to result,
    ))
}

/** The v1 envelope of a list: the page in "result", where to go on in "status". */
fun v1(result: List<Any?>, nextPage: String? = null, remaining: Int = 0): Reply = Reply(200, obj(
    "statuscode" to 200,
    "statusmessage" to "Everything OK",
    "timestamp" to System.currentTimeMillis() / 1000,
    "result_count" to result.size,
    "status" to obj("next_page" to nextPage, "results_remaining" to remaining),
    "result" to result,
))

/** The microservices' envelope: the list in "data". */
fun data(result: Any?, status: Int = 200): Reply = Reply(status, obj("data" to result))

fun noContent(): Reply = Reply(204, null)

/** One page of [items]: page is 1-based, [defaultSize] when max_results is absent. */
fun <T> Call.page(items: List<T>, pageParam: String = "page", sizeParam: String = "max_results", defaultSize: Int = 100): List<T> {
    val size = (qInt(sizeParam) ?: defaultSize).coerceAtLeast(1)
    val page = (qInt(pageParam) ?: 1).coerceAtLeast(1)
    val from = (page - 1) * size
    return if (from >= items.size) emptyList() else items.subList(from, minOf(items.size, from + size))
}

/**
 * Rows changed at or after sync_from (seconds, or milliseconds when that large): a first sync
 * (0 or absent) gets the live rows, a later one also the rows deleted since.
 */
fun Call.since(rows: List<Row>, param: String = "sync_from"): List<Row> {
    val from = q(param)?.trim()?.toLongOrNull()?.let { if (it > 100_000_000_000L) it / 1000 else it } ?: 0L
    return if (from <= 0L) rows.filter { !it.deleted } else rows.filter { it.changed >= from }
}
