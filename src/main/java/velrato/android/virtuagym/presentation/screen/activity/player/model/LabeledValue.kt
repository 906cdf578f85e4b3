package velrato.android.virtuagym.presentation.screen.activity.player.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Represents a pair of value and label.
 */
@StabilityInferred(parameters = 1)
class LabeledValue(val value: String, val label: String)
