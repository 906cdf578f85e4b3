/*
 * Implements FilterEquipmentBottomSheetContent.Listener but declares no members of its own.
 */
package velrato.android.features.ai_workout_generator.screen.chat.view

import velrato.android.common.presentation.screen.selmero.view.FilterEquipmentBottomSheetContent

class FilterEquipmentBottomSheetFilterEquipmentBottomSheetListenerClosure :
    FilterEquipmentBottomSheetContent.Listener {

}
