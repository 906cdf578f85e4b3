/*
 * Part of the stand-in for the app's web API (for the tests and the start command; see
 * WebApiStandIn): the coaching side of a club. Members and clients of a coach, coach
 * assignments, permissions, notes, medical info, credits, coach profiles, member devices and the
 * older member requests (invite code, invite e-mail, unsubscribe), from the app's
 * ClubMemberJsonRequestBody, CoachClientJsonModel, PostMemberResponse, ClubMemberCoachesJsonModel,
 * MemberPermissionsJsonModel, ClubMemberNoteRequestBody, MemberNoteJsonModel,
 * MedicalInfoRequestBody, MedicalInfoJsonModel, ClubMemberCreditRequestBody,
 * ClubMemberCreditJsonModel, ClubMemberCreditHistoryJsonModel, WelriNexRequestBody,
 * WelriNexJsonModel and ClubMemberDeviceJsonModel, and a member's own activation of an account
 * for a club membership (ClubMemberConnectUserJsonRequestBody, its payload encrypted as the app's
 * CryptLib does it, under the key both sides derive from the club id). Who is coach or admin of a club is set up by
 * whoever starts the stand-in (Store.join(clubId, userId, "coach")); the rest comes from the app.
 */
package velrato.android.webapi

import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The permissions of each role (MemberPermissionsJsonModel.member_permissions). */
val ROLE_PERMISSIONS: Map<String, List<String>> = mapOf(
    "member" to emptyList(),
    "coach" to listOf("view_clients", "edit_member", "create_member", "view_notes", "edit_notes", "view_medical_info", "edit_medical_info", "view_credits"),
    "employee" to listOf("view_clients", "view_notes", "view_credits"),
    "admin" to listOf("view_clients", "edit_member", "create_member", "view_notes", "edit_notes", "view_medical_info", "edit_medical_info", "view_credits", "add_or_subtract_credits", "assign_coaches"),
)

private fun Call.staff(clubId: Long): Member {
    val me = store.memberOf(clubId, userId) ?: throw ApiError(403, "Not a member of this club")
    if (me.role == "member") throw ApiError(403, "Only the club's staff may do this")
    return me
}

private fun Call.clubMember(clubId: Long, memberId: Long): Member = store.member(clubId, memberId) ?: throw ApiError(404, "Member not found")

/** A member as CoachClientJsonModel reads it: the member's own data, filled from the account where it has one. */
private fun Store.clientJson(m: Member): J {
    val u = accounts[m.userId]?.user
    val d = m.data
    fun s(key: String, userKey: String = key) = d.str(key) ?: u?.str(userKey)
    return obj(
        "member_id" to m.memberId, "firstname" to (s("firstname") ?: ""), "lastname" to (s("lastname") ?: ""),
        "length" to (u?.double("length") ?: d.double("length")), "weight" to (u?.double("weight") ?: d.double("weight")),
        "user_id" to m.userId.takeIf { it > 0 }, "club_id" to m.clubId, "email" to s("email"), "birthday" to s("birthday")?.let(::dayMonthYear),
        "lang" to s("lang", "language"), "phone_landline" to d.str("phone"), "phone_mobile" to d.str("mobile"), "picture" to s("picture", "user_avatar"),
        "gender" to s("gender"), "is_pro" to (d.flag("is_pro") ?: false), "street" to d.str("street"), "street_extra" to d.str("street_extra"),
        "place" to d.str("place"), "country" to s("country"), "zip" to d.str("zip"), "ba_number" to d.str("ba_number"), "ba_owner" to d.str("ba_owner"),
        "ba_place" to d.str("ba_place"), "ba_bic_code" to d.str("ba_bic_code"), "pro_start" to d.str("pro_start"), "pro_end" to d.str("pro_end"),
        "last_invite_sent" to d.long("last_invite_sent"), "user_activation_pending" to (m.userId <= 0), "club_member_id" to d.str("club_member_id"),
        "last_online" to null,
    )
}

/** A birthday as the accounts keep it, dd-MM-yyyy; the app's member requests (ClubMemberJsonRequestBody) send yyyy-MM-dd. */
private fun dayMonthYear(date: String): String = Regex("""(\d{4})-(\d{2})-(\d{2})""").matchEntire(date)?.destructured?.let { (y, m, d) -> "$d-$m-$y" } ?: date

private fun Store.coachesOf(m: Member): List<Long> = rows("coach_assignment").filter { !it.deleted && it.data.long("member_id") == m.memberId && it.club == m.clubId }.mapNotNull { it.data.long("coach_member_id") }

private fun Store.noteJson(row: Row): J = obj(
    "note_id" to (row.key.toLongOrNull() ?: 0L), "member_id" to (row.data.long("member_id") ?: 0L), "timestamp" to (row.data.long("timestamp") ?: row.changed),
    "note_text" to (row.data.str("note_text") ?: ""), "note_type" to (row.data.str("note_type") ?: ""), "from_user_avatar" to (accounts[row.owner]?.user?.str("user_avatar")),
    "from_user_name" to displayName(row.owner), "from_user_id" to row.owner, "deleted" to row.deleted,
)

private fun Store.creditsOf(clubId: Long, memberId: Long): Map<String, Pair<Int, Boolean>> {
    val out = LinkedHashMap<String, Pair<Int, Boolean>>()
    rows("credit").filter { it.club == clubId && it.data.long("member_id") == memberId && !it.deleted }.sortedBy { it.changed }.forEach { r ->
        val type = r.data.str("service_type") ?: return@forEach
        val unlimited = r.data.str("valid_until") == null && (r.data.long("credit_amount") ?: 0L) < 0
        out[type] = ((out[type]?.first ?: 0) + (r.data.long("credit_amount") ?: 0L).toInt()) to unlimited
    }
    return out
}

/** An error answer of the access requests: the error types in "errors", as the access screens read them (ApiError codes). */
private class AccessErrors(val status: Int, val errors: List<J>) : RuntimeException(errors.joinToString { it.str("type").orEmpty() })

private fun accessError(type: String, information: List<J> = emptyList()): J =
    obj("type" to type, "information" to information)

/**
 * The payload of ClubMemberConnectUserJsonRequestBody: "data" is Base64 of a 16-byte IV followed by
 * the AES/CBC/PKCS5 cipher text, the AES key the SHA-256 of the number both sides derive from the club id.
 */
private fun decryptConnectPayload(data: String, clubId: Long): J {
    val key = ((65 + clubId) * 754 * clubId + 9476221).toString()
    val bytes = try { Base64.getDecoder().decode(data) } catch (e: IllegalArgumentException) { throw ApiError(400, "Invalid data") }
    if (bytes.size <= 16) throw ApiError(400, "Invalid data")
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES"), IvParameterSpec(bytes, 0, 16))
    val plain = try { cipher.doFinal(bytes, 16, bytes.size - 16) } catch (e: java.security.GeneralSecurityException) { throw ApiError(400, "Invalid data") }
    return Json.parseObject(String(plain, Charsets.UTF_8))
}

/** Whether [m] is the member that [identifier] ({type, value}) names. */
private fun Store.identifies(m: Member, identifier: J): Boolean {
    val value = identifier.str("value")?.trim().orEmpty()
    if (value.isEmpty()) return false
    return when (identifier.str("type")) {
        "member_id" -> m.memberId.toString() == value
        "email" -> (m.data.str("email") ?: accounts[m.userId]?.email).equals(value, ignoreCase = true)
        "external_id" -> (m.data.str("external_member_id") ?: m.data.str("external_id")) == value
        "club_member_id", "birthday", "rfid_tag" -> m.data.str(identifier.str("type")!!) == value
        else -> false
    }
}

/**
 * A member activates an account for the club membership the identifiers name: a new account with
 * the e-mail and password, or (connect_to_existing) the existing account of that login.
 */
private fun Call.connectUser(clubId: Long): Reply {
    if (!store.clubs.containsKey(clubId)) throw ApiError(404, "Club not found")
    val payload = decryptConnectPayload(json.str("data") ?: throw ApiError(400, "data missing"), clubId)
    val email = payload.str("email")?.trim().orEmpty()
    val password = payload.str("password").orEmpty()
    val errors = ArrayList<J>()
    if (email.isEmpty()) errors += accessError("email_required")
    if (password.isEmpty()) errors += accessError("password_required") else if (password.length < 6) errors += accessError("password_too_short")
    val identifiers = payload.objects("member_identifier")
    if (identifiers.isEmpty()) errors += accessError("members_identifier_required")
    if (errors.isNotEmpty()) throw AccessErrors(406, errors)
    val member = store.members.firstOrNull { m -> m.clubId == clubId && identifiers.all { store.identifies(m, it) } }
        ?: throw AccessErrors(406, listOf(accessError("member_identifier_invalid")))
    if (member.userId > 0) throw AccessErrors(406, listOf(accessError("member_has_user")))
    val existing = store.accountByEmail(email)
    val account = when {
        existing == null -> try {
            store.register(obj("email" to email, "password" to password, "timezone" to payload.str("timezone"), "origin" to payload.str("origin")))
        } catch (e: ApiError) {
            throw AccessErrors(406, listOf(accessError("email_invalid")))
        }
        payload.flag("connect_to_existing") != true ->
            throw AccessErrors(406, listOf(accessError("email_in_use_connect_allowed", listOf(obj("type" to "email", "value" to existing.email)))))
        else -> auth.login(email, password)
    }
    // The member record becomes the account's membership of the club.
    store.members.removeAll { it.clubId == clubId && it.userId == account.id && it !== member }
    store.members[store.members.indexOf(member)] = Member(member.memberId, clubId, account.id, member.role, member.data)
    account.user["timestamp_edit"] = store.now()
    return v0(store.userJson(account), message = "User activated")
}

fun Routes.coachingRoutes() {
    // A member's own account for a club membership (the older ClubMemberConnectUserApiRequestPost); no sign-in yet.
    post("v1/club/{club_id}/member/activate_user") { c ->
        try {
            c.connectUser(c.pLong("club_id"))
        } catch (e: AccessErrors) {
            Reply(e.status, obj("statuscode" to e.status, "statusmessage" to e.message, "errors" to e.errors))
        }
    }
    // Clients of a coach: the club's members assigned to the coach, or every member where coaches coach all.
    get("v1/club/{club_id}/coach/{user_id}/clients") { c ->
        val clubId = c.pLong("club_id")
        c.staff(clubId)
        val coach = c.store.memberOf(clubId, c.pLong("user_id")) ?: throw ApiError(404, "Coach not found")
        val all = c.store.clubs[clubId]?.objAt("features")?.flag("enable_coaches_coach_all") == true
        val clients = c.store.members.filter { it.clubId == clubId && it.role == "member" && (all || coach.memberId in c.store.coachesOf(it)) }
        val offset = c.qInt("offset") ?: c.q("next_page")?.toIntOrNull() ?: 0
        val size = (c.qInt("max_results") ?: 100).coerceAtLeast(1)
        val page = clients.drop(offset).take(size)
        val next = if (offset + size < clients.size) "offset=${offset + size}" else null
        v1(page.map { c.store.clientJson(it) }, next, (clients.size - offset - page.size).coerceAtLeast(0))
    }
    // A new member of the club; with an e-mail of an account that account becomes the member, else the member waits for activation.
    put("v1/club/{club_id}/member") { c ->
        val clubId = c.pLong("club_id")
        c.staff(clubId)
        val body = c.json
        val account = body.str("email")?.let { c.store.accountByEmail(it) }
        if (account != null && c.store.memberOf(clubId, account.id) != null) throw ApiError(406, "This e-mail address is already a member of the club")
        val member = if (account != null) c.store.join(clubId, account.id) else Member(c.store.nextId(), clubId, 0L, "member").also { c.store.members += it }
        member.data.putAll(body)
        val me = c.store.memberOf(clubId, c.userId)!!
        if (me.role == "coach") c.store.put("coach_assignment", "${member.memberId}:${me.memberId}", obj("member_id" to member.memberId, "coach_member_id" to me.memberId), c.userId, clubId)
        v0(obj("member_id" to member.memberId, "user_id" to member.userId.takeIf { it > 0 }, "user_activation_pending" to (member.userId <= 0)))
    }
    post("v1/club/{club_id}/member/{member_id}") { c ->
        val clubId = c.pLong("club_id")
        c.staff(clubId)
        c.clubMember(clubId, c.pLong("member_id")).data.putAll(c.json)
        v0(null)
    }
    // The older unsubscribe (active = 0) ends the membership.
    put("v1/club/{club_id}/member/{member_id}") { c ->
        val clubId = c.pLong("club_id")
        val member = c.clubMember(clubId, c.pLong("member_id"))
        if (member.userId != c.userId) c.staff(clubId)
        if (c.json.flag("active") == false) c.store.members.remove(member) else member.data.putAll(c.json)
        c.store.accounts[member.userId]?.user?.put("timestamp_edit", c.store.now())
        v0(null)
    }
    get("v1/club/{club_id}/member/{member_id}/invite/code") { c ->
        val clubId = c.pLong("club_id")
        c.staff(clubId)
        val member = c.clubMember(clubId, c.pLong("member_id"))
        val code = member.data.str("invite_code") ?: UUID.randomUUID().toString().substring(0, 8).uppercase().also { member.data["invite_code"] = it }
        v0(obj("code" to code, "invite_code" to code))
    }
    post("v1/club/{club_id}/member/{member_id}/invite") { c ->
        val clubId = c.pLong("club_id")
        c.staff(clubId)
        val member = c.clubMember(clubId, c.pLong("member_id"))
        if (member.data.str("email").isNullOrEmpty()) throw ApiError(406, "This member has no e-mail address")
        member.data["last_invite_sent"] = c.store.now()
        v0(null, message = "Invite e-mail sent")
    }
    get("v1/club/{club_id}/member/{member_id}/permission") { c ->
        val member = c.clubMember(c.pLong("club_id"), c.pLong("member_id"))
        if (member.userId != c.userId) c.staff(member.clubId)
        Reply(200, obj("statuscode" to 200, "statusmessage" to "Everything OK", "result" to obj("member_permissions" to ROLE_PERMISSIONS[member.role].orEmpty())))
    }
    get("v1/club/{club_id}/member/{member_id}/coach") { c ->
        val member = c.clubMember(c.pLong("club_id"), c.pLong("member_id"))
        v0(c.store.coachesOf(member).map { obj("coach_member_id" to it) })
    }
    put("v1/club/{club_id}/member/{member_id}/coach") { c ->
        val clubId = c.pLong("club_id")
        c.staff(clubId)
        val member = c.clubMember(clubId, c.pLong("member_id"))
        val coach = c.clubMember(clubId, c.json.long("coach_member_id") ?: throw ApiError(400, "coach_member_id missing"))
        if (coach.role == "member") throw ApiError(406, "That member is no coach")
        c.store.put("coach_assignment", "${member.memberId}:${coach.memberId}", obj("member_id" to member.memberId, "coach_member_id" to coach.memberId), c.userId, clubId)
        c.store.accounts[member.userId]?.user?.put("timestamp_edit", c.store.now())
        v0(null)
    }
    delete("v1/club/{club_id}/member/{member_id}/coach/{coach_member_id}") { c ->
        val clubId = c.pLong("club_id")
        c.staff(clubId)
        c.store.delete("coach_assignment", "${c.p("member_id")}:${c.p("coach_member_id")}") ?: throw ApiError(404, "Not assigned")
        v0(null)
    }

    // Notes on a member.
    get("v1/club/{club_id}/member/{member_id}/note") { c ->
        c.staff(c.pLong("club_id"))
        v0(c.store.rows("note").filter { it.club == c.pLong("club_id") && it.data.long("member_id") == c.pLong("member_id") }.map { c.store.noteJson(it) })
    }
    for (method in listOf("POST", "PUT")) {
        val handler: Handler = { c ->
            val clubId = c.pLong("club_id")
            c.staff(clubId)
            val body = c.json
            val existing = body.long("note_id")?.let { c.store.row("note", it) }
            val memberId = body.long("member_id") ?: existing?.data?.long("member_id") ?: throw ApiError(400, "member_id missing")
            c.clubMember(clubId, memberId)
            val id = existing?.key?.toLong() ?: c.store.nextId()
            val row = c.store.put("note", id, (existing?.data ?: obj("timestamp" to c.store.now())).apply { putAll(body); put("member_id", memberId) }, existing?.owner ?: c.userId, clubId)
            if (body.flag("deleted") == true) row.deleted = true
            Reply(200, obj("statuscode" to 200, "statusmessage" to "Everything OK", "result" to obj("note_id" to id)))
        }
        if (method == "POST") post("v1/club/{club_id}/note", handler) else put("v1/club/{club_id}/note", handler)
    }

    // Medical info of a member.
    get("v1/club/{club_id}/member/{member_id}/medical_info") { c ->
        val clubId = c.pLong("club_id")
        val member = c.clubMember(clubId, c.pLong("member_id"))
        if (member.userId != c.userId) c.staff(clubId)
        val from = c.qLong("timestamp_edit") ?: 0L
        v0(c.store.rows("medical_info").filter { it.club == clubId && it.data.long("member_id") == member.memberId && (if (from <= 0) !it.deleted else it.changed >= from) }.map { r ->
            obj("guid" to r.key, "type" to (r.data.str("type") ?: ""), "value" to (r.data.str("value") ?: ""), "club_id" to clubId,
                "timestamp_created" to r.data.long("timestamp_created"), "timestamp_end_date" to r.data.long("timestamp_end_date"),
                "member_id" to member.memberId, "deleted" to r.deleted)
        })
    }
    post("v1/club/{club_id}/medical_info") { c ->
        val clubId = c.pLong("club_id")
        c.staff(clubId)
        val member = c.clubMember(clubId, c.json.long("member_id") ?: throw ApiError(400, "member_id missing"))
        val guid = UUID.randomUUID().toString()
        c.store.put("medical_info", guid, c.json.apply { put("member_id", member.memberId) }, c.userId, clubId)
        Reply(200, obj("statuscode" to 200, "statusmessage" to "Everything OK", "result" to obj("guid" to guid)))
    }
    put("v1/club/{club_id}/medical_info/{guid}") { c ->
        c.staff(c.pLong("club_id"))
        val row = c.store.row("medical_info", c.p("guid"))?.takeIf { !it.deleted } ?: throw ApiError(404, "Not found")
        c.store.put("medical_info", row.key, row.data.copyJ().apply { putAll(c.json) }, row.owner, row.club)
        Reply(200, obj("statuscode" to 200, "statusmessage" to "Everything OK", "result" to obj("guid" to row.key)))
    }
    delete("v1/club/{club_id}/medical_info/{guid}") { c ->
        c.staff(c.pLong("club_id"))
        c.store.delete("medical_info", c.p("guid")) ?: throw ApiError(404, "Not found")
        v0(null)
    }

    // Credits: each PUT adds (or, negative, takes) credits of a service type; the balance and history are computed from them.
    put("v1/club/{club_id}/credit") { c ->
        val clubId = c.pLong("club_id")
        c.staff(clubId)
        val body = c.json
        val memberId = c.qLong("member_id") ?: body.long("member_id") ?: throw ApiError(400, "member_id missing")
        c.clubMember(clubId, memberId)
        c.store.put("credit", c.store.nextId(), body.apply { put("member_id", memberId); put("editor", c.userId) }, c.userId, clubId)
        v0(null)
    }
    get("v1/club/{club_id}/credit") { c ->
        val clubId = c.pLong("club_id")
        val member = c.clubMember(clubId, c.qLong("member_id") ?: throw ApiError(400, "member_id missing"))
        if (member.userId != c.userId) c.staff(clubId)
        v0(c.store.creditsOf(clubId, member.memberId).map { (type, v) ->
            obj("club_id" to clubId, "member_id" to member.memberId, "credit_amount" to v.first, "service_type" to type, "credit_unlimited" to v.second, "service_name" to type)
        })
    }
    get("v1/club/{club_id}/member/{member_id}/credit/{service_type}/history") { c ->
        val clubId = c.pLong("club_id")
        val member = c.clubMember(clubId, c.pLong("member_id"))
        if (member.userId != c.userId) c.staff(clubId)
        var balance = 0
        val from = c.qLong("timestamp_from") ?: 0L
        v0(c.store.rows("credit").filter { it.club == clubId && it.data.long("member_id") == member.memberId && it.data.str("service_type") == c.p("service_type") && !it.deleted }
            .sortedBy { it.changed }.map { r ->
                val change = (r.data.long("credit_amount") ?: 0L).toInt()
                balance += change
                obj("linked_addition_id" to null, "id" to r.key, "change" to change, "new_amount" to balance, "note" to r.data.str("notes"),
                    "editor_name" to c.store.displayName(r.owner), "action_timestamp" to r.changed, "is_unlimited" to false, "type" to "manual",
                    "valid_from_timestamp" to r.changed, "valid_until_timestamp" to null)
            }.filter { (it.long("action_timestamp") ?: 0L) >= from }.reversed())
    }

    // Coach profiles of a club (one per coach, written by the coach).
    get("v1/club/{club_id}/coach/profile") { c ->
        val clubId = c.pLong("club_id")
        v0(c.store.rows("coach_profile").filter { !it.deleted && it.club == clubId }.map { c.coachProfileJson(it) })
    }
    for (method in listOf("POST", "PUT")) {
        val handler: Handler = { c ->
            val clubId = c.pLong("club_id")
            c.staff(clubId)
            c.store.put("coach_profile", "$clubId:${c.userId}", c.json, c.userId, clubId)
            v0(null)
        }
        if (method == "POST") post("v1/club/{club_id}/coach/profile", handler) else put("v1/club/{club_id}/coach/profile", handler)
    }
    get("v1/club/{club_id}/member/{member_id}/profile") { c ->
        val member = c.clubMember(c.pLong("club_id"), c.pLong("member_id"))
        val row = c.store.row("coach_profile", "${member.clubId}:${member.userId}")?.takeIf { !it.deleted } ?: throw ApiError(404, "No coach profile")
        Reply(200, obj("statuscode" to 200, "statusmessage" to "Everything OK", "result" to c.coachProfileJson(row)))
    }

    // Heart-rate straps (ANT+) paired to members of the club: what was stored for the club.
    get("v1/club/{club_id}/device/antplus") { c ->
        val clubId = c.pLong("club_id")
        c.staff(clubId)
        v1(c.store.rows("member_device").filter { !it.deleted && it.club == clubId }.map { it.data.copyJ().apply { put("club_id", clubId); putIfAbsent("timestamp_edit", it.changed) } })
    }
}

private fun Call.coachProfileJson(row: Row): J {
    val u = store.accounts[row.owner]?.user
    val d = row.data
    return obj(
        "user_id" to row.owner, "member_id" to (store.memberOf(row.club ?: 0L, row.owner)?.memberId ?: 0L),
        "first_name" to (u?.str("firstname") ?: ""), "last_name" to (u?.str("lastname") ?: ""), "job_title" to (d.str("job_title") ?: ""),
        "image" to d.str("image"), "gender" to (u?.str("gender") ?: ""), "bio" to d.str("bio"), "phone" to d.str("phone"), "email" to d.str("email"),
        "link" to d.str("link"), "action_link" to null, "action_link_label" to null, "action_link_enabled" to 0,
        "skills" to d["skills"], "products" to d.objects("products").map { p -> obj("name" to (p.str("name") ?: ""), "price" to p.str("price"), "currency_sign" to store.clubs[row.club]?.str("currency_sign")) },
    )
}
