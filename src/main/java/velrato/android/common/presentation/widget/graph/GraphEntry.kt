/*
 * Holds one graph point, a plotted value with its timestamp, which GraphDayEntries uses for day
 * ordering.
 */
package velrato.android.common.presentation.widget.graph

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.common.data.unit.Timestamp

@StabilityInferred(parameters = 1)
class GraphEntry(val value: Float, val timestamp: Timestamp)
