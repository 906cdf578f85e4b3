/*
 * Converts between JSON objects and FoodDefinitionJsonModel with Moshi, delegating each field's
 * value to a per-type adapter fetched once at construction. Reading matches names against a fixed
 * option table and keeps values in locals. It also clears one bit of an int mask per field seen,
 * and gathers every null-for-required-field problem into one set thrown as a single
 * JsonDataException. With all twenty fields present the model is built directly; otherwise the
 * mask goes to the class's synthetic defaults constructor, found by reflection and cached in
 * constructorRef, so absent fields take the constructor's defaults. Writing emits all twenty names
 * in a fixed order.
 */
package velrato.android.common.domain.api.fooddefinition.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.foodportion.jsonmodel.FoodPortionJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Built from the app's Moshi instance; between calls it keeps no state except the cached
 * constructor reference.
 */
class FoodDefinitionJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FoodDefinitionJsonModel>() {

    /**
     * The position of each name is the index selectName returns, and the same index n picks the
     * bit 1 shl n cleared in fromJson. Reordering or inserting names must therefore be matched in
     * both the when branches and the masks; for example "portions" is index 14 and clears 0x4000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url_id", "name", "image",
            "searchfield", "nutrition_values", "deleted", "timestamp_edit", "type",
            "allowed_to_add_or_edit", "is_verified", "group_code", "meal_products", "barcodes",
            "portions", "user_id_owner", "club_id", "db_id", "brand", "description")

    /**
     * Shared by the three required strings id, url_id and name; the last argument is only the
     * field name Moshi reports if the adapter lookup fails, it does not limit which field uses the
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Used for the four optional strings image, searchfield, brand and description, where a JSON
     * null is kept as the value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "image")

    /**
     * Map values use the boxed Float type because a generic type argument cannot be the primitive
     * float.
     */
    private val nutritionValuesAdapter: JsonAdapter<Map<String, Float>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Float::class.javaObjectType),
                    emptySet(), "nutrition_values")

    /**
     * Requested for the primitive int class and used for the five required ints deleted,
     * timestamp_edit, type, user_id_owner and club_id; the optional group_code and db_id use the
     * boxed-type adapter below instead.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "deleted")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "allowed_to_add_or_edit")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType,
            emptySet(), "group_code")

    private val mealProductsAdapter: JsonAdapter<Map<String, FoodMealJsonModel>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, FoodMealJsonModel::class.java),
                    emptySet(), "meal_products")

    private val barcodesAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "barcodes")

    private val portionsAdapter: JsonAdapter<Map<String, FoodPortionJsonModel>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, FoodPortionJsonModel::class.java),
                    emptySet(), "portions")

    // The defaults constructor cannot be called from Kotlin source, so it is looked up once by reflection.
    private var constructorRef: Constructor<FoodDefinitionJsonModel>? = null

    /**
     * Names may arrive in any order; if a name repeats, the later value overwrites the earlier one
     * in its local.
     */
    override fun fromJson(reader: JsonReader): FoodDefinitionJsonModel {
        // Each cleared bit marks a constructor parameter that was present in the JSON.
        var slot = -1
        reader.beginObject()
        var id: String? = null
        var url_id: String? = null
        var name: String? = null
        var image: String? = null
        var searchfield: String? = null
        var nutrition_values: Map<String, Float>? = null
        var deleted = 0
        var timestamp_edit = 0
        var type = 0
        var allowed_to_add_or_edit = false
        var is_verified = false
        var group_code: Int? = null
        var meal_products: Map<String, FoodMealJsonModel>? = null
        var barcodes: List<String>? = null
        var portions: Map<String, FoodPortionJsonModel>? = null
        var user_id_owner = 0
        var club_id = 0
        var db_id: Int? = null
        var brand: String? = null
        var description: String? = null
        // Errors are collected rather than thrown at once so one exception can report every
        // required field that came back null; each addJsonReadError call returns the set kept from
        // then on.
        var join_jsonobject_error: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the option table are dropped together with their whole value,
                    // nested objects included, so unknown fields do not fail a read.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A required field read as null is only recorded here and its bit is still
                    // cleared; the throw after the loop is what rejects it, before any constructor
                    // sees the null.
                    if (id == null) {
                        join_jsonobject_error = ClusterCallbackDispatcher.addJsonReadError("id",
                                "id", reader, join_jsonobject_error)
                    }
                    // Clearing bit 0 marks id as supplied: from the starting -1, with all 32 bits
                    // set, this alone leaves 0xfffffffe.
                    slot = slot and 0x1.inv()
                }
                1 -> {
                    url_id = stringAdapter.fromJson(reader)
                    if (url_id == null) {
                        join_jsonobject_error = ClusterCallbackDispatcher.addJsonReadError("url_id",
                                "url_id", reader, join_jsonobject_error)
                    }
                    slot = slot and 0x2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        join_jsonobject_error = ClusterCallbackDispatcher.addJsonReadError("name",
                                "name", reader, join_jsonobject_error)
                    }
                    slot = slot and 0x4.inv()
                }
                3 -> {
                    // A JSON null is stored as is, and because the bit is cleared the null
                    // replaces whatever default the constructor would give.
                    image = nullableStringAdapter.fromJson(reader)
                    slot = slot and 0x8.inv()
                }
                4 -> {
                    searchfield = nullableStringAdapter.fromJson(reader)
                    slot = slot and 0x10.inv()
                }
                5 -> {
                    nutrition_values = nutritionValuesAdapter.fromJson(reader)
                    if (nutrition_values == null) {
                        join_jsonobject_error = ClusterCallbackDispatcher.addJsonReadError("nutrition_values",
                                "nutrition_values", reader, join_jsonobject_error)
                    }
                    slot = slot and 0x20.inv()
                }
                6 -> {
                    // Primitive fields read into a temporary so a null result leaves the local at
                    // its placeholder 0. That placeholder reaches a constructor only when the
                    // field was absent, where the still-set bit makes the constructor use its
                    // default instead.
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        join_jsonobject_error = ClusterCallbackDispatcher.addJsonReadError("deleted",
                                "deleted", reader, join_jsonobject_error)
                    } else {
                        deleted = value
                    }
                    slot = slot and 0x40.inv()
                }
                7 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        join_jsonobject_error = ClusterCallbackDispatcher.addJsonReadError("timestamp_edit", "timestamp_edit", reader, join_jsonobject_error)
                    } else {
                        timestamp_edit = value
                    }
                    slot = slot and 0x80.inv()
                }
                8 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        join_jsonobject_error = ClusterCallbackDispatcher.addJsonReadError("type",
                                "type", reader, join_jsonobject_error)
                    } else {
                        type = value
                    }
                    slot = slot and 0x100.inv()
                }
                9 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        join_jsonobject_error = ClusterCallbackDispatcher.addJsonReadError("allowed_to_add_or_edit", "allowed_to_add_or_edit", reader, join_jsonobject_error)
                    } else {
                        allowed_to_add_or_edit = value
                    }
                    slot = slot and 0x200.inv()
                }
                10 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        join_jsonobject_error = ClusterCallbackDispatcher.addJsonReadError("is_verified",
                                "is_verified", reader, join_jsonobject_error)
                    } else {
                        is_verified = value
                    }
                    slot = slot and 0x400.inv()
                }
                11 -> {
                    group_code = nullableIntAdapter.fromJson(reader)
                    slot = slot and 0x800.inv()
                }
                12 -> {
                    meal_products = mealProductsAdapter.fromJson(reader)
                    if (meal_products == null) {
                        join_jsonobject_error = ClusterCallbackDispatcher.addJsonReadError("meal_products", "meal_products", reader, join_jsonobject_error)
                    }
                    slot = slot and 0x1000.inv()
                }
                13 -> {
                    barcodes = barcodesAdapter.fromJson(reader)
                    if (barcodes == null) {
                        join_jsonobject_error = ClusterCallbackDispatcher.addJsonReadError("barcodes",
                                "barcodes", reader, join_jsonobject_error)
                    }
                    slot = slot and 0x2000.inv()
                }
                14 -> {
                    portions = portionsAdapter.fromJson(reader)
                    if (portions == null) {
                        join_jsonobject_error = ClusterCallbackDispatcher.addJsonReadError("portions",
                                "portions", reader, join_jsonobject_error)
                    }
                    slot = slot and 0x4000.inv()
                }
                15 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        join_jsonobject_error = ClusterCallbackDispatcher.addJsonReadError("user_id_owner", "user_id_owner", reader, join_jsonobject_error)
                    } else {
                        user_id_owner = value
                    }
                    slot = slot and 0x8000.inv()
                }
                16 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        join_jsonobject_error = ClusterCallbackDispatcher.addJsonReadError("club_id",
                                "club_id", reader, join_jsonobject_error)
                    } else {
                        club_id = value
                    }
                    slot = slot and 0x10000.inv()
                }
                17 -> {
                    db_id = nullableIntAdapter.fromJson(reader)
                    slot = slot and 0x20000.inv()
                }
                18 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                    slot = slot and 0x40000.inv()
                }
                19 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    slot = slot and 0x80000.inv()
                }
            }
        }
        reader.endObject()
        // Checked before any construction, so a model is never built from a field that came back
        // null; the message lists the recorded errors one per line.
        if (join_jsonobject_error.size != 0) {
            throw JsonDataException(join_jsonobject_error.joinToString("\n"))
        }
        // Seeing all twenty fields clears bits 0 through 19 and leaves only the upper twelve bits,
        // 0xfff00000. Every required value is then non-null, since any null would have thrown
        // above, so the non-null assertions hold and the plain constructor runs.
        if (slot == 0xfff00000.toInt()) {
            return FoodDefinitionJsonModel(id!!, url_id!!, name!!, image, searchfield,
                    nutrition_values!!, deleted, timestamp_edit, type, allowed_to_add_or_edit,
                    is_verified, group_code, meal_products!!, barcodes!!, portions!!, user_id_owner,
                    club_id, db_id, brand, description)
        }
        // The synthetic constructor takes the twenty declared parameter types followed by an int
        // mask and a DefaultConstructorMarker. It is looked up on the first read that lacks a
        // field and reused afterwards through constructorRef.
        val localConstructor = constructorRef ?: FoodDefinitionJsonModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Map::class.java, Int::class.java, Int::class.java, Int::class.java,
                Boolean::class.java, Boolean::class.java, Int::class.javaObjectType, Map::class.java,
                List::class.java, Map::class.java, Int::class.java, Int::class.java,
                Int::class.javaObjectType, String::class.java, String::class.java, Int::class.java,
                DefaultConstructorMarker::class.java).also { constructorRef = it }
        // Set bits in the mask tell the constructor which arguments to replace with defaults, so
        // the placeholder nulls and zeros for absent fields are ignored. For example, a body
        // missing only brand leaves slot at 0xfff40000, and brand takes its default. The marker
        // argument is passed as null.
        return localConstructor.newInstance(id, url_id, name, image, searchfield,
                nutrition_values, deleted, timestamp_edit, type, allowed_to_add_or_edit,
                is_verified, group_code, meal_products, barcodes, portions, user_id_owner,
                club_id, db_id, brand, description, slot, null)
    }

    /**
     * Uses the same adapters as reading; a null model is refused with an exception, so writing
     * nullable values needs the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: FoodDefinitionJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed and matches the option table, not the order the keys were read in.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("url_id")
        stringAdapter.toJson(writer, value.url_id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image")
        // Null optional values go to the writer as nulls; whether they appear in the output
        // follows the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("searchfield")
        nullableStringAdapter.toJson(writer, value.searchfield)
        writer.name("nutrition_values")
        nutritionValuesAdapter.toJson(writer, value.nutrition_values)
        writer.name("deleted")
        intAdapter.toJson(writer, value.deleted)
        writer.name("timestamp_edit")
        intAdapter.toJson(writer, value.timestamp_edit)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("allowed_to_add_or_edit")
        booleanAdapter.toJson(writer, value.allowed_to_add_or_edit)
        writer.name("is_verified")
        booleanAdapter.toJson(writer, value.is_verified)
        writer.name("group_code")
        nullableIntAdapter.toJson(writer, value.group_code)
        writer.name("meal_products")
        mealProductsAdapter.toJson(writer, value.meal_products)
        writer.name("barcodes")
        barcodesAdapter.toJson(writer, value.barcodes)
        writer.name("portions")
        portionsAdapter.toJson(writer, value.portions)
        writer.name("user_id_owner")
        intAdapter.toJson(writer, value.user_id_owner)
        writer.name("club_id")
        intAdapter.toJson(writer, value.club_id)
        writer.name("db_id")
        nullableIntAdapter.toJson(writer, value.db_id)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value.brand)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FoodDefinitionJsonModel)"
    }
}
