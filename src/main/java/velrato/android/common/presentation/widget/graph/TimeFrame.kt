/*
 * Describes a selectable time range by its display name, its start timestamp and a label saying
 * how far back it reaches.
 */
package velrato.android.common.presentation.widget.graph

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.common.data.unit.Timestamp

@StabilityInferred(parameters = 1)
class TimeFrame(val name: String, val timestamp: Timestamp, val sinceTimeAgo: String)
