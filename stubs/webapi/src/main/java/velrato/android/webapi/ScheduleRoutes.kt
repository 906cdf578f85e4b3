/*
 * Part of the stand-in for the app's web API (for the tests and the start command; see
 * WebApiStandIn): a club's class schedule, both the older one (v0/club/{club}/event..., joined
 * through the older requesters' club/{club}/event/{event}/join|leave|waitinglist/...) with the
 * member's booked club events (v0/user/{owner}/clubevent), and the flexible schedule
 * (private/v3/clubs/{club}/schedule/...), from the app's ScheduleEventJsonModelRetroFit,
 * ScheduleFilterJsonModel, ClubEventJsonModel, ScheduleEventJoinRequestBody and the
 * FlexibleSchedule* models. The classes are club content: what was put into the store for a club
 * (Store.put("schedule_event", eventId, json, owner = 0, club) with event_start/event_end in
 * seconds, activity_id, max_attendees, name ...); bookings and waiting lists come from the app.
 */
package velrato.android.webapi

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

private fun Store.bookings(eventId: String, list: String = "booking"): List<Row> = rows(list).filter { !it.deleted && it.data.str("event_id") == eventId }

private fun Call.event(): Row = store.row("schedule_event", p("event_id"))?.takeIf { !it.deleted && it.club == pLong("club_id") } ?: throw ApiError(404, "Event not found")

private fun Call.memberIn(clubId: Long): Member = store.memberOf(clubId, userId) ?: throw ApiError(403, "Not a member of this club")

private fun Call.oldEventJson(row: Row): J {
    val d = row.data
    val attendees = store.bookings(row.key).size
    val max = d.long("max_attendees") ?: 0L
    val start = d.long("event_start") ?: 0L
    val full = max in 1..attendees
    return obj(
        "event_id" to row.key, "activity_id" to (d.long("activity_id") ?: 0L), "schedule_id" to (d.long("schedule_id") ?: 0L),
        "event_start" to start, "event_end" to (d.long("event_end") ?: 0L), "attendees" to attendees, "max_attendees" to max,
        "joined" to if (store.bookings(row.key).any { it.owner == userId }) 1 else 0,
        "joinable" to if (start > store.now()) 1 else 0, "deleted" to if (row.deleted) 1 else 0,
        "bookable_from_timestamp" to (d.long("bookable_from_timestamp") ?: 0L), "bookable_before_duration" to d.long("bookable_before_duration"),
        "class_location" to d.str("class_location"), "location" to d.str("location"), "description" to d.str("description"),
        "enough_credits" to true, "hide_participants_amount" to 0, "instructor_id" to (d.long("instructor_id") ?: 0L),
        "instructor_member_id" to (d.long("instructor_member_id") ?: 0L), "is_full" to full, "is_instructor_pic" to false,
        "service_cost" to 0, "service_name" to d.str("service_name"), "is_too_late" to (start <= store.now()),
        "can_join_waiting_list" to store.bookings(row.key, "waiting").any { it.owner == userId }, "hide_from_client_view" to false, "cancel_before_duration" to (d.long("cancel_before_duration") ?: 0L),
        "is_refundable" to true, "instructors" to (d.listAt("instructors") ?: emptyList<Any?>()), "external_link" to d["external_link"],
    )
}

/** Books the signed-in member on an event (both schedules): 406 when it is full or has started. */
private fun Call.book(event: Row, startKey: String, capacityKey: String): Row {
    memberIn(event.club ?: 0L)
    val key = "${event.key}:$userId"
    store.row("booking", key)?.takeIf { !it.deleted }?.let { return it }
    val max = event.data.long(capacityKey) ?: 0L
    if (max > 0 && store.bookings(event.key).size >= max) throw ApiError(406, "This class is full")
    if ((event.data.long(startKey) ?: 0L) <= store.now()) throw ApiError(406, "This class has already started")
    store.delete("waiting", key)
    return store.put("booking", key, obj("event_id" to event.key, "reason" to json.str("reason")), userId, event.club)
}

private fun flexStart(d: Map<String, Any?>) = d.long("datetime_start") ?: d.long("event_start") ?: 0L
private fun flexEnd(d: Map<String, Any?>) = d.long("datetime_end") ?: d.long("event_end") ?: 0L

private fun Call.flexEventJson(row: Row): J {
    val d = row.data
    return obj(
        "event_id" to row.key, "datetime_start" to flexStart(d) * 1000, "datetime_end" to flexEnd(d) * 1000,
        "staff" to d["staff"], "member_is_booked" to store.bookings(row.key).any { it.owner == userId },
        "member_is_on_waiting_list" to store.bookings(row.key, "waiting").any { it.owner == userId },
        "total_participants" to store.bookings(row.key).size, "meeting_link" to (d.str("meeting_link") ?: ""),
        "event_is_within_minimum_time_between_bookings" to false,
        "activity" to obj(
            "capacity" to (d.long("max_attendees") ?: d.long("capacity") ?: 0L), "description" to (d.str("description") ?: ""),
            "category" to (d.objAt("category") ?: obj("category_guid" to (d.str("category_type") ?: "class"), "name" to (d.str("category_name") ?: ""))),
            "visibility" to 0, "settings" to (d.objAt("settings") ?: obj()), "costs" to emptyList<Any?>(),
            "trans" to obj("description" to (d.str("description") ?: ""), "name" to d.str("name")),
            "activity_id" to (d.long("activity_id") ?: 0L), "waiting_list_capacity" to (d.long("waiting_list_capacity") ?: 0L),
        ),
        "waiting_list" to store.bookings(row.key, "waiting").map { w ->
            obj("member_id" to (store.memberOf(row.club ?: 0L, w.owner)?.memberId ?: 0L), "name" to store.displayName(w.owner), "photo" to "", "photo_id" to "")
        },
    )
}

private fun Call.flexBooking(event: Row, booked: Boolean, reason: Int): J {
    val zone = ZoneId.systemDefault()
    val start = Instant.ofEpochSecond(flexStart(event.data)).atZone(zone)
    val end = Instant.ofEpochSecond(flexEnd(event.data)).atZone(zone)
    return obj("day" to start.toLocalDate().toString(), "time_end" to end.toLocalTime().toString(), "time_start" to start.toLocalTime().toString(),
        "booked" to booked, "reason" to reason, "staff_guid" to event.data.objAt("staff")?.str("staff_guid"))
}

fun Routes.scheduleRoutes() {
    // The older schedule: the app writes each day as yyyy/MM/dd (ScheduleRetrieveInteractor), three path segments.
    get("v0/club/{club_id}/event/{start_y}/{start_m}/{start_d}/to/{end_y}/{end_m}/{end_d}") { c ->
        val clubId = c.pLong("club_id")
        c.memberIn(clubId)
        val zone = ZoneId.systemDefault()
        fun day(at: String) = runCatching { LocalDate.of(c.p("${at}_y").toInt(), c.p("${at}_m").toInt(), c.p("${at}_d").toInt()) }.getOrElse { throw ApiError(400, "Dates must be yyyy/MM/dd") }
        val from = day("start").atStartOfDay(zone).toEpochSecond()
        val to = day("end").plusDays(1).atStartOfDay(zone).toEpochSecond()
        v0(c.store.rows("schedule_event").filter { !it.deleted && it.club == clubId && (it.data.long("event_start") ?: 0L) in from until to }
            .sortedBy { it.data.long("event_start") ?: 0L }.map { c.oldEventJson(it) })
    }
    get("v0/club/{club_id}/event/{event_id}/details") { c ->
        Reply(200, obj("statuscode" to 200, "statusmessage" to "Everything OK", "result" to c.oldEventJson(c.event())))
    }
    // The filter options: the locations, instructors, activities and schedules that the club's events name.
    get("v0/club/{club_id}/eventfilters") { c ->
        val events = c.store.rows("schedule_event").filter { !it.deleted && it.club == c.pLong("club_id") }.map { it.data }
        v0(obj(
            "locations" to events.mapNotNull { it.str("location") }.distinct().map { obj("id" to it, "name" to it) },
            "instructors" to events.flatMap { it.objects("instructors") }.distinctBy { it.long("member_id") }.map { obj("member_id" to (it.long("member_id") ?: 0L), "name" to (it.str("name") ?: ""), "picture" to (it.str("picture") ?: "")) },
            "activities" to events.mapNotNull { it.long("activity_id") }.distinct().map { obj("activity_id" to it) },
            "schedules" to events.mapNotNull { it.long("schedule_id") }.distinct().mapIndexed { i, id -> obj("schedule_id" to id, "name" to "Schedule $id", "deleted" to 0, "club_id" to c.pLong("club_id"), "order" to i) },
        ))
    }
    // Joining and leaving are accepted (202), as the event's detail checks (ScheduleEventDetailPresenter.syncEventParticipation).
    put("v0/club/{club_id}/event/{event_id}/join") { c -> c.book(c.event(), "event_start", "max_attendees"); v0(null, status = 202, message = "Joined") }
    put("v0/club/{club_id}/event/{event_id}/leave") { c ->
        val event = c.event()
        c.store.delete("booking", "${event.key}:${c.userId}") ?: throw ApiError(406, "You are not booked on this class")
        v0(null, status = 202, message = "Left")
    }
    put("v0/club/{club_id}/event/{event_id}/waitinglist/join") { c ->
        val event = c.event()
        c.memberIn(event.club ?: 0L)
        c.store.put("waiting", "${event.key}:${c.userId}", obj("event_id" to event.key), c.userId, event.club)
        v0(null, message = "Added to the waiting list")
    }
    put("v0/club/{club_id}/event/{event_id}/waitinglist/leave") { c ->
        val event = c.event()
        c.store.delete("waiting", "${event.key}:${c.userId}") ?: throw ApiError(406, "You are not on the waiting list")
        v0(null, message = "Removed from the waiting list")
    }
    // The member's booked club events (both schedules), changed since sync_from; timestamp_edit in milliseconds, as ClubEventMapper reads it.
    get("v0/user/{owner_id}/clubevent") { c ->
        val owner = c.pLong("owner_id")
        if (!c.mayActFor(owner)) throw ApiError(403, "No permission for user $owner")
        val from = (c.qLong("sync_from") ?: 0L).let { if (it > 100_000_000_000L) it / 1000 else it }
        val rows = c.store.rows("booking").filter { it.owner == owner && (if (from <= 0) !it.deleted else it.changed >= from) }
        v0(rows.take(c.qInt("max_results") ?: 500).mapNotNull { b ->
            val event = c.store.row("schedule_event", b.data.str("event_id")) ?: return@mapNotNull null
            obj("event_id" to event.key, "club_id" to (event.club ?: 0L), "user_id" to owner, "activity_id" to (event.data.long("activity_id") ?: 0L),
                "start" to flexStart(event.data), "end" to flexEnd(event.data), "deleted" to if (b.deleted || event.deleted) 1 else 0, "timestamp_edit" to b.changed * 1000)
        })
    }

    // The flexible schedule.
    post("private/v3/clubs/{club_id}/schedule/events/search") { c ->
        val clubId = c.pLong("club_id")
        c.memberIn(clubId)
        val zone = ZoneId.systemDefault()
        val from = runCatching { LocalDate.parse(c.json.str("date_start")!!.take(10)).atStartOfDay(zone).toEpochSecond() }.getOrDefault(0L)
        val to = runCatching { LocalDate.parse(c.json.str("date_end")!!.take(10)).plusDays(1).atStartOfDay(zone).toEpochSecond() }.getOrDefault(Long.MAX_VALUE)
        val type = c.json.str("event_type")
        val events = c.store.rows("schedule_event").filter { !it.deleted && it.club == clubId && flexStart(it.data) in from until to &&
            (type.isNullOrEmpty() || type == "all" || it.data.str("category_type") == null || it.data.str("category_type") == type) }
        Reply(200, obj("status" to "success", "status_code" to 200, "data" to events.sortedBy { flexStart(it.data) }.map { c.flexEventJson(it) }))
    }
    get("private/v3/clubs/{club_id}/schedule/event_filters") { c ->
        val events = c.store.rows("schedule_event").filter { !it.deleted && it.club == c.pLong("club_id") }.map { it.data }
        Reply(200, obj("data" to obj(
            "activities" to events.filter { it.long("activity_id") != null }.distinctBy { it.long("activity_id") }
                .map { obj("activity_id" to it.long("activity_id"), "name" to (it.str("name") ?: ""), "category_guid" to (it.str("category_type") ?: "class"), "color" to (it.str("color") ?: "#888888")) },
            "categories" to events.mapNotNull { it.str("category_type") }.distinct().map { obj("category_guid" to it, "name" to it) },
            "staff_members" to emptyList<Any?>(),
        )))
    }
    get("private/v3/clubs/{club_id}/schedule/events/{event_id}") { c ->
        Reply(200, obj("status" to "success", "status_code" to 200, "data" to c.flexEventJson(c.event())))
    }
    get("private/v3/clubs/{club_id}/schedule/members/{member_id}/events") { c ->
        val member = c.store.member(c.pLong("club_id"), c.pLong("member_id")) ?: throw ApiError(404, "Member not found")
        if (!c.mayActFor(member.userId)) throw ApiError(403, "No permission")
        val rows = c.since(c.store.rows("booking").filter { it.owner == member.userId && it.club == member.clubId })
        val items = rows.mapNotNull { b ->
            val e = c.store.row("schedule_event", b.data.str("event_id")) ?: return@mapNotNull null
            obj("event_id" to e.key, "datetime_start" to flexStart(e.data) * 1000, "datetime_end" to flexEnd(e.data) * 1000,
                "status" to if (b.deleted) "cancelled" else "Booked", "staff" to e.data["staff"], "updated_timestamp" to b.changed * 1000,
                "activity" to obj("id" to (e.data.long("activity_id") ?: 0L), "activity_id" to (e.data.long("activity_id") ?: 0L), "name" to e.data.str("name"),
                    "description" to e.data.str("description"), "photo" to e.data.str("photo"), "settings" to (e.data.objAt("settings") ?: obj()),
                    "category_type" to e.data.str("category_type")))
        }
        val page = c.page(items, sizeParam = "batch_size")
        Reply(200, obj("data" to page, "meta" to obj("total_results" to items.size, "page" to (c.qInt("page") ?: 1))))
    }
    put("private/v3/clubs/{club_id}/schedule/events/{event_id}/participants") { c ->
        val event = c.event()
        // A refused booking is a success whose booking carries the refusal's reason, as the detail reads it
        // (ScheduleEventDetailPresenterBookEventClosure1x1): 103 a full class, 101 one that has started.
        val reason = try { c.book(event, "datetime_start", "max_attendees"); 0 } catch (e: ApiError) {
            if (e.status != 406) throw e
            if (e.message == "This class is full") 103 else 101
        }
        Reply(200, obj("status" to "success", "status_code" to 200,
            "bookings" to listOf(c.flexBooking(event, reason == 0, reason).apply { put("event", c.flexEventJson(event)) }), "total_bookings" to if (reason == 0) 1 else 0))
    }
    delete("private/v3/clubs/{club_id}/schedule/events/{event_id}/participant/{member_id}") { c ->
        val event = c.event()
        val member = c.store.member(event.club ?: 0L, c.pLong("member_id")) ?: throw ApiError(404, "Member not found")
        if (!c.mayActFor(member.userId)) throw ApiError(403, "No permission")
        c.store.delete("booking", "${event.key}:${member.userId}") ?: throw ApiError(404, "Not booked")
        // Accepted (202), as the event's detail checks a cancel (ScheduleEventDetailPresenter.cancelEvent).
        Reply(202, obj("status" to "success", "status_code" to 202))
    }
    post("private/v3/clubs/{club_id}/schedule/events/{event_id}/waiting-list") { c ->
        val event = c.event()
        c.memberIn(event.club ?: 0L)
        c.store.put("waiting", "${event.key}:${c.userId}", obj("event_id" to event.key), c.userId, event.club)
        Reply(200, obj("status" to "success", "status_code" to 200, "bookings" to listOf(c.flexBooking(event, false, 0))))
    }
    delete("private/v3/clubs/{club_id}/schedule/events/{event_id}/waiting-list/members/{member_id}") { c ->
        val event = c.event()
        val member = c.store.member(event.club ?: 0L, c.pLong("member_id")) ?: throw ApiError(404, "Member not found")
        c.store.delete("waiting", "${event.key}:${member.userId}") ?: throw ApiError(404, "Not on the waiting list")
        Reply(200, obj("status" to "success", "status_code" to 200))
    }
}
