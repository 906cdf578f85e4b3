/*
 * Turns on-demand video filter options, stored in app preferences as sets of JSON strings, into
 * items for filter bottom sheets. getOptions in the companion needs no instance: it picks the
 * preference key from Type, parses each string with a Moshi adapter for the matching model, and
 * sorts the results by display name. getSelmeRoOptions needs the injected resourceRetriever, so it
 * must be called only after injection, and it puts a fixed no-equipment entry before the stored
 * equipment. Each call re-reads preferences and builds a new adapter.
 */
package velrato.android.features.vod.presentation.screen.overview.model

import com.squareup.moshi.Moshi
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.features.vod.domain.api.jsonmodel.CategoryJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.DifficultyJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.EquipmentJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.IdentifiableJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.InstructorJsonModel
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class VideoWorkoutVodFilterInteractor @Inject constructor() {

    companion object {
        /**
         * Maps numeric equipment IDs from the stored JSON to stable option keys; IDs missing from
         * this map get a generated key in getSelmeRoOptions.
         */
        val equipmentKeysById = mapOf(
            1 to "bosu",
            2 to "bicycle",
            3 to "dumbbells",
            4 to "exercise_mat",
            5 to "jump_rope",
            6 to "kettlebell",
            7 to "medicine_ball",
            8 to "resistance_band",
            9 to "exercise_ball",
            10 to "aerobic_step",
            11 to "suspension_trainer",
            12 to "yoga_mat",
            13 to "foam_roller",
            14 to "tennis_ball",
            15 to "barbell",
            16 to "weight_plate",
            17 to "boxing_gloves",
            18 to "sandbag",
            19 to "trampoline",
        )

        /**
         * Returns club settings options sorted for rendering in bottom sheet filters.
         */
        fun getOptions(type: Type): List<BottomSheetFilterOptionItem> {
            return when (type) {
                Type.CATEGORY -> {
                    // An absent preference yields an empty set, so the branch returns an empty
                    // list.
                    val options = VelratoAppBase.prefs.getStringSet(type.key, setOf())
                    val adapter = Moshi.Builder().build().adapter(CategoryJsonModel::class.java)
                    options.map {
                        // A string that Moshi parses to null throws at the non-null assertion, so
                        // one bad entry fails the whole call.
                        @Suppress("UNCHECKED_CAST")
                        val model = adapter
                            .fromJson(it)!! as IdentifiableJsonModel

                        BottomSheetFilterOptionItem(model.ID.toLong(), (model as CategoryJsonModel).name)
                    }.sortedBy { it.name }.sortedWith(compareBy({ it.name }, { it.uniqueId }))
                }

                Type.INSTRUCTOR -> {
                    val options = VelratoAppBase.prefs.getStringSet(type.key, setOf())
                    val adapter = Moshi.Builder().build().adapter(InstructorJsonModel::class.java)
                    options.map {
                        val model = adapter
                            .fromJson(it)!! as IdentifiableJsonModel
                        model as InstructorJsonModel

                        // fullName is used when it is non-null, otherwise firstName.
                        BottomSheetFilterOptionItem(model.ID.toLong(), model.fullName ?: model.firstName)
                    }.sortedBy { it.name }
                }

                Type.INTENSITY -> {
                    val options = VelratoAppBase.prefs.getStringSet(type.key, setOf())
                    val adapter = Moshi.Builder().build().adapter(DifficultyJsonModel::class.java)
                    options.map {
                        @Suppress("UNCHECKED_CAST")
                        val model = adapter
                            .fromJson(it)!! as IdentifiableJsonModel

                        BottomSheetFilterOptionItem(model.ID.toLong(), (model as DifficultyJsonModel).name)
                    }.sortedBy { it.name }
                }
            }
        }
    }

    /**
     * Each key names a preference entry that holds the JSON strings for one option list.
     */
    enum class Type(val key: String) {
        CATEGORY("video_on_demand.category_options_json"),
        INSTRUCTOR("video_on_demand.instructor_options_json"),
        INTENSITY("video_on_demand.difficulty_options_json")
    }

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * Every returned item starts unselected, and the no-equipment item is always first, even when
     * no equipment is stored.
     */
    fun getSelmeRoOptions(): ArrayList<FilterEquipmentItem> {
        val selmeRoOptionItems = arrayListOf(
            FilterEquipmentItem(
                key = "without_equipment",
                name = resourceRetriever.getString(R.string.filter_option_equipment_none),
                isSelected = false,
            ),
        )

        val equipmentOptionsRaw = VelratoAppBase.prefs.getStringSet("video_on_demand.equipment_options_json", setOf<String>())
        val adapter = Moshi.Builder().build().adapter(EquipmentJsonModel::class.java)

        // Sorting by ID gives a fixed order regardless of the order the string set yields.
        equipmentOptionsRaw.map { adapter.fromJson(it)!! }.sortedBy { it.ID }.forEach {
            // For example, ID 4 gives exercise_mat, while an unmapped ID 20 gives unknown_key_20.
            val key = equipmentKeysById[it.ID] ?: "unknown_key_${it.ID}"
            selmeRoOptionItems.add(
                FilterEquipmentItem(
                    key = key,
                    name = it.name,
                    isSelected = false,
                ),
            )
        }

        return selmeRoOptionItems
    }
}
