/*
 * Part of the stand-in for the app's web API (for the tests and the start command; see
 * WebApiStandIn): the community. Messages (on a user's wall or in a group), the social updates
 * they make, comments, likes, follows, user profiles and compact user lists, groups, polls and
 * challenges, from the app's MessagePutRequestBody, MessageJsonModel, SocialUpdateJsonModel,
 * CommentRequestBody, CommentJsonModel, LikeRequestBody, FollowRequestBody, UserProfileJsonModel,
 * UserCompactJsonModel, GroupJsonModel, GroupJoinRequestBody, PollPutRequestBody, MediaJsonModel,
 * ChallengeJsonModel and ChallengeJoinRequestBody. Groups, polls and challenges are club content:
 * what was put into the store for a club (Store.put("group"/"poll"/"challenge", id, json, owner = 0, club)).
 * A challenge's progress is computed from the member's activities in its time window.
 */
package velrato.android.webapi

fun Store.displayName(userId: Long): String {
    val u = accounts[userId]?.user ?: return ""
    return listOfNotNull(u.str("firstname"), u.str("lastname")).joinToString(" ").ifBlank { u.str("username") ?: "" }
}

private fun Store.avatar(userId: Long): String = accounts[userId]?.user?.str("user_avatar") ?: ""

private fun Store.isEmployee(userId: Long): Boolean = membersOf(userId).any { it.role != "member" }

private fun Store.likes(subject: String, id: Any): List<Row> = rows("like").filter { !it.deleted && it.data.str("subject") == subject && it.data.str("id") == id.toString() }

private fun Store.comments(subject: String, id: Any): List<Row> = rows("comment").filter { !it.deleted && it.data.str("subject") == subject && it.data.str("id") == id.toString() }

private fun Store.setLike(subject: String, id: Any, userId: Long, like: Boolean) {
    val key = "$subject:$id:$userId"
    if (like) put("like", key, obj("subject" to subject, "id" to id.toString()), userId) else delete("like", key)
}

private fun images(list: List<Any?>?): List<J> = list.orEmpty().mapNotNull { it?.toString() }.map { obj("image" to it, "width" to 0, "height" to 0) }

private fun Call.messageJson(row: Row): J = obj(
    "message_id" to (row.key.toLongOrNull() ?: 0L),
    "message" to (row.data.str("message") ?: ""),
    "user_id" to row.owner,
    "user_avatar" to store.avatar(row.owner),
    "user_displayname" to store.displayName(row.owner),
    "nr_comments" to store.comments("message", row.key).size,
    "nr_likes" to store.likes("message", row.key).size,
    "user_liked" to if (store.likes("message", row.key).any { it.owner == userId }) 1 else 0,
    "timestamp" to (row.data.long("timestamp") ?: 0L),
    "video_url" to "",
    "images" to images(row.data.listAt("images")),
    "image_width" to 0,
    "image_height" to 0,
    "posted_by_employee" to store.isEmployee(row.owner),
    "media" to store.rows("poll").filter { it.data.str("message_id") == row.key && !it.deleted }.map { pollJson(it) },
)

/** A social update: the one a wall message makes, with its latest comment. */
private fun Call.updateJson(row: Row): J {
    val comments = store.comments("message", row.key).sortedBy { it.data.long("timestamp") ?: 0L }
    val last = comments.lastOrNull()
    val firstImage = row.data.listAt("images")?.firstOrNull()?.toString() ?: ""
    return obj(
        "update_id" to (row.key.toLongOrNull() ?: 0L),
        "user_avatar" to store.avatar(row.owner),
        "user_id" to row.owner,
        "user_displayname" to store.displayName(row.owner),
        "nr_comments" to comments.size,
        "nr_likes" to store.likes("message", row.key).size,
        "user_liked" to if (store.likes("message", row.key).any { it.owner == userId }) 1 else 0,
        "timestamp" to (row.data.long("timestamp") ?: 0L),
        "message" to (row.data.str("message") ?: ""),
        "message_id" to (row.key.toLongOrNull() ?: 0L),
        "order" to 0,
        "comments_allowed" to true,
        "image" to firstImage,
        "detail_title" to "", "detail_subtitle" to "", "detail_text" to "", "detail_image" to "",
        "app_link" to "/fitness/message/${row.key}", "highlighted_msg_text" to "", "highlighted_msg_app_link" to "",
        "activity_previews" to emptyList<Any?>(),
        "comment" to (last?.data?.str("comment") ?: ""),
        "comment_user_id" to (last?.owner ?: 0L),
        "comment_user_avatar" to (last?.let { store.avatar(it.owner) } ?: ""),
        "comment_user_displayname" to (last?.let { store.displayName(it.owner) } ?: ""),
        "comment_timestamp" to (last?.data?.long("timestamp") ?: 0L),
        "image_width" to 0,
        "image_height" to 0,
        "posted_by_employee" to store.isEmployee(row.owner),
        "media" to emptyList<Any?>(),
    )
}

private fun Call.commentJson(row: Row): J = obj(
    "comment_id" to (row.key.toLongOrNull() ?: 0L),
    "comment" to (row.data.str("comment") ?: ""),
    "user_id" to row.owner,
    "user_avatar" to store.avatar(row.owner),
    "user_displayname" to store.displayName(row.owner),
    "nr_likes" to store.likes("comment", row.key).size,
    "user_liked" to if (store.likes("comment", row.key).any { it.owner == userId }) 1 else 0,
    "timestamp" to (row.data.long("timestamp") ?: 0L),
    "posted_by_employee" to store.isEmployee(row.owner),
    "images" to images(row.data.listAt("images")),
)

private fun Call.compact(userId: Long): J = obj("user_id" to userId, "is_online" to false, "user_displayname" to store.displayName(userId), "user_avatar" to store.avatar(userId))

private fun Call.compactPage(users: List<Long>): Reply = v0(page(users.distinct().filter { store.accounts.containsKey(it) }).map { compact(it) })

private fun pollJson(row: Row): J {
    val votes = row.data.objAt("votes") ?: obj()
    val counts = HashMap<String, Int>()
    votes.values.forEach { v -> (v as? List<*>)?.forEach { counts[it.toString()] = (counts[it.toString()] ?: 0) + 1 } }
    val total = counts.values.sum()
    return obj(
        "guid" to row.key, "type" to "poll",
        "timestamp_update" to row.changed, "timestamp_end" to (row.data.long("timestamp_end") ?: 0L),
        "selection_limit" to (row.data.long("selection_limit") ?: 1L), "total_votes" to total, "unique_users" to votes.size,
        "title" to row.data.str("title"), "timestamp_results_visible" to (row.data.long("timestamp_results_visible") ?: 0L),
        "results_visible" to (row.data.flag("results_visible") ?: true),
        "options" to row.data.objects("options").map { o ->
            val n = counts[o.str("guid")] ?: 0
            obj("guid" to o.str("guid"), "text" to o.str("text"), "votes" to n, "percentage" to if (total == 0) 0 else n * 100 / total)
        },
        "voted" to emptyList<Any?>(),
    )
}

private fun Call.postMessage(target: Map<String, Any?>): Reply {
    val body = json
    val text = body.str("message").orEmpty()
    val imgs = body.listAt("images").orEmpty()
    if (text.isBlank() && imgs.isEmpty()) throw ApiError(406, "The message is empty")
    val id = store.nextId()
    store.put("message", id, obj("message" to text, "images" to imgs, "timestamp" to store.now()).apply { putAll(target) }, userId, clubId())
    return Reply(200, obj("statuscode" to 200, "statusmessage" to "Everything OK", "message_id" to id, "result" to obj("message_id" to id)))
}

private fun Call.addComment(subject: String, id: String): Reply {
    if (store.row("message", id)?.takeIf { !it.deleted } == null) throw ApiError(404, "Not found")
    val text = json.str("comment").orEmpty()
    val imgs = json.listAt("images").orEmpty()
    if (text.isBlank() && imgs.isEmpty()) throw ApiError(406, "The comment is empty")
    val cid = store.nextId()
    store.put("comment", cid, obj("subject" to subject, "id" to id, "comment" to text, "images" to imgs, "timestamp" to store.now()), userId)
    return v0(obj("comment_id" to cid))
}

private fun Call.groupJson(row: Row): J {
    val members = store.rows("group_member").filter { !it.deleted && it.data.str("group_id") == row.key }
    return obj(
        "group_id" to (row.key.toLongOrNull() ?: 0L), "name" to (row.data.str("name") ?: ""), "descr" to (row.data.str("descr") ?: ""),
        "language" to (row.data.str("language") ?: ""), "joinable" to (row.data.flag("joinable") ?: true),
        "allowed_to_comment" to 1, "allowed_to_post" to members.any { it.owner == userId },
        "nr_members" to members.size, "pending_invitation" to false, "header_image" to (row.data.str("header_image") ?: ""),
        "avatar" to row.data.str("avatar"), "club_id" to row.club?.toString(), "joined" to members.any { it.owner == userId },
        "hide_memberlist" to (row.data.flag("hide_memberlist") ?: false),
        "pinned_message_ids" to (row.data.listAt("pinned_message_ids") ?: emptyList<Any?>()),
    )
}

/** Progress of [userId] in a challenge, from the user's done activities in its window. */
private fun Store.challengeProgress(challenge: Row, userId: Long): Double {
    val d = challenge.data
    val start = d.long("start_timestamp") ?: 0L
    val end = d.long("end_timestamp")?.takeIf { it > 0 } ?: Long.MAX_VALUE
    val acts = d.listAt("activity_ids").orEmpty().mapNotNull { (it as? Number)?.toLong() }.toSet()
    val activities = rows("activity").filter { r ->
        r.owner == userId && !r.deleted && r.data.flag("done") == true && r.data["template"] != true &&
            (r.data.long("timestamp") ?: r.changed) in start..end && (acts.isEmpty() || r.data.long("act_id") in acts)
    }
    return when (d.str("type")) {
        "steps" -> activities.sumOf { it.data.long("steps") ?: 0L }.toDouble()
        "kcal" -> activities.sumOf { it.data.long("kcal") ?: 0L }.toDouble()
        "weightlifting" -> activities.sumOf { a ->
            val reps = a.data.listAt("reps").orEmpty().map { (it as? Number)?.toDouble() ?: 0.0 }
            val weights = a.data.listAt("weights").orEmpty().map { (it as? Number)?.toDouble() ?: 0.0 }
            reps.indices.sumOf { reps[it] * (weights.getOrNull(it) ?: 0.0) }
        }
        "amount_of_checkins" -> rows("visit").count { v -> !v.deleted && membersOf(userId).any { it.memberId == v.data.long("member_id") } &&
            (v.data.long("check_in_timestamp") ?: 0L) / 1000 in start..end }.toDouble()
        else -> if (d.str("unit_type") == "distance") activities.sumOf { it.data.double("distance") ?: 0.0 }
        else activities.sumOf { it.data.long("duration") ?: 0L } / 60.0
    }
}

private fun Call.challengeJson(row: Row, forUser: Long): J {
    val d = row.data
    val participants = store.rows("challenge_member").filter { !it.deleted && it.data.str("challenge_id") == row.key }
    val joined = participants.any { it.owner == forUser }
    val progress = if (joined) store.challengeProgress(row, forUser) else 0.0
    val goal = d.double("goal_value") ?: 0.0
    return obj(
        "challenge_id" to (row.key.toLongOrNull() ?: 0L), "name" to (d.str("name") ?: ""), "goal_value" to goal,
        "descr" to (d.str("descr") ?: ""), "summary" to (d.str("summary") ?: ""), "unit" to (d.str("unit") ?: ""),
        "unit_type" to (d.str("unit_type") ?: ""), "reward_image" to (d.str("reward_image") ?: ""), "reward_name" to (d.str("reward_name") ?: ""),
        "thumb" to (d.str("thumb") ?: ""), "is_private" to (d.long("is_private") ?: 0L), "type" to (d.str("type") ?: ""),
        "start_timestamp" to (d.long("start_timestamp") ?: 0L), "is_combined_progress" to (d.flag("is_combined_progress") ?: false),
        "progress_value" to progress, "progress_perc" to if (goal > 0) minOf(100L, Math.round(progress * 100 / goal)) else 0L,
        "joined" to joined, "end_timestamp" to (d.long("end_timestamp") ?: 0L), "recurring_time" to (d.long("recurring_time") ?: 0L),
        "clubId" to (row.club ?: 0L), "number_of_participants" to participants.size, "is_personal" to (d.flag("is_personal") ?: false),
        "is_pro_only" to (d.long("is_pro_only") ?: 0L), "activity_ids" to (d.listAt("activity_ids") ?: emptyList<Any?>()),
    )
}

private fun Call.visibleChallenges(): List<Row> {
    val clubs = store.membersOf(userId).map { it.clubId }.toSet()
    return store.rows("challenge").filter { !it.deleted && (it.club == null || it.club in clubs) }
}

fun Routes.socialRoutes() {
    // Messages.
    get("v0/user/{user_id}/messages") { c ->
        val user = c.pLong("user_id")
        val following = c.store.rows("follow").filter { it.owner == user && !it.deleted }.mapNotNull { it.data.long("user_id") }.toSet()
        val rows = c.store.rows("message").filter { r -> !r.deleted && r.data["group_id"] == null &&
            (if (c.q("content") == "following") r.owner in following || r.owner == user else r.owner == user || r.data.long("user_id") == user) }
            .sortedByDescending { it.data.long("timestamp") ?: 0L }
        v0(c.page(rows).map { c.messageJson(it) })
    }
    get("v0/group/{group_id}/messages") { c ->
        val rows = c.store.rows("message").filter { !it.deleted && it.data.str("group_id") == c.p("group_id") }.sortedByDescending { it.data.long("timestamp") ?: 0L }
        v0(c.page(rows).map { c.messageJson(it) })
    }
    get("v0/message/{message_id}") { c -> v0(listOf(c.messageJson(c.store.row("message", c.p("message_id"))?.takeIf { !it.deleted } ?: throw ApiError(404, "Message not found")))) }
    get("v1/message/{message_id}") { c -> v0(listOf(obj("message" to (c.store.row("message", c.p("message_id"))?.takeIf { !it.deleted } ?: throw ApiError(404, "Message not found")).data.str("message")))) }
    put("v0/user/{user_id}/message") { c ->
        val target = c.pLong("user_id")
        if (!c.store.accounts.containsKey(target)) throw ApiError(404, "User not found")
        c.postMessage(mapOf("user_id" to target))
    }
    put("v0/group/{group_id}/message") { c ->
        val group = c.store.row("group", c.p("group_id"))?.takeIf { !it.deleted } ?: throw ApiError(404, "Group not found")
        if (c.store.rows("group_member").none { !it.deleted && it.owner == c.userId && it.data.str("group_id") == group.key }) throw ApiError(403, "Join the group to post")
        c.postMessage(mapOf("group_id" to group.key))
    }
    delete("v0/message/{message_id}") { c ->
        val row = c.store.row("message", c.p("message_id"))?.takeIf { !it.deleted } ?: throw ApiError(404, "Message not found")
        if (row.owner != c.userId && row.data.long("user_id") != c.userId) throw ApiError(403, "Not your message")
        c.store.delete("message", row.key)
        v0(null)
    }

    // Social updates: the wall messages of a user ("you") or of the users they follow ("following").
    get("v0/user/{user_id}/updates") { c ->
        val user = c.pLong("user_id")
        val following = c.store.rows("follow").filter { it.owner == user && !it.deleted }.mapNotNull { it.data.long("user_id") }.toSet() + user
        val rows = c.store.rows("message").filter { r -> !r.deleted && r.data["group_id"] == null &&
            (if (c.q("content") == "following") r.owner in following else r.owner == user) }.sortedByDescending { it.data.long("timestamp") ?: 0L }
        v0(c.page(rows).map { c.updateJson(it) })
    }
    get("v0/update/{id}") { c -> v0(listOf(c.updateJson(c.store.row("message", c.p("id"))?.takeIf { !it.deleted } ?: throw ApiError(404, "Update not found")))) }
    get("v0/challenge/{challenge_id}/updates") { c ->
        val members = c.store.rows("challenge_member").filter { !it.deleted && it.data.str("challenge_id") == c.p("challenge_id") }.map { it.owner }.toSet()
        val rows = c.store.rows("message").filter { !it.deleted && it.data["group_id"] == null && it.owner in members }.sortedByDescending { it.data.long("timestamp") ?: 0L }
        v0(c.page(rows).map { c.updateJson(it) })
    }
    get("v0/club/{club_id}/member/{member_id}/updates") { c ->
        val member = c.store.member(c.pLong("club_id"), c.pLong("member_id")) ?: throw ApiError(404, "Member not found")
        val rows = c.store.rows("message").filter { !it.deleted && it.data["group_id"] == null && it.owner == member.userId }.sortedByDescending { it.data.long("timestamp") ?: 0L }
        v0(c.page(rows).map { c.updateJson(it) })
    }

    // Comments and likes.
    get("v0/update/{id}/comments") { c -> v0(c.page(c.store.comments("message", c.p("id")).sortedBy { it.data.long("timestamp") ?: 0L }).map { c.commentJson(it) }) }
    get("v0/message/{id}/comments") { c -> v0(c.page(c.store.comments("message", c.p("id")).sortedBy { it.data.long("timestamp") ?: 0L }).map { c.commentJson(it) }) }
    put("v0/update/{id}/comment") { c -> c.addComment("message", c.p("id")) }
    put("v0/message/{id}/comment") { c -> c.addComment("message", c.p("id")) }
    put("v0/comment/{id}/like") { c ->
        if (c.store.row("comment", c.p("id"))?.takeIf { !it.deleted } == null) throw ApiError(404, "Comment not found")
        c.store.setLike("comment", c.p("id"), c.userId, c.json.flag("like") == true); v0(null)
    }
    for (path in listOf("v0/update/{id}/like", "v0/message/{id}/like")) {
        put(path) { c ->
            if (c.store.row("message", c.p("id"))?.takeIf { !it.deleted } == null) throw ApiError(404, "Not found")
            c.store.setLike("message", c.p("id"), c.userId, c.json.flag("like") == true); v0(null)
        }
    }
    get("message/{id}/likes") { c -> c.compactPage(c.store.likes("message", c.p("id")).map { it.owner }) }
    get("update/{id}/likes") { c -> c.compactPage(c.store.likes("message", c.p("id")).map { it.owner }) }

    // Users: profile, follow, like, lists.
    get("user/{user_id}") { c ->
        val id = c.pLong("user_id")
        val account = c.store.accounts[id] ?: throw ApiError(404, "User not found")
        val u = c.store.userJson(account)
        v0(obj("user_id" to id, "is_online" to false, "user_displayname" to c.store.displayName(id), "user_avatar" to (u.str("user_avatar") ?: ""),
            "cover_photo" to (u.str("cover_photo") ?: ""), "pro" to (u.long("pro") ?: 0L), "gender" to (u.str("gender") ?: ""),
            "nr_likes" to u["nr_likes"], "privacy_contact" to true, "country" to (u.str("country") ?: ""), "city" to (u.str("city") ?: ""),
            "total_kcal" to u["total_kcal"], "total_min" to u["total_min"], "total_km" to u.double("total_km")?.toLong(),
            "fitness_points" to u["fitness_points"], "user_liked" to (c.store.row("user_like", "${c.userId}:$id")?.deleted == false),
            "user_following" to (c.store.row("follow", "${c.userId}:$id")?.deleted == false),
            "nr_following" to u["nr_following"], "nr_followers" to u["nr_followers"]))
    }
    put("user/{user_id}/follow") { c ->
        val id = c.pLong("user_id")
        if (!c.store.accounts.containsKey(id) || id == c.userId) throw ApiError(406, "You can't follow this user")
        if (c.json.flag("follow") == true) c.store.put("follow", "${c.userId}:$id", obj("user_id" to id), c.userId) else c.store.delete("follow", "${c.userId}:$id")
        v0(null)
    }
    put("user/{user_id}/like") { c ->
        val id = c.pLong("user_id")
        if (!c.store.accounts.containsKey(id)) throw ApiError(404, "User not found")
        if (c.json.flag("like") == true) c.store.put("user_like", "${c.userId}:$id", obj("user_id" to id), c.userId) else c.store.delete("user_like", "${c.userId}:$id")
        v0(null)
    }
    get("user/{userId}/followers") { c -> c.compactPage(c.store.rows("follow").filter { !it.deleted && it.data.long("user_id") == c.pLong("userId") }.map { it.owner }) }
    get("user/{userId}/following") { c -> c.compactPage(c.store.rows("follow").filter { !it.deleted && it.owner == c.pLong("userId") }.mapNotNull { it.data.long("user_id") }) }
    get("user/{userId}/likes") { c -> c.compactPage(c.store.rows("user_like").filter { !it.deleted && it.data.long("user_id") == c.pLong("userId") }.map { it.owner }) }
    get("user/search") { c ->
        val q = c.q("query").orEmpty().trim().lowercase()
        c.compactPage(c.store.accounts.keys.filter { q.isNotEmpty() && c.store.displayName(it).lowercase().contains(q) })
    }

    // Groups (club content) and their members.
    get("group/joined") { c ->
        val joined = c.store.rows("group_member").filter { !it.deleted && it.owner == c.userId }.mapNotNull { it.data.str("group_id") }.toSet()
        v0(c.store.rows("group").filter { !it.deleted && it.key in joined }.map { c.groupJson(it) })
    }
    get("group/search") { c ->
        val q = c.q("query").orEmpty().trim().lowercase()
        val club = c.qLong("club_id")?.takeIf { it > 0 }
        val rows = c.store.rows("group").filter { !it.deleted && (club == null || it.club == club) && (q.isEmpty() || it.data.str("name").orEmpty().lowercase().contains(q)) }
        v0(c.page(rows).map { c.groupJson(it) })
    }
    get("group/{groupId}") { c -> v0(c.groupJson(c.store.row("group", c.p("groupId"))?.takeIf { !it.deleted } ?: throw ApiError(404, "Group not found"))) }
    put("v0/group/{group_id}/join") { c ->
        val group = c.store.row("group", c.p("group_id"))?.takeIf { !it.deleted } ?: throw ApiError(404, "Group not found")
        val key = "${group.key}:${c.userId}"
        if (c.json.flag("join") == true) {
            if (group.data.flag("joinable") == false) throw ApiError(403, "This group can't be joined")
            c.store.put("group_member", key, obj("group_id" to group.key), c.userId, group.club)
        } else c.store.delete("group_member", key)
        v0(null)
    }
    get("group/{groupId}/members") { c -> c.compactPage(c.store.rows("group_member").filter { !it.deleted && it.data.str("group_id") == c.p("groupId") }.map { it.owner }) }

    // Polls: the member's votes replace the earlier ones.
    put("v0/poll/{guid}") { c ->
        val poll = c.store.row("poll", c.p("guid"))?.takeIf { !it.deleted } ?: throw ApiError(404, "Poll not found")
        val votes = c.json.listAt("votes").orEmpty().map { it.toString() }
        val options = poll.data.objects("options").mapNotNull { it.str("guid") }.toSet()
        if (votes.any { it !in options }) throw ApiError(406, "Unknown option")
        if (votes.size > (poll.data.long("selection_limit") ?: 1L)) throw ApiError(406, "Too many options chosen")
        if ((poll.data.long("timestamp_end") ?: 0L).let { it > 0 && it < c.store.now() }) throw ApiError(406, "The poll has ended")
        val all = poll.data.objAt("votes") ?: obj()
        all[c.userId.toString()] = votes
        poll.data["votes"] = all
        poll.changed = c.store.now()
        v0(null)
    }

    // Challenges (club or platform content); joining and the member's progress.
    get("v0/challenge/search") { c ->
        val q = c.q("query").orEmpty().trim().lowercase()
        val rows = c.visibleChallenges().filter { q.isEmpty() || it.data.str("name").orEmpty().lowercase().contains(q) }
        v0(c.page(rows).map { c.challengeJson(it, c.userId) })
    }
    get("v0/challenge/joined") { c ->
        val user = c.subjectUserId()
        val joined = c.store.rows("challenge_member").filter { !it.deleted && it.owner == user }.mapNotNull { it.data.str("challenge_id") }.toSet()
        val now = c.store.now()
        val rows = c.store.rows("challenge").filter { !it.deleted && it.key in joined }.filter { row ->
            val end = row.data.long("end_timestamp") ?: 0L
            when (c.q("status")) { "active" -> end == 0L || end > now; "finished", "ended" -> end in 1..now; else -> true }
        }
        v0(rows.take(c.qInt("max_results") ?: 250).map { c.challengeJson(it, user) })
    }
    get("v0/challenge/{challenge_id}") { c ->
        val row = c.store.row("challenge", c.p("challenge_id"))?.takeIf { !it.deleted } ?: throw ApiError(404, "Challenge not found")
        Reply(200, obj("statuscode" to 200, "statusmessage" to "Everything OK", "result" to c.challengeJson(row, c.subjectUserId())))
    }
    // The challenge's participants ranked by their progress ("following": only the user and the users they follow).
    get("v0/challenge/{challenge_id}/ranking") { c ->
        val row = c.store.row("challenge", c.p("challenge_id"))?.takeIf { !it.deleted } ?: throw ApiError(404, "Challenge not found")
        val following = c.store.rows("follow").filter { it.owner == c.userId && !it.deleted }.mapNotNull { it.data.long("user_id") }.toSet() + c.userId
        val end = row.data.long("end_timestamp") ?: 0L
        val ranked = c.store.rows("challenge_member").filter { !it.deleted && it.data.str("challenge_id") == row.key && (c.q("type") != "following" || it.owner in following) }
            .map { it.owner to c.store.challengeProgress(row, it.owner) }.sortedByDescending { it.second }
        v0(c.page(ranked.mapIndexed { i, (user, progress) ->
            obj("user_displayname" to c.store.displayName(user), "user_id" to user, "user_avatar" to c.store.avatar(user), "unit" to (row.data.str("unit") ?: ""),
                "in_progress" to (end == 0L || end > c.store.now()), "dif_since_start" to (if (progress % 1.0 == 0.0) progress.toLong().toString() else "%.1f".format(java.util.Locale.ROOT, progress)),
                "ranking" to i + 1)
        }))
    }
    put("v0/challenge/{challenge_id}/user/{user_id}/join") { c ->
        val row = c.store.row("challenge", c.p("challenge_id"))?.takeIf { !it.deleted } ?: throw ApiError(404, "Challenge not found")
        val user = c.pLong("user_id")
        if (user != c.userId && !c.mayActFor(user)) throw ApiError(403, "No permission for user $user")
        val key = "${row.key}:$user"
        if (c.json.flag("join") == true) {
            val end = row.data.long("end_timestamp") ?: 0L
            if (end in 1 until c.store.now()) throw ApiError(406, "This challenge has ended")
            c.store.put("challenge_member", key, obj("challenge_id" to row.key), user, row.club)
        } else c.store.delete("challenge_member", key)
        v0(null)
    }
}
