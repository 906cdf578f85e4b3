/*
 * Part of the stand-in for the app's web API (for the tests and the start command; see
 * WebApiStandIn): what the stand-in holds in memory. Accounts, users and club memberships come
 * from sign-ups and from what the app sends; clubs are set up by whoever starts the stand-in
 * (the app can't create them); every other record is one that the app sent.
 */
package velrato.android.webapi

import java.util.concurrent.atomic.AtomicLong

/** An account registered through the stand-in: its login and the user record the app reads. */
class Account(val id: Long, var email: String, var password: String, val user: J) {
    /** Bumped on each refused password; a right one resets it. */
    var failedLogins = 0
}

/** A user's membership of a club; [role] is "member", "coach", "admin" or "employee". */
class Member(val memberId: Long, val clubId: Long, val userId: Long, var role: String, val data: J = linkedMapOf())

/**
 * One stored record of a kind (an activity, a body metric, a habit ...): [data] as the app sent it
 * (with the ids the stand-in gave it), [owner] the user it belongs to, [changed] the server time
 * (seconds) of its last change, which `sync_from` queries compare against.
 */
class Row(val key: String, var data: J, val owner: Long, val club: Long?, var changed: Long) {
    var deleted = false
}

class Store {
    private val ids = AtomicLong(1000)
    /** Server time in seconds. */
    fun now(): Long = System.currentTimeMillis() / 1000
    fun nextId(): Long = ids.incrementAndGet()

    val accounts = LinkedHashMap<Long, Account>()
    val clubs = LinkedHashMap<Long, J>()
    val members = ArrayList<Member>()
    private val tables = HashMap<String, LinkedHashMap<String, Row>>()

    /** The platform's system settings (SystemSettingsJsonModel: enable_ai_workout_creator, max_images_in_post ...); none set by default. */
    val systemSettings: J = linkedMapOf()

    /** The video-on-demand service's token of this run. */
    val vodToken: String = java.util.UUID.randomUUID().toString()

    /** Uploaded images by file name. */
    val uploads = HashMap<String, ByteArray>()

    /** Picture names whose thumbnails the stand-in serves (a plain placeholder picture): the workout editor's stock pictures. */
    val pictures = linkedSetOf("workout_1.jpg", "workout_2.jpg", "workout_3.jpg")

    /** Clubs that a new account joins as a member when it signs up (the club of this app build). */
    val signupClubs = LinkedHashSet<Long>()

    fun table(kind: String): LinkedHashMap<String, Row> = tables.getOrPut(kind) { LinkedHashMap() }

    fun rows(kind: String): List<Row> = table(kind).values.toList()

    fun row(kind: String, key: Any?): Row? = key?.let { table(kind)[it.toString()] }

    fun put(kind: String, key: Any, data: J, owner: Long, club: Long? = null): Row {
        val existing = table(kind)[key.toString()]
        return if (existing != null) {
            existing.data = data
            existing.changed = now()
            existing.deleted = false
            existing
        } else {
            Row(key.toString(), data, owner, club, now()).also { table(kind)[key.toString()] = it }
        }
    }

    fun delete(kind: String, key: Any?): Row? = row(kind, key)?.also { it.deleted = true; it.changed = now() }

    fun accountByEmail(email: String): Account? = accounts.values.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    fun membersOf(userId: Long): List<Member> = members.filter { it.userId == userId }

    fun member(clubId: Long, memberId: Long): Member? = members.firstOrNull { it.clubId == clubId && it.memberId == memberId }

    fun memberOf(clubId: Long, userId: Long): Member? = members.firstOrNull { it.clubId == clubId && it.userId == userId }

    /**
     * Sets up a club (the app can't create one). [features] are the club's feature switches as
     * the club model names them (enable_habits ...); [signup] makes new accounts join it; [color]
     * is its branding colour (hex, see [brandClub]).
     */
    @JvmOverloads
    fun addClub(name: String, features: Map<String, Boolean> = APP_CLUB_FEATURES, signup: Boolean = true, id: Long = nextId(), color: String = DEFAULT_CLUB_COLOR): J {
        val club = obj(
            "id" to id,
            "url_id" to name.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-'),
            "name" to name,
            "domain" to "",
            "android_application_id" to "",
            "ios_app_id" to "",
            "timestamp_edit" to now(),
            "superclub_id" to null,
            "opening_periods" to ArrayList<Any?>(),
            "country_code" to "",
            "street_name" to "",
            "formatted_address" to "",
            "gps_location" to obj("lat" to "", "lng" to ""),
            "portal_group_id" to 0,
            "lang" to "en",
            "services" to ArrayList<Any?>(),
            "enabled_devices" to ArrayList<Any?>(),
            "coach_app_membership" to obj("type" to "", "max_clients" to 0),
            "is_nonfitness" to false,
            "is_freemium_coaching" to false,
            "features" to LinkedHashMap<String, Any?>(features),
            "subscribed_content" to ArrayList<Any?>(),
        )
        clubs[id] = club
        brandClub(id, color)
        if (signup) signupClubs += id
        return club
    }

    /**
     * Gives club [clubId] one plain branding colour ([color], hex as "1565C0"), under the keys the
     * club model reads (ClubV0JsonModel: color, gradient_light, gradient_dark, accent_color), and
     * marks the club changed, so the next club sync takes it.
     */
    fun brandClub(clubId: Long, color: String) {
        val club = clubs[clubId] ?: throw IllegalArgumentException("no club $clubId")
        for (key in listOf("color", "gradient_light", "gradient_dark", "accent_color")) club[key] = color
        club["timestamp_edit"] = now()
    }

    /** Makes [userId] a member of [clubId] with [role]; returns the membership. */
    fun join(clubId: Long, userId: Long, role: String = "member"): Member {
        memberOf(clubId, userId)?.let { return it }
        val member = Member(nextId(), clubId, userId, role)
        members += member
        accounts[userId]?.user?.put("timestamp_edit", now())
        return member
    }

    companion object {
        /** The branding colour of a club set up without one (a plain blue). */
        const val DEFAULT_CLUB_COLOR = "1565C0"

        /** The features a club set up for the app has on: the ones the member screens show. */
        @JvmField
        val APP_CLUB_FEATURES: Map<String, Boolean> = listOf(
            "enable_activity_calendar", "enable_challenges", "enable_club_plans", "enable_community",
            "enable_habits", "enable_nutrition", "enable_plan_creation", "enable_platform_plans",
            "enable_progress_tracker", "enable_schedule", "enable_training", "enable_checkin",
            "enable_fitpoints_frontend",
        ).associateWith { true }
    }
}
