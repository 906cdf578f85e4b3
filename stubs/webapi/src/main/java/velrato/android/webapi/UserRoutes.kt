/*
 * Part of the stand-in for the app's web API (for the tests and the start command; see
 * WebApiStandIn): signing up, signing in (the token endpoints of the services) and the signed-in
 * user (v0/user/current and the user's own settings), from the app's UserJsonRequestBody,
 * UserCurrentJsonRequestBody, UserJsonModel, LoginRequestBody/LoginResult, KeyCloakTokenResponse,
 * RefreshResponse, UserSettings and UserPrivacy models.
 */
package velrato.android.webapi

/** How long a granted support access lasts. */
private const val SUPPORT_ACCESS_SECONDS = 7 * 24 * 3600L

private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

/** The user record (UserJsonModel) of [account], with what is computed from the store: clubs, roles, totals, followers. */
fun Store.userJson(account: Account): J {
    val user = account.user.copyJ()
    val memberships = membersOf(account.id)
    user["club_ids"] = memberships.map { it.clubId }
    user["coach_club_ids"] = memberships.filter { it.role == "coach" || it.role == "admin" }.map { it.clubId }
    user["admin_club_ids"] = memberships.filter { it.role == "admin" }.map { it.clubId }
    user["employee_club_ids"] = memberships.filter { it.role != "member" }.map { it.clubId }
    user["member_ids"] = memberships.map { m ->
        obj("club_id" to m.clubId, "super_club_id" to (clubs[m.clubId]?.long("superclub_id") ?: 0L), "member_id" to m.memberId,
            "external_member_id" to m.data["external_member_id"], "own_member_id" to m.data["own_member_id"], "member_pro" to (m.data.long("member_pro") ?: 0L))
    }
    user["has_coach"] = rows("coach_client").any { !it.deleted && it.data.long("user_id") == account.id }
    val activities = rows("activity").filter { it.owner == account.id && !it.deleted && it.data.flag("done") == true }
    user["total_km"] = activities.sumOf { it.data.double("distance") ?: 0.0 }
    user["total_min"] = activities.sumOf { it.data.long("duration") ?: 0L } / 60
    user["total_kcal"] = activities.sumOf { it.data.long("kcal") ?: 0L }
    user["nr_followers"] = rows("follow").count { !it.deleted && it.data.long("user_id") == account.id }
    user["nr_following"] = rows("follow").count { !it.deleted && it.owner == account.id }
    user["nr_likes"] = rows("user_like").count { !it.deleted && it.data.long("user_id") == account.id }
    user["fitness_points"] = rows("fitpoints").filter { it.owner == account.id && !it.deleted }.sumOf { it.data.long("points") ?: 0L }
    return user
}

/** Registers an account; 406 "already in use" as the app's AccessResponse.isEmailInUse reads it. */
fun Store.register(body: Map<String, Any?>): Account {
    val email = body.str("email")?.trim().orEmpty()
    val password = body.str("password").orEmpty()
    if (!EMAIL.matches(email)) throw ApiError(406, "Invalid e-mail address")
    if (password.length < 6) throw ApiError(406, "The password must have at least 6 characters")
    if (accountByEmail(email) != null) throw ApiError(406, "This e-mail address is already in use")
    val id = nextId()
    val lang = body.str("lang") ?: body.str("language") ?: "en"
    val name = email.substringBefore('@')
    val user = obj(
        "id" to id,
        "username" to name,
        "username_url" to "$name-$id",
        "firstname" to body.str("firstname"),
        "lastname" to body.str("lastname"),
        "email" to email,
        "language" to lang,
        "activated" to 1,
        "gender" to (body.str("gender") ?: ""),
        "birthday" to body.str("birthday"),
        "country" to body.str("country"),
        // UserMapper.toUser asserts timezone, cover_photo, language, username_url and email: the server always sends them.
        "timezone" to (body.str("timezone") ?: "UTC"),
        "city" to body.str("city"),
        "length" to 0.0,
        "length_unit" to (body.str("length_unit") ?: "cm"),
        "weight_unit" to (body.str("weight_unit") ?: "kg"),
        "user_avatar" to null,
        "cover_photo" to "",
        "selected_bodymetrics" to ArrayList<Any?>(),
        "pro" to 0,
        "content_language" to lang,
        "weight" to 0.0,
        "originates_from_virtuagym" to true,
        "timestamp_edit" to now(),
        "locale" to body.str("locale"),
        "origin" to body.str("origin"),
    )
    val account = Account(id, email, password, user)
    accounts[id] = account
    signupClubs.forEach { join(it, id) }
    return account
}

fun Routes.authRoutes() {
    // services/v2: LoginRequestBody -> LoginResult
    post("auth/login") { c ->
        val account = c.auth.login(c.json.str("username").orEmpty(), c.json.str("password").orEmpty())
        Reply(200, obj("accessToken" to c.auth.issue(account), "refreshToken" to c.auth.issue(account, "refresh")))
    }
    // The v2 refresh carries no credentials of its own: only a refresh token that this run issued renews.
    post("auth/refresh") { c ->
        val token = c.header("Authorization")?.removePrefix("Bearer ")?.trim()
        val userId = token?.let { c.auth.verify(it, "refresh") } ?: throw ApiError(401, "No valid refresh token")
        val account = c.store.accounts.getValue(userId)
        Reply(200, obj("accessToken" to c.auth.issue(account), "refreshToken" to c.auth.issue(account, "refresh")))
    }
    // iam: the OpenID Connect token endpoint, password grant (KeyCloakTokenResponse) and refresh grant (RefreshResponse).
    post("auth/realms/{realm}/protocol/openid-connect/token") { c ->
        val form = c.form
        val account = when (form["grant_type"]) {
            "password" -> try {
                c.auth.login(form["username"].orEmpty(), form["password"].orEmpty())
            } catch (e: ApiError) {
                return@post Reply(401, obj("error" to "invalid_grant", "error_description" to "Invalid user credentials"))
            }
            "refresh_token" -> c.auth.verify(form["refresh_token"].orEmpty(), "refresh")?.let { c.store.accounts[it] }
                ?: return@post Reply(400, obj("error" to "invalid_grant", "error_description" to "Token is not active"))
            else -> return@post Reply(400, obj("error" to "unsupported_grant_type", "error_description" to "Unsupported grant type"))
        }
        Reply(200, obj(
            "access_token" to c.auth.issue(account),
            "expires_in" to c.auth.tokenLifetime,
            "refresh_token" to c.auth.issue(account, "refresh"),
            "refresh_expires_in" to 30 * 24 * 3600,
            "token_type" to "Bearer",
            "session_state" to account.id.toString(),
            "scope" to (form["scope"] ?: ""),
        ))
    }
}

fun Routes.userRoutes() {
    // Sign-up (UserApiRequestPut, AccessRequestApiClient.userApiRequestPut): the new account's login in the body.
    put("v0/user") { c ->
        val account = c.store.register(c.json)
        v0(c.store.userJson(account), message = "User created")
    }
    // Sign-in and the user sync: the user the credentials belong to, or the one a club's staff acts as (admin settings' "log in as").
    get("v0/user/current") { c ->
        val subject = c.subjectUserId()
        if (!c.mayActFor(subject)) throw ApiError(403, "No permission for user $subject")
        v0(c.store.userJson(c.store.accounts.getValue(subject)))
    }
    // The profile edit (UserCurrentJsonRequestBody); a stale timestamp_edit doesn't overwrite a newer user.
    put("v0/user/current") { c ->
        val account = c.account
        val body = c.json
        val sent = body.long("timestamp_edit") ?: c.store.now()
        if (sent >= (account.user.long("timestamp_edit") ?: 0L)) {
            for (key in listOf("length_unit", "weight_unit", "gender", "birthday", "user_avatar", "cover_photo", "firstname",
                "lastname", "username", "language", "content_language", "selected_bodymetrics", "length", "weight", "country", "city", "timezone")) {
                if (body.containsKey(key)) account.user[key] = body[key]
            }
            body.str("email")?.let { changeEmail(c.store, account, it) }
            account.user["timestamp_edit"] = sent
        }
        v0(null)
    }
    put("v0/user/current/email") { c ->
        val account = c.account
        changeEmail(c.store, account, c.json.str("email") ?: throw ApiError(406, "Invalid e-mail address"))
        account.user["timestamp_edit"] = c.store.now()
        v0(null)
    }
    get("v0/user/current/used_free_trial") { c -> v0(obj("pro" to (c.account.user["used_free_trial"] == true))) }
    post("v0/user/current/verify") { c ->
        val account = c.account
        account.user["verification_code"] = (100000..999999).random()
        Reply(200, obj("statuscode" to 200, "statusmessage" to "Verification e-mail sent to ${account.email}"))
    }
    // Deleting the account: GET gives the code and the clubs, PUT with that code deletes it.
    get("v0/user/current/delete") { c ->
        val account = c.account
        val code = (account.user.long("verification_code") ?: (100000..999999).random().toLong()).also { account.user["verification_code"] = it }
        v0(obj("clubs" to c.store.membersOf(account.id).map { obj("club_id" to it.clubId, "club_name" to c.store.clubs[it.clubId]?.get("name")) },
            "verification_code" to code))
    }
    put("v0/user/current/delete") { c ->
        val account = c.account
        if (c.json.long("verification_code") != account.user.long("verification_code")) throw ApiError(406, "Invalid verification code")
        c.store.accounts.remove(account.id)
        c.store.members.removeAll { it.userId == account.id }
        v0(null, message = "Account deleted")
    }
    // Settings of the user: sent as UserSettingsRequestBody (1/0), read as UserSettingsJsonModel (booleans, avatar_type a number).
    get("v1/user/current/settings") { c ->
        val row = c.store.row("user_settings", settingsKey(c))
        val after = c.qLong("updated_after") ?: 0L
        val result = obj()
        if (row != null && row.changed >= after) {
            for ((k, v) in row.data) result[k] = if (k == "avatar_type" || v == null) v else (v == true || (v is Number && v.toLong() != 0L))
        }
        Reply(200, obj("status" to obj("next_page" to null, "results_remaining" to 0), "result" to result))
    }
    put("v1/user/current/settings") { c ->
        val key = settingsKey(c)
        val settings = c.store.row("user_settings", key)?.data ?: obj()
        c.json.forEach { (k, v) -> if (v != null) settings[k] = v }
        c.store.put("user_settings", key, settings, c.userId, c.qLong("club_id"))
        noContent()
    }
    // Privacy: UserPrivacyRequestBody in, UserPrivacySettings ("user_privacy_settings") out.
    get("user/current/privacy") { c ->
        v0(obj("user_privacy_settings" to (c.store.row("privacy", c.userId)?.data ?: newAccountPrivacy())))
    }
    put("user/current/privacy") { c ->
        val settings = c.store.row("privacy", c.userId)?.data ?: newAccountPrivacy()
        settings.putAll(c.json.objAt("user_privacy_settings") ?: obj())
        c.store.put("privacy", c.userId, settings, c.userId)
        v0(null)
    }
    // Support access of a club to the account: grant_access in, access_until (seconds, 0 = none) out.
    get("user/current/support_access") { c ->
        v0(obj("access_until" to (c.store.row("support_access", "${c.userId}:${c.qLong("club_id")}")?.data?.long("access_until") ?: 0L)))
    }
    put("user/current/support_access") { c ->
        val until = if (c.json.flag("grant_access") == true) c.store.now() + SUPPORT_ACCESS_SECONDS else 0L
        c.store.put("support_access", "${c.userId}:${c.qLong("club_id")}", obj("access_until" to until), c.userId, c.qLong("club_id"))
        v0(obj("access_until" to until))
    }
    // OAuth connections of other apps: none can be made against the stand-in, so the list is what was stored.
    get("v0/user/current/oauth_connections") { c ->
        v0(c.store.rows("oauth_connection").filter { it.owner == c.userId && !it.deleted }.map { it.data })
    }
    delete("v0/user/current/oauth_connections/{app}") { c ->
        c.store.rows("oauth_connection").filter { it.owner == c.userId && it.data.str("app") == c.p("app") }.forEach { it.deleted = true }
        v0(null)
    }
}

/** The privacy settings an account holds until the user changes them (UserPrivacySettingsValueOption's technical values). */
private fun newAccountPrivacy(): J = obj("visible_name" to "full_name", "can_send_messages_and_buddy_invites" to "everyone_of_my_club",
    "view_profile" to "everyone_of_my_club", "view_progress_pictures" to "everyone_of_my_club", "view_nutrition" to "everyone_of_my_club",
    "view_progress_and_challenges" to "everyone_of_my_club", "view_followers_and_following" to "everyone_of_my_club",
    "view_exercises" to "everyone_of_my_club", "visible_on_leaderboard" to "visible")

private fun settingsKey(c: Call) = "${c.userId}:${c.qLong("club_id") ?: 0}"

private fun changeEmail(store: Store, account: Account, email: String) {
    val trimmed = email.trim()
    if (trimmed.equals(account.email, ignoreCase = true)) return
    if (!EMAIL.matches(trimmed)) throw ApiError(406, "Invalid e-mail address")
    if (store.accountByEmail(trimmed) != null) throw ApiError(406, "This e-mail address is already in use")
    account.email = trimmed
    account.user["email"] = trimmed
}
