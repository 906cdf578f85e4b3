/*
 * Collects the browser's launch options as mutable properties that the caller sets before calling
 * buildIntent. buildIntent then copies them, together with the flow config, into extras of an
 * Intent aimed at ActivityBrowserActivity. Each call reads the current property values, so a
 * change made after a call only affects later intents.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.view

import android.app.Activity
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig

@StabilityInferred(parameters = 0)
class ActivityBrowserIntentBuilder(
    private val activity: Activity,
    private val flowConfig: ActivityFlowConfig
) {
    var enableFilters: Boolean = false
    var enableMultiSelect: Boolean = false
    var enablePreview: Boolean = false
    var enableSearchBar: Boolean = false
    var prefilledQuery: String? = null
    var showGpsTrackableOnly: Boolean = false
    var showOnlyOfTypeCardio: Boolean = false
    var showOnlyOfTypeCardioWithDistance: Boolean = false
    var showOnlyOfTypeStrengthWithWeights: Boolean = false
    var showOnlyOfTypeAdl: Boolean = false
    var enableDarkMode: Boolean = false
    /**
     * A Long extra; zero is the value sent when the caller sets nothing.
     */
    var showClubActivitiesOnlyWithClubId = 0L
    var excludeAdlActivities: Boolean = false
    var activityDefinitionIds: List<Int> = emptyList()

    fun buildIntent(): Intent {
        return Intent(activity, ActivityBrowserActivity::class.java).also { intent ->
            intent.putExtra("extra_activity_flow_config", flowConfig)

            intent.putExtra("extra_enable_filters", enableFilters)
            intent.putExtra("extra_enable_multi_select", enableMultiSelect)
            intent.putExtra("extra_enable_preview", enablePreview)
            // Coach mode (mass assign) and training mode (date selection) are always sent as false
            // from this builder, which has no properties for them.
            intent.putExtra("extra_enable_mass_assign", false)
            intent.putExtra("extra_enable_date_selection", false)
            intent.putExtra("extra_show_gps_trackable_only", showGpsTrackableOnly)
            intent.putExtra("extra_enable_search_bar", enableSearchBar)
            intent.putExtra("extra_show_only_of_type_cardio", showOnlyOfTypeCardio)
            intent.putExtra("extra_show_only_of_type_adl", showOnlyOfTypeAdl)
            intent.putExtra("extra_show_only_of_type_cardio_with_distance", showOnlyOfTypeCardioWithDistance)
            intent.putExtra("extra_show_only_of_type_strength_with_weights", showOnlyOfTypeStrengthWithWeights)
            intent.putExtra("extra_enable_dark_mode", enableDarkMode)
            intent.putExtra("extra_exclude_adl_activities", excludeAdlActivities)
            intent.putExtra("extra_show_club_activities_only_with_club_id", showClubActivitiesOnlyWithClubId)
            // The list becomes an Array<Int>, a boxed Integer array, which putExtra stores as a
            // Serializable because there is no overload for it.
            intent.putExtra("extra_activity_definition_ids", activityDefinitionIds.toTypedArray())
            // A null query is still put, as a null String extra.
            intent.putExtra("extra_prefilled_query", prefilledQuery)
        }
    }

    /**
     * Only some keys are named here, while buildIntent writes every key as a literal, so a renamed
     * key must be changed in both places.
     */
    companion object {
        // The extra keys as the browser activity reads them.
        const val EXTRA_FLOW_CONFIG = "extra_activity_flow_config"
        const val EXTRA_ENABLE_FILTER_BAR = "extra_enable_filters"
        const val EXTRA_ENABLE_MULTI_SELECT = "extra_enable_multi_select"
        const val EXTRA_ENABLE_SEARCH_BAR = "extra_enable_search_bar"
        const val EXTRA_ENABLE_DARK_THEME = "extra_enable_dark_mode"
        const val EXTRA_ENABLE_COACH_MODE = "extra_enable_mass_assign"
        const val EXTRA_ENABLE_TRAINING_MODE = "extra_enable_date_selection"
    }
}
