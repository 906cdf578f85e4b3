/*
 * Carries what the browser returns: editable data for one activity, or a selection of activity ids
 * for multi-select, with an optional analytics event for the add action. resolveType picks the
 * result kind from which of the first two is set.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.view

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig

import java.io.Serializable

@StabilityInferred(parameters = 0)
class ActivityBrowserResult(
    val editableData: ActivityEditableData? = null,
    val selection: Selection? = null,
    val addActionEvent: AddActionEvent? = null
) : Serializable {

    fun resolveType(): Type {
        return when {
            editableData != null -> when {
                // editableData wins over selection when both are set. An empty userWeights list
                // means a single activity, and any weights mean mass assign.
                editableData.flowConfig.userWeights.isEmpty() -> Type.SINGLE_ACTIVITY
                else -> Type.SINGLE_ACTIVITY_MASS_ASSIGN
            }
            // Reached only without editableData; if selection is also null, the next branch
            // throws.
            selection != null -> Type.MULTI_SELECT
            else -> throw Exception("Provide either editableData or selectedActivities")
        }
    }

    enum class Type {
        SINGLE_ACTIVITY,
        MULTI_SELECT,
        SINGLE_ACTIVITY_MASS_ASSIGN
    }

    @StabilityInferred(parameters = 0)
    class Selection(
        val flowConfig: ActivityFlowConfig,
        val activityIds: List<Long>
    ) : Serializable

    @StabilityInferred(parameters = 0)
    class AddActionEvent(
        val event: AnalyticsEvent,
        val parameterBuilder: AnalyticsParameterBuilder
    ) : Serializable
}
