/*
 * Mutable filter state for the video workout overview. Search text and categories can be set at
 * construction, while equipment keys, intensities and duration start empty or null and are set
 * afterwards.
 */
package velrato.android.features.vod.presentation.screen.overview.model

import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem

class VideoWorkoutFilter(
    var searchQuery: String? = "",
    var categories: List<BottomSheetFilterOptionItem> = emptyList()
) {
    var equipmentKeys: List<String> = emptyList()
    var intensities: List<BottomSheetFilterOptionItem> = emptyList()
    var duration: BottomSheetDurationFilterOptionItem? = null
}
