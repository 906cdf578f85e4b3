/*
 * Declares an empty singleton object with no members or state.
 */
package velrato.android.common.domain.sync.timestamptracker

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object BaseSyncTimestampTracker
