/*
 * Holds one equipment entry: its technicalName key and its displayed name.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.view

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class ActivityDetailEquipmentItem(val technicalName: String, val name: String)
