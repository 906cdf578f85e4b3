/*
 * Converts NavigationItemJsonModel to and from JSON objects using Moshi's streaming reader and
 * writer. The constructor fetches one delegate adapter per value type from the supplied Moshi
 * instance, and both fromJson and toJson route every field through those four shared delegates.
 * Reading matches keys against a fixed options table, fills local variables and collects problems
 * in a set, then builds the model only after the whole object has been consumed. Writing emits the
 * same twelve keys in the table's order.
 */
package velrato.android.common.domain.api.clubsettings.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * The four delegate fields are set once in the constructor, and fromJson keeps all other state in
 * locals, so one instance can serve repeated reads and writes.
 */
@Suppress("unused")
class NavigationItemJsonModelJsonAdapter : JsonAdapter<NavigationItemJsonModel> {

    /**
     * Each key's position here is the index that selectName returns, and the when branches in
     * fromJson are keyed by those numbers. Inserting or reordering a name shifts every later
     * branch; for example, "pro_only" is index 7 and lands in the proOnly branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "navigation_item_id",
        "home_screen_visible",
        "home_screen_label",
        "home_screen_order",
        "home_screen_picture_android",
        "home_screen_picture_ios",
        "item_background_color",
        "pro_only",
        "ios_link",
        "android_link",
        "web_link_authentication_method",
        "deleted",
    )

    private val longAdapter: JsonAdapter<Long>

    private val booleanAdapter: JsonAdapter<Boolean>

    /**
     * A single String? delegate serves all seven nullable text fields in both directions.
     */
    private val nullableStringAdapter: JsonAdapter<String?>

    /**
     * Shared by home_screen_order, pro_only and deleted.
     */
    private val intAdapter: JsonAdapter<Int>

    /**
     * Each delegate is requested once, with no qualifier annotations and labelled with the first
     * property that needs its type. It is then reused for every other property of that type.
     */
    constructor(moshi: Moshi) {
        // navigationItemId (Long) : Long
        longAdapter = moshi.adapter(
            Long::class.java,
            emptySet(),
            "navigationItemId",
        )

        // homeScreenVisible (Boolean) : Boolean
        booleanAdapter = moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "homeScreenVisible",
        )

        // homeScreenLabel (String) : String?
        nullableStringAdapter = moshi.adapter(
            String::class.java,
            emptySet(),
            "homeScreenLabel",
        )

        // homeScreenOrder (Int) : Int
        intAdapter = moshi.adapter(
            Int::class.java,
            emptySet(),
            "homeScreenOrder",
        )
    }

    /**
     * The reader must be positioned at the start of a JSON object. beginObject and endObject
     * bracket the loop, so the reader ends just past the closing brace.
     */
    override fun fromJson(reader: JsonReader): NavigationItemJsonModel {
        // Errors accumulate here across all keys instead of failing on the first one, so a single
        // payload reports every affected field together.
        var missingRequiredFields: Set<String> = emptySet()

        // These starting values equal the data class defaults, so an absent key gives the same
        // value as the constructor default and is never reported. For example, an object without
        // "deleted" gives deleted = 0.
        var navigationItemId: Long = 0
        var homeScreenVisible: Boolean = false
        var homeScreenLabel: String? = null
        var homeScreenOrder: Int = 0
        var homeScreenPictureAndroid: String? = null
        var homeScreenPictureIos: String? = null
        var itemBackgroundColor: String? = null
        var proOnly: Int = 0
        var iosLink: String? = null
        var androidLink: String? = null
        var webLinkAuthenticationMethod: String? = null
        var deleted: Int = 0

        with(reader) {
            beginObject()
        }

        while (reader.hasNext()) {
            // Unknown keys come back as -1. A key that appears twice is read twice, and the later
            // value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // When the delegate yields null, the helper's returned set replaces
                    // missingRequiredFields. The run block then evaluates to the current variable,
                    // so the field keeps its earlier value (0 if not yet seen) instead of becoming
                    // null.
                    navigationItemId = longAdapter.fromJson(reader) ?: run {
                        missingRequiredFields = ClusterCallbackDispatcher.addJsonReadError(
                            "navigationItemId",
                            "navigation_item_id",
                            reader,
                            missingRequiredFields,
                        )
                        navigationItemId
                    }
                }

                1 -> {
                    homeScreenVisible = booleanAdapter.fromJson(reader) ?: run {
                        missingRequiredFields = ClusterCallbackDispatcher.addJsonReadError(
                            "homeScreenVisible",
                            "home_screen_visible",
                            reader,
                            missingRequiredFields,
                        )
                        homeScreenVisible
                    }
                }

                2 -> {
                    // Null is a legal value here. "home_screen_label": null leaves homeScreenLabel
                    // null and adds nothing to the error set.
                    homeScreenLabel = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    homeScreenOrder = intAdapter.fromJson(reader) ?: run {
                        missingRequiredFields = ClusterCallbackDispatcher.addJsonReadError(
                            "homeScreenOrder",
                            "home_screen_order",
                            reader,
                            missingRequiredFields,
                        )
                        homeScreenOrder
                    }
                }

                4 -> {
                    homeScreenPictureAndroid = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    homeScreenPictureIos = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    itemBackgroundColor = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    // Same null handling as navigationItemId. proOnly stays an integer through
                    // both reading and writing, with no boolean conversion.
                    proOnly = intAdapter.fromJson(reader) ?: run {
                        missingRequiredFields = ClusterCallbackDispatcher.addJsonReadError(
                            "proOnly",
                            "pro_only",
                            reader,
                            missingRequiredFields,
                        )
                        proOnly
                    }
                }

                8 -> {
                    iosLink = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    androidLink = nullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    webLinkAuthenticationMethod = nullableStringAdapter.fromJson(reader)
                }

                11 -> {
                    deleted = intAdapter.fromJson(reader) ?: run {
                        missingRequiredFields = ClusterCallbackDispatcher.addJsonReadError(
                            "deleted",
                            "deleted",
                            reader,
                            missingRequiredFields,
                        )
                        deleted
                    }
                }

                -1 -> {
                    // selectName consumes no name when it finds no match, so the name must be
                    // skipped before its value. Skipping only the value would leave the reader out
                    // of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        with(reader) {
            endObject()
        }

        // This check runs only after endObject, so the whole object is consumed before failing.
        // For example, null for both "navigation_item_id" and "deleted" yields one
        // JsonDataException whose message joins the collected entries with newlines.
        if (missingRequiredFields.isNotEmpty()) {
            throw JsonDataException(missingRequiredFields.joinToString("\n"))
        }

        // Every argument is passed by name, so the constructor defaults never apply here; the
        // locals already hold those values when a key was absent.
        return NavigationItemJsonModel(
            navigationItemId = navigationItemId,
            homeScreenVisible = homeScreenVisible,
            homeScreenLabel = homeScreenLabel,
            homeScreenOrder = homeScreenOrder,
            homeScreenPictureAndroid = homeScreenPictureAndroid,
            homeScreenPictureIos = homeScreenPictureIos,
            itemBackgroundColor = itemBackgroundColor,
            proOnly = proOnly,
            iosLink = iosLink,
            androidLink = androidLink,
            webLinkAuthenticationMethod = webLinkAuthenticationMethod,
            deleted = deleted,
        )
    }

    /**
     * A null model is refused with an exception instead of being written as JSON null. Wrapping
     * with nullSafe(), as the message names, is the route for nullable values.
     */
    override fun toJson(writer: JsonWriter, value: NavigationItemJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        with(writer) {
            beginObject()
        }

        // All twelve keys are written on every call, in the order of the options table and through
        // the same delegates fromJson uses. Each value is therefore read back into the property it
        // came from.
        with(writer) {
            name("navigation_item_id")
        }
        longAdapter.toJson(writer, value.navigationItemId)

        with(writer) {
            name("home_screen_visible")
        }
        booleanAdapter.toJson(writer, value.homeScreenVisible)

        with(writer) {
            name("home_screen_label")
        }
        // For a null label, the string delegate writes a JSON null. Whether the preceding name
        // then appears depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.homeScreenLabel)

        with(writer) {
            name("home_screen_order")
        }
        intAdapter.toJson(writer, value.homeScreenOrder)

        with(writer) {
            name("home_screen_picture_android")
        }
        nullableStringAdapter.toJson(writer, value.homeScreenPictureAndroid)

        with(writer) {
            name("home_screen_picture_ios")
        }
        nullableStringAdapter.toJson(writer, value.homeScreenPictureIos)

        with(writer) {
            name("item_background_color")
        }
        nullableStringAdapter.toJson(writer, value.itemBackgroundColor)

        with(writer) {
            name("pro_only")
        }
        intAdapter.toJson(writer, value.proOnly)

        with(writer) {
            name("ios_link")
        }
        nullableStringAdapter.toJson(writer, value.iosLink)

        with(writer) {
            name("android_link")
        }
        nullableStringAdapter.toJson(writer, value.androidLink)

        with(writer) {
            name("web_link_authentication_method")
        }
        nullableStringAdapter.toJson(writer, value.webLinkAuthenticationMethod)

        with(writer) {
            name("deleted")
        }
        intAdapter.toJson(writer, value.deleted)

        with(writer) {
            endObject()
        }
    }

    /**
     * Fixed label that identifies this adapter when it is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(NavigationItemJsonModel)"
    }
}
