package velrato.android.features.progress.presentation.screen.detail.view

import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition

/**
 * The body metric definitions a detail screen can switch between, looked up by name or by system
 * key (the definition's type). The list is filled when the screen loads its data.
 */
class BodyMetricDefinitionAdapter(
    val activity: ProgressTrackerDetailActivity,
) {

    val items: MutableList<BodyMetricDefinition> = ArrayList()

    fun setItems(definitions: List<BodyMetricDefinition>) {
        items.clear()
        items.addAll(definitions)
    }

    /** The definition whose name matches, ignoring case; null when none is loaded under it. */
    fun getByName(name: String): BodyMetricDefinition? {
        return items.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }

    /** Switches the screen to the definition of this system key; an unknown key changes nothing. */
    fun selectMetricBySystemKey(systemKey: String) {
        val definition = items.firstOrNull { it.type.equals(systemKey, ignoreCase = true) } ?: return
        activity.changeBodyMetricDefinition(definition)
    }
}
