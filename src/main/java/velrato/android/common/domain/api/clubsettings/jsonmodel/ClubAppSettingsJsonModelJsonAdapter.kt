/*
 * Reads and writes ClubAppSettingsJsonModel as a three-key JSON object. fromJson records which
 * keys it has seen in a bit mask and collects errors for null values in a set. At the end, any
 * error throws, and any key that was not seen falls back to its default. toJson always writes all
 * three keys in a fixed order through the same child adapters.
 */
package velrato.android.common.domain.api.clubsettings.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ClubAppSettingsJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ClubAppSettingsJsonModel>() {
    /**
     * The index order must match the when branches below: 0 is club_id, 1 is
     * custom_homescreen_settings and 2 is navigation_items.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("club_id", "custom_homescreen_settings", "navigation_items")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet<Annotation>(), "clubId")
    private val customHomeScreenSettingsJsonModelAdapter: JsonAdapter<CustomHomeScreenSettingsJsonModel> = moshi.adapter(CustomHomeScreenSettingsJsonModel::class.java, emptySet(), "customHomeScreenSettings")
    /**
     * Built from a parameterized List<NavigationItemJsonModel> type, so that each element is
     * decoded as that model.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<NavigationItemJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, NavigationItemJsonModel::class.java), emptySet(), "navigationItems")
    override fun fromJson(reader: JsonReader): ClubAppSettingsJsonModel? {
        // Each addJsonReadError call returns a replacement set. If the set is not empty at the
        // end, it is thrown as one JsonDataException.
        var set: Set<String> = emptySet()
        reader.beginObject()
        // A cleared bit marks a field that was present in the JSON
        var mask = -1
        var customHomeScreenSettingsJsonModel: CustomHomeScreenSettingsJsonModel? = null
        var navigationItems: List<NavigationItemJsonModel>? = null
        // Starts at 0, and that value is kept when club_id is absent.
        var clubId = 0L
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and the value are skipped, so the reader
                    // lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val parsedClubId = longAdapter.fromJson(reader)
                    if (parsedClubId == null) {
                        set = ClusterCallbackDispatcher.addJsonReadError("clubId", "club_id", reader, set)
                    } else {
                        clubId = parsedClubId
                    }
                    // The bit is cleared even when the value was null, because the error set alone
                    // already makes the call fail.
                    mask = mask and 1.inv()
                }

                1 -> {
                    customHomeScreenSettingsJsonModel = customHomeScreenSettingsJsonModelAdapter.fromJson(reader)
                    if (customHomeScreenSettingsJsonModel == null) {
                        set = ClusterCallbackDispatcher.addJsonReadError("customHomeScreenSettings", "custom_homescreen_settings", reader, set)
                    }
                    mask = mask and 2.inv()
                }

                2 -> {
                    navigationItems = listOfNullableEAdapter.fromJson(reader)
                    if (navigationItems == null) {
                        set = ClusterCallbackDispatcher.addJsonReadError("navigationItems", "navigation_items", reader, set)
                    }
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        return when {
            set.isNotEmpty() -> throw JsonDataException(set.joinToString("\n"))
            // This branch needs all three bits cleared: -1 without bits 1, 2 and 4 is -8. The !!
            // cannot fail here, because a null value would have filled set and thrown above.
            mask == -8 -> @Suppress("UNCHECKED_CAST")
                ClubAppSettingsJsonModel(
                    clubId = clubId,
                    customHomeScreenSettings = customHomeScreenSettingsJsonModel!!,
                    navigationItems = navigationItems!!,
                )

            else -> return ClubAppSettingsJsonModel(
                clubId,
                customHomeScreenSettingsJsonModel ?: CustomHomeScreenSettingsJsonModel(),
                navigationItems ?: emptyList(),
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ClubAppSettingsJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options.
        writer.beginObject()
        writer.name("club_id")
        longAdapter.toJson(writer, value.clubId)
        writer.name("custom_homescreen_settings")
        customHomeScreenSettingsJsonModelAdapter.toJson(writer, value.customHomeScreenSettings)
        writer.name("navigation_items")
        listOfNullableEAdapter.toJson(writer, value.navigationItems)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ClubAppSettingsJsonModel)"
    }
}
