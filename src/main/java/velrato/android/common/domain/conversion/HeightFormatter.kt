/*
 * Declares a singleton object that has no members and holds no state.
 */
package velrato.android.common.domain.conversion

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object HeightFormatter
