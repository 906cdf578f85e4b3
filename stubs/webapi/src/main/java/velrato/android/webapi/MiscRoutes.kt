/*
 * Part of the stand-in for the app's web API (for the tests and the start command; see
 * WebApiStandIn): the server status, system settings, notifications, achievements, QR-code
 * mappings, reports and image uploads, from the app's SystemSettingsJsonModel,
 * NotificationJsonModel, AchievementDefinitionJsonModel, AchievementInstanceJsonModel,
 * MappingJsonObject, ReportRequestBody and ImageUploadResult. System settings are the stand-in's
 * configuration (Store.systemSettings); notifications and achievements are what was put into the
 * store for a user.
 */
package velrato.android.webapi

import java.util.UUID

fun Routes.miscRoutes() {
    // The sync asks this first: any 2xx means the server is not under high load.
    get("v0/status") { c -> v0(obj("status" to "ok", "accounts" to c.store.accounts.size)) }
    get("system-settings") { c -> v0(c.store.systemSettings.copyJ()) }

    // The member's notifications newer than sync_from (milliseconds), at most max_results, newest first.
    get("v0/notification") { c ->
        val from = (c.qLong("sync_from") ?: 0L) / 1000
        val rows = c.store.rows("notification").filter { it.owner == c.userId && (if (from <= 0) !it.deleted else it.changed >= from) }
            .sortedByDescending { it.data.long("timestamp") ?: 0L }.take(c.qInt("max_results") ?: 50)
        v0(rows.map { row ->
            obj("guid" to row.key, "text" to (row.data.str("text") ?: ""), "image" to (row.data.str("image") ?: ""),
                "deeplink" to (row.data.str("deeplink") ?: ""), "viewed" to (row.data.flag("viewed") ?: false),
                "clicked" to (row.data.flag("clicked") ?: false), "deleted" to row.deleted, "timestamp" to (row.data.long("timestamp") ?: row.changed))
        })
    }

    get("v0/achievement/definition") { c ->
        v0(c.since(c.store.rows("achievement_definition")).map { row -> row.data.copyJ().apply { putIfAbsent("id", row.key) } })
    }
    // The user's achievements: the instances stored for the user, 100 a page.
    get("v0/achievement/instance") { c ->
        val rows = c.since(c.store.rows("achievement_instance").filter { it.owner == c.userId })
        v0(c.page(rows, defaultSize = 100).map { row ->
            obj("ach_id" to (row.data.long("ach_id") ?: 0L), "deleted" to if (row.deleted) 1 else 0, "progress" to (row.data.long("progress") ?: 0L),
                "timestamp_achieved" to (row.data.long("timestamp_achieved") ?: 0L))
        })
    }

    // A scanned QR code: what the code stands for (a club check-in, a challenge, a group ...) as stored for it.
    get("v0/mapping/{id}") { c ->
        c.account
        val row = c.store.row("mapping", c.p("id"))?.takeIf { !it.deleted } ?: throw ApiError(404, "Unknown code")
        v0(listOf(obj("type" to (row.data.str("type") ?: ""), "id" to (row.data.long("id") ?: 0L))))
    }
    post("v0/report") { c ->
        val body = c.json
        if (body.str("report_type").isNullOrEmpty() || body.str("reported_subject_id").isNullOrEmpty()) throw ApiError(406, "report_type and reported_subject_id are required")
        c.store.put("report", c.store.nextId(), body, c.userId)
        v0(null, message = "Report received")
    }
    // An uploaded image: kept in memory (the multipart body as sent), answered with the file name it is kept under.
    post("upload/image") { c ->
        c.account
        val name = "${UUID.randomUUID()}.jpg"
        c.store.uploads[name] = c.bytes
        Reply(200, obj("statuscode" to 200, "statusmessage" to "Everything OK", "result" to obj("filename" to name)))
    }
}
