/*
 * Part of the stand-in for the app's web API (for the tests and the start command; see
 * WebApiStandIn): nutrition. Food instances (the diary), food definitions with their portions and
 * barcodes, the food plan and the daily percentages, from the app's FoodInstanceJsonRequestBody,
 * FoodInstanceJsonModel, FoodDefinitionJsonRequestBody, FoodDefinitionJsonModel,
 * FoodPortionJsonRequestBody, FoodPlanJsonRequestBody, FoodPlanJsonModel and
 * NutritionHistoryItemJsonModel. The food database of the platform is what was put into the store
 * (Store.put("food_definition", id, json, owner = 0)); nutrition values count per 100 g.
 */
package velrato.android.webapi

import java.time.LocalDate
import java.time.ZoneId

private fun zoneOf(store: Store, userId: Long): ZoneId =
    store.accounts[userId]?.user?.str("timezone")?.let { runCatching { ZoneId.of(it) }.getOrNull() } ?: ZoneId.of("UTC")

/** Seconds from a value the app sends in milliseconds or seconds. */
private fun seconds(value: Long?): Long = when {
    value == null -> 0L
    value > 100_000_000_000L -> value / 1000
    else -> value
}

private fun foodInstanceJson(row: Row): J = obj(
    "inst_id" to (row.key.toLongOrNull() ?: 0L),
    "food_id" to row.data.str("food_id"),
    "date" to (row.data.long("date") ?: 0L),
    "timestamp_edit" to (row.data.long("timestamp_edit") ?: row.changed),
    "portion_id" to (row.data.long("portion_id") ?: 0L),
    "amount" to (row.data.double("amount") ?: 0.0),
    "eaten" to (row.data.long("eaten") ?: 0L),
    "eattime" to (row.data.long("eattime") ?: 0L),
    "weight" to (row.data.double("weight") ?: 0.0),
    "deleted" to if (row.deleted) 1 else 0,
    "client_id" to row.data.str("client_id"),
)

/** A food definition as FoodDefinitionJsonModel reads it, with its portions and barcodes. */
private fun Call.foodDefinitionJson(row: Row): J {
    val d = row.data
    val portions = LinkedHashMap<String, Any?>()
    store.rows("food_portion").filter { it.data.str("food_id") == row.key && !it.deleted }.forEach { p ->
        portions[p.key] = obj("id" to (p.key.toLongOrNull() ?: 0L), "name" to p.data.str("name"), "weight" to (p.data.long("weight") ?: 0L),
            "amount" to (p.data.double("amount") ?: 0.0), "unit" to (p.data.str("unit") ?: ""), "default" to (p.data.flag("default") ?: false))
    }
    val nutrition = LinkedHashMap<String, Any?>()
    d.objAt("nutrition_values")?.forEach { (k, v) -> if (v is Number) nutrition[k] = v }
    return obj(
        "id" to row.key,
        "url_id" to row.key,
        "name" to (d.str("name") ?: ""),
        "image" to d.str("image"),
        "searchfield" to d.str("searchfield"),
        "nutrition_values" to nutrition,
        "deleted" to if (row.deleted) 1 else 0,
        "timestamp_edit" to row.changed,
        "type" to (d.long("type") ?: 0L),
        "allowed_to_add_or_edit" to (row.owner == userId),
        "is_verified" to (row.owner == 0L),
        "group_code" to d.long("group_code"),
        "meal_products" to (d.objAt("meal_products") ?: obj()),
        "barcodes" to store.rows("food_barcode").filter { it.data.str("food_id") == row.key && !it.deleted }.map { it.data.str("barcode") },
        "portions" to portions,
        "user_id_owner" to row.owner,
        "club_id" to (row.club ?: 0L),
        "db_id" to null,
        "brand" to d.str("brand"),
        "description" to d.str("description"),
    )
}

private fun Call.putFoodDefinition(existing: Row?): Reply {
    if (existing != null && existing.owner != userId) throw ApiError(403, "Not your food")
    val body = json
    if (body.str("name").isNullOrBlank()) throw ApiError(406, "A name is required")
    val id = existing?.key ?: "food-${store.nextId()}"
    val data = (existing?.data ?: obj()).apply { putAll(body) }
    val row = store.put("food_definition", id, data, userId, null)
    return Reply(200, obj("statuscode" to 200, "statusmessage" to "Everything OK", "result" to foodDefinitionJson(row)))
}

private fun Call.foodDefinition(): Row = store.row("food_definition", p("url_id"))?.takeIf { !it.deleted } ?: throw ApiError(404, "Food not found")

fun Routes.foodRoutes() {
    // The diary: food instances.
    get("v0/food") { c ->
        val rows = c.since(c.store.rows("food_instance").filter { it.owner == c.subjectUserId() })
        v0(c.page(rows, defaultSize = 200).map { foodInstanceJson(it) })
    }
    for (path in listOf("v0/food", "v0/food/{id}")) {
        put(path) { c ->
            val existing = c.params["id"]?.let { c.store.row("food_instance", it) ?: throw ApiError(404, "Food instance not found") }
            if (existing != null && existing.owner != c.userId) throw ApiError(403, "Not your food instance")
            val body = c.json
            val foodId = body.str("food_id") ?: existing?.data?.str("food_id")
            if (foodId.isNullOrEmpty()) throw ApiError(406, "food_id missing")
            val data = (existing?.data ?: obj()).apply { putAll(body) }
            body.str("date")?.let { date ->
                data["date"] = runCatching { LocalDate.parse(date).atStartOfDay(zoneOf(c.store, c.userId)).toEpochSecond() }.getOrElse { seconds(body.long("date")) }
            }
            val id = existing?.key?.toLong() ?: c.store.nextId()
            c.store.put("food_instance", id, data, c.userId, c.clubId())
            v0(obj("inst_id" to id, "client_id" to (data.str("client_id") ?: "")))
        }
    }
    delete("v0/food/{id}") { c ->
        val row = c.store.row("food_instance", c.p("id"))?.takeIf { !it.deleted } ?: throw ApiError(404, "Nothing to remove")
        if (row.owner != c.userId) throw ApiError(403, "Not your food instance")
        c.store.delete("food_instance", row.key)
        val j = foodInstanceJson(row)
        v0(obj("inst_id" to j["inst_id"], "food_id" to (j["food_id"] ?: ""), "user_id_owner" to row.owner,
            "date" to j["date"].toString(), "timestamp_edit" to row.changed, "portion_id" to j["portion_id"], "amount" to j["amount"].toString(),
            "eaten" to j["eaten"], "eattime" to j["eattime"], "weight" to j["weight"].toString(), "deleted" to 1, "client_id" to (j["client_id"] ?: "")))
    }

    // Food definitions.
    get("v0/food/search") { c ->
        val name = c.q("name").orEmpty().trim().lowercase()
        val barcode = c.q("barcode").orEmpty().trim()
        val visible = c.store.rows("food_definition").filter { !it.deleted && (it.owner == 0L || it.owner == c.userId) }
        val found = visible.filter { row ->
            (name.isEmpty() || (row.data.str("name").orEmpty() + " " + row.data.str("brand").orEmpty()).lowercase().contains(name)) &&
                (barcode.isEmpty() || c.store.rows("food_barcode").any { it.data.str("food_id") == row.key && it.data.str("barcode") == barcode && !it.deleted })
        }
        v0(c.page(found).map { c.foodDefinitionJson(it) })
    }
    get("v0/food/definition/club/mine") { c ->
        val clubs = c.store.membersOf(c.userId).map { it.clubId }.toSet()
        v0(c.page(c.since(c.store.rows("food_definition").filter { it.club in clubs })).map { c.foodDefinitionJson(it) })
    }
    // The definitions of the user's own foods and of the foods in the user's diary.
    get("v0/food/definition/used") { c ->
        val used = c.store.rows("food_instance").filter { it.owner == c.userId && !it.deleted }.mapNotNull { it.data.str("food_id") }.toSet()
        v0(c.page(c.since(c.store.rows("food_definition").filter { it.owner == c.userId || it.key in used })).map { c.foodDefinitionJson(it) })
    }
    get("v0/food/definition/{url_id}") { c -> v0(listOf(c.foodDefinitionJson(c.foodDefinition()))) }
    put("v0/food/definition") { c -> c.putFoodDefinition(null) }
    put("v0/food/definition/{url_id}") { c -> c.putFoodDefinition(c.foodDefinition()) }
    put("v0/food/definition/{url_id}/image") { c ->
        val row = c.foodDefinition()
        if (row.owner != c.userId) throw ApiError(403, "Not your food")
        c.json.str("image")?.let { row.data["image"] = it; row.changed = c.store.now() }
        Reply(200, obj("statuscode" to 200, "statusmessage" to "Everything OK", "result" to c.foodDefinitionJson(row)))
    }
    put("v0/food/definition/{url_id}/report/definition") { c ->
        val row = c.foodDefinition()
        c.store.put("report", c.store.nextId(), obj("kind" to "food_definition", "food_id" to row.key, "proposal" to c.json), c.userId)
        Reply(200, obj("statuscode" to 200, "statusmessage" to "Report received", "result" to c.foodDefinitionJson(row)))
    }
    delete("v0/food/definition/{url_id}") { c ->
        val row = c.foodDefinition()
        if (row.owner != c.userId) throw ApiError(403, "Not your food")
        c.store.delete("food_definition", row.key)
        v0(null)
    }
    put("v0/food/definition/{url_id}/barcode") { c ->
        val row = c.foodDefinition()
        val barcode = c.json.str("barcode")?.trim()?.takeIf { it.isNotEmpty() } ?: throw ApiError(406, "barcode missing")
        if (c.store.rows("food_barcode").any { !it.deleted && it.data.str("barcode") == barcode && it.data.str("food_id") != row.key }) {
            throw ApiError(406, "This barcode is already linked to another food")
        }
        c.store.put("food_barcode", "${row.key}:$barcode", obj("food_id" to row.key, "barcode" to barcode), c.userId)
        row.changed = c.store.now()
        v0(null)
    }
    put("v0/food/definition/{url_id}/report/barcode") { c ->
        val row = c.foodDefinition()
        c.store.put("report", c.store.nextId(), obj("kind" to "food_barcode", "food_id" to row.key, "barcode" to c.json.str("barcode")), c.userId)
        v0(null, message = "Report received")
    }
    for (path in listOf("v0/food/definition/{url_id}/portion", "v0/food/definition/{url_id}/portion/{portion_id}")) {
        put(path) { c ->
            val food = c.foodDefinition()
            val existing = c.params["portion_id"]?.let { c.store.row("food_portion", it) ?: throw ApiError(404, "Portion not found") }
            val id = existing?.key?.toLong() ?: c.store.nextId()
            val data = (existing?.data ?: obj()).apply { putAll(c.json); put("food_id", food.key) }
            c.store.put("food_portion", id, data, c.userId)
            food.changed = c.store.now()
            v0(obj("portion_id" to id))
        }
    }

    // The food plan (FoodPlanJsonRequestBody sends its dates in milliseconds; FoodPlanJsonModel reads seconds).
    get("v0/food/plan") { c ->
        val subject = c.subjectUserId()
        if (!c.mayActFor(subject)) throw ApiError(403, "No permission for user $subject")
        v0(c.since(c.store.rows("food_plan").filter { it.owner == subject }).map { row ->
            val d = row.data
            obj("id" to (row.key.toLongOrNull() ?: 0L), "diet_id" to (d.str("diet_id") ?: ""), "user_id" to row.owner,
                "pref_weight" to (d.double("pref_weight") ?: 0.0), "calories" to (d.long("calories") ?: 0L), "protein" to d.long("protein"),
                "fats" to d.long("fats"), "carbs" to d.long("carbs"), "daily_need" to (d.long("daily_need") ?: 0L),
                "start_date" to seconds(d.long("start_date")), "end_date" to seconds(d.long("end_date")), "workdays" to (d.long("workdays") ?: 0L),
                "workhours" to (d.long("workhours") ?: 0L), "sleeptime" to (d.long("sleeptime") ?: 0L), "active_type" to (d.long("active_type") ?: 0L),
                "work_type" to (d.long("work_type") ?: 0L), "timestamp_created" to seconds(d.long("timestamp_created")),
                "timestamp_edit" to seconds(d.long("timestamp_edit")))
        })
    }
    put("v0/food/plan") { c ->
        val id = c.store.nextId()
        c.store.put("food_plan", id, c.json, c.userId, c.clubId())
        Reply(200, obj("statuscode" to 200, "statusmessage" to "Everything OK", "result" to obj("plan_id" to id)))
    }
    // Per day from begin_date to end_date: what was eaten against the targets of the food plan of that day.
    get("v0/food/daily_percentages") { c ->
        val subject = c.subjectUserId()
        if (!c.mayActFor(subject)) throw ApiError(403, "No permission for user $subject")
        val zone = zoneOf(c.store, subject)
        val begin = runCatching { LocalDate.parse(c.q("begin_date")) }.getOrNull() ?: throw ApiError(400, "begin_date must be yyyy-MM-dd")
        val end = runCatching { LocalDate.parse(c.q("end_date")) }.getOrNull() ?: throw ApiError(400, "end_date must be yyyy-MM-dd")
        val plans = c.store.rows("food_plan").filter { it.owner == subject && !it.deleted }
        val eaten = c.store.rows("food_instance").filter { it.owner == subject && !it.deleted && (it.data.long("eaten") ?: 1L) != 0L }
        val days = ArrayList<J>()
        var day = begin
        while (!day.isAfter(end) && days.size < 366) {
            val start = day.atStartOfDay(zone).toEpochSecond()
            val plan = plans.filter { seconds(it.data.long("start_date")) <= start + 86399 }.maxByOrNull { seconds(it.data.long("start_date")) }
            val totals = DoubleArray(4)
            for (inst in eaten.filter { (it.data.long("date") ?: -1L) in start until start + 86400 }) {
                val food = c.store.row("food_definition", inst.data.str("food_id"))?.data?.objAt("nutrition_values") ?: continue
                val grams = inst.data.double("weight") ?: 0.0
                listOf("208", "205", "204", "203").forEachIndexed { i, n -> totals[i] += (food.double(n) ?: 0.0) * grams / 100.0 }
            }
            fun perc(value: Double, target: Long?) = if (target == null || target <= 0) 0L else Math.round(value * 100.0 / target)
            days += obj("calories_perc" to perc(totals[0], plan?.data?.long("calories")), "carbs_perc" to perc(totals[1], plan?.data?.long("carbs")),
                "fats_perc" to perc(totals[2], plan?.data?.long("fats")), "proteins_perc" to perc(totals[3], plan?.data?.long("protein")),
                "date" to day.toString())
            day = day.plusDays(1)
        }
        v0(days)
    }
}
