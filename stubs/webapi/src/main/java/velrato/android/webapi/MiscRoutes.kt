/*
 * Part of the stand-in for the app's web API (for the tests and the start command; see
 * WebApiStandIn): the server status, system settings, notifications, achievements, QR-code
 * mappings, reports, image uploads and picture thumbnails and the fitness-equipment QR connect, from the app's SystemSettingsJsonModel,
 * NotificationJsonModel, AchievementDefinitionJsonModel, AchievementInstanceJsonModel,
 * MappingJsonObject, ReportRequestBody and ImageUploadResult, and the smaller services: the
 * member's check-in QR code (QrCodeResponse), the club's heart-rate zones (ObvadorZoneJsonModel),
 * the video-on-demand token and catalogue (KeyCloakTokenResponse, VideoOnDemandVideoJsonModel),
 * the coach portal a new coach creates, the device registrations for push messages
 * (DeviceRegistrationJsonRequestBody, DeviceRegistrationResultJsonModel), and the in-app payment receipts. System settings are the stand-in's
 * configuration (Store.systemSettings); notifications and achievements are what was put into the
 * store for a user; zones and videos what was put into the store for a club ("zone") or the
 * platform ("vod_video"). A payment receipt is never verified here: the answer is "unpaid" (402)
 * and the account stays as it is.
 */
package velrato.android.webapi

import java.util.UUID

fun Routes.miscRoutes() {
    // The sync asks this first: any 2xx means the server is not under high load.
    get("v0/status") { c -> v0(obj("status" to "ok", "accounts" to c.store.accounts.size)) }
    get("system-settings") { c -> v0(c.store.systemSettings.copyJ()) }

    // The member's notifications newer than sync_from (milliseconds), at most max_results, newest first; their timestamp in
    // milliseconds too (NotificationMapper).
    get("v0/notification") { c ->
        val from = (c.qLong("sync_from") ?: 0L) / 1000
        val rows = c.store.rows("notification").filter { it.owner == c.userId && (if (from <= 0) !it.deleted else it.changed >= from) }
            .sortedByDescending { it.data.long("timestamp") ?: 0L }.take(c.qInt("max_results") ?: 50)
        v0(rows.map { row ->
            obj("guid" to row.key, "text" to (row.data.str("text") ?: ""), "image" to (row.data.str("image") ?: ""),
                "deeplink" to (row.data.str("deeplink") ?: ""), "viewed" to (row.data.flag("viewed") ?: false),
                "clicked" to (row.data.flag("clicked") ?: false), "deleted" to row.deleted, "timestamp" to (row.data.long("timestamp") ?: row.changed * 1000))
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

    // A picture's thumbnail (ImageLoader.getThumbUrl): a plain grey picture for the names the stand-in serves.
    get("thumb/{quality}/{name}") { c ->
        if (c.p("name") !in c.store.pictures) throw ApiError(404, "No such picture")
        val picture = java.awt.image.BufferedImage(160, 90, java.awt.image.BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply { color = java.awt.Color(0x9E9E9E); fillRect(0, 0, 160, 90) }
        Reply(200, java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(picture, "png", it) }.toByteArray(), "image/png")
    }

    // In-app payment receipts: the stand-in can't verify a store purchase, so none is taken.
    put("v0/google_iab_payment") { c ->
        c.store.put("iab_receipt", c.store.nextId(), c.json, c.userId)
        throw ApiError(402, "The purchase could not be verified")
    }
    // A scanned fitness-equipment code (QrCodeApiRequestPut, {"qr_text"}): the user's session on that machine, kept for the user.
    put("v1/qr_code") { c ->
        val text = c.json.str("qr_text")?.trim().orEmpty()
        if (text.isEmpty()) throw ApiError(406, "qr_text is required")
        c.store.put("equipment_connect", c.store.nextId(), obj("qr_text" to text, "timestamp" to c.store.now()), c.userId)
        v0(null, message = "Connected")
    }
    // A new coach's own portal: a freemium coaching club with the coach as its admin.
    post("v1/portal/create") { c ->
        val account = c.account
        val name = c.json.str("name") ?: c.json.str("portal_name") ?: c.json.str("club_name") ?: "${c.store.displayName(account.id)}'s coaching"
        val club = c.store.addClub(name, mapOf("enable_coaches_coach_all" to true, "enable_training" to true, "enable_progress_tracker" to true), signup = false)
        club["is_freemium_coaching"] = c.q("type") == "freemium_coaching"
        val clubId = club.long("id")!!
        c.store.join(clubId, account.id, "admin")
        v0(club.copyJ())
    }
    // The member's check-in QR code: a code for this club and member, valid for a minute.
    get("club/{club_id}/member/{member_id}/qr_code") { c ->
        val member = c.store.member(c.pLong("club_id"), c.pLong("member_id")) ?: throw ApiError(404, "Member not found")
        if (member.userId != c.userId) throw ApiError(403, "Not your membership")
        val until = c.store.now() + 60
        val code = "VGM-${member.clubId}-${member.memberId}-$until"
        c.store.put("mapping", code, obj("type" to "club_member", "id" to member.memberId), c.userId, member.clubId)
        Reply(200, obj("qr_code" to code, "valid_until_timestamp" to until))
    }
    // Badges of a third-party access system: no club of the stand-in has one.
    get("club/{club_id}/member/{member_id}/resamania_qr_info") { c ->
        c.account
        throw ApiError(404, "This club has no badge integration")
    }
    get("club/{club_id}/zones") { c ->
        c.account
        val zones = c.store.rows("zone").filter { !it.deleted && it.club == c.pLong("club_id") }.map { row ->
            obj("zone_id" to row.key, "name" to (row.data.str("name") ?: ""), "active" to (row.data.flag("active") ?: true), "club_id" to c.pLong("club_id"),
                "default_zone" to (row.data.flag("default_zone") ?: false), "connected_clients" to 0)
        }
        Reply(200, obj("data" to obj("total_zones_count" to zones.size, "zones" to zones)))
    }
    // Video on demand: a client-credentials token of this run, then the platform's catalogue.
    post("connect/token") { c ->
        if (c.form["grant_type"] != "client_credentials") return@post Reply(400, obj("error" to "unsupported_grant_type"))
        Reply(200, obj("access_token" to c.store.vodToken, "expires_in" to 3600, "token_type" to "Bearer"))
    }
    get("api/videos") { c ->
        if (c.header("Authorization") != "Bearer ${c.store.vodToken}") return@get Reply(401, obj("error" to "invalid_token"))
        Reply(200, obj("Results" to c.store.rows("vod_video").filter { !it.deleted }.map { it.data.copyJ().apply { putIfAbsent("ID", it.key.toLongOrNull() ?: 0L) } }))
    }

    // A device registered for push messages; the guid identifies it for later updates.
    post("v0/device_registration") { c ->
        val guid = java.util.UUID.randomUUID().toString()
        c.store.put("device_registration", guid, c.json.apply { put("device_registration_guid", guid) }, c.userId)
        v0(obj("user_id" to c.userId, "device_registration_guid" to guid))
    }
    put("v0/device_registration/{guid}") { c ->
        val row = c.store.row("device_registration", c.p("guid"))?.takeIf { !it.deleted && it.owner == c.userId } ?: throw ApiError(404, "Device registration not found")
        c.store.put("device_registration", row.key, row.data.copyJ().apply { putAll(c.json); put("device_registration_guid", row.key) }, row.owner)
        v0(obj("user_id" to c.userId, "device_registration_guid" to row.key))
    }
}
