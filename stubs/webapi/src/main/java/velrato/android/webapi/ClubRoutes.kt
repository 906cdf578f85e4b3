/*
 * Part of the stand-in for the app's web API (for the tests and the start command; see
 * WebApiStandIn): the user's clubs (ClubV0JsonModel, ClubV1JsonModel), their app settings,
 * banners, goals, services and the user's visits, from the app's club models. Clubs are set up by
 * whoever starts the stand-in (Store.addClub); banners, goals and app settings are what was put
 * into the store for a club (Store.put("banner"/"club_goal"/"club_app_settings", ...)).
 */
package velrato.android.webapi

/** A club in the v1 shape (ClubV1JsonModel: club_id instead of id). */
fun clubV1(club: J): J = club.copyJ().apply { put("club_id", remove("id")) }

fun Routes.clubRoutes() {
    // The signed-in user's clubs (the club sync).
    get("v0/club") { c ->
        // A branded app asks for its own club by id (ClubRequesterRepository.getCmaClub), before its user is a member.
        c.qLong("branded_app_club_id")?.let { id -> return@get v0(listOfNotNull(c.store.clubs[id]?.copyJ())) }
        val from = c.qLong("sync_from") ?: 0L
        val clubs = c.store.membersOf(c.userId).mapNotNull { c.store.clubs[it.clubId] }
        v0(clubs.filter { (it.long("timestamp_edit") ?: 0L) >= from || from == 0L }.map { it.copyJ() })
    }
    get("v0/club/{club_id}") { c -> v0(c.store.clubs[c.pLong("club_id")]?.copyJ() ?: throw ApiError(404, "Club not found")) }
    // Joining another club (AddClubBodyClass).
    put("v0/user/current/clubs") { c ->
        val clubId = c.json.long("club_id") ?: throw ApiError(400, "club_id missing")
        if (!c.store.clubs.containsKey(clubId)) throw ApiError(404, "Club not found")
        c.store.join(clubId, c.userId)
        v0(null)
    }
    // Clubs in a map area (ClubV1ApiResponse): the clubs whose gps_location lies in the box, with the services asked for.
    get("v1/club/search") { c ->
        val ne = (c.q("ne_lat")?.toDoubleOrNull() ?: 90.0) to (c.q("ne_lng")?.toDoubleOrNull() ?: 180.0)
        val sw = (c.q("sw_lat")?.toDoubleOrNull() ?: -90.0) to (c.q("sw_lng")?.toDoubleOrNull() ?: -180.0)
        val services = c.qList("services[]").filter { it.isNotEmpty() }
        val found = c.store.clubs.values.filter { club ->
            val loc = club.objAt("gps_location")
            val lat = loc?.double("lat")
            val lng = loc?.double("lng")
            lat != null && lng != null && lat in sw.first..ne.first && lng in sw.second..ne.second &&
                services.all { s -> club.objects("services").any { it.str("service_id") == s } }
        }
        v0(found.map { clubV1(it) })
    }
    get("v1/club/services") { c ->
        val club = c.store.clubs[c.qLong("club_id")] ?: throw ApiError(404, "Club not found")
        v0(club.objects("services"))
    }
    // The custom home screens of the user's clubs (ClubAppSettingsJsonModel).
    get("v1/club/mine/mobile_app/settings") { c ->
        val clubIds = c.store.membersOf(c.userId).map { it.clubId }.toSet()
        v0(c.store.rows("club_app_settings").filter { it.club in clubIds && !it.deleted }.map { it.data.copyJ().apply { put("club_id", it.club) } })
    }
    // Banners of the user's clubs ("mine") or of one club (BannerJsonModel).
    get("v0/content_banners") { c ->
        val clubIds = if (c.q("club_id").isNullOrEmpty() || c.q("club_id") == "mine") c.store.membersOf(c.userId).map { it.clubId }.toSet()
        else setOfNotNull(c.qLong("club_id"))
        v0(c.since(c.store.rows("banner").filter { it.club in clubIds }).map { row ->
            row.data.copyJ().apply { put("id", row.key.toLongOrNull() ?: 0L); put("club_id", row.club); put("deleted", if (row.deleted) 1 else 0); put("timestamp_edit", row.changed) }
        })
    }
    // Goals a club offers (ClubGoalJsonModel).
    get("v1/club/{clubId}/goals") { c ->
        val clubId = c.pLong("clubId")
        v0(c.store.rows("club_goal").filter { it.club == clubId && !it.deleted }.map { it.data.copyJ().apply { putIfAbsent("id", it.key.toLongOrNull() ?: 0L) } })
    }
    // The member's visits of a club (ClubMemberVisitsJsonModel, a v1 list): the check-ins stored for it,
    // newest first, a page of those up to sync_from (the app pages back in time with it). Both are milliseconds, as the app
    // sends sync_from (VisitDetailActivity) and reads the check-in and check-out times (ClubMemberVisitsItemMapper).
    get("v1/club/{club_id}/visits") { c ->
        val clubId = c.pLong("club_id")
        val memberId = c.qLong("member_id") ?: c.store.memberOf(clubId, c.userId)?.memberId
        val before = c.q("sync_from")?.trim()?.toLongOrNull() ?: Long.MAX_VALUE
        val visits = c.store.rows("visit").filter { it.club == clubId && it.data.long("member_id") == memberId && !it.deleted && (it.data.long("check_in_timestamp") ?: 0L) <= before }
            .map { it.data.copyJ() }.sortedByDescending { it.long("check_in_timestamp") ?: 0L }
        val max = c.q("max_results")?.toIntOrNull() ?: visits.size
        val page = visits.take(max)
        val next = if (visits.size > page.size) "v1/club/$clubId/visits?sync_from=" + ((page.last().long("check_in_timestamp") ?: 1L) - 1) else null
        v1(page, nextPage = next, remaining = visits.size - page.size)
    }
}
