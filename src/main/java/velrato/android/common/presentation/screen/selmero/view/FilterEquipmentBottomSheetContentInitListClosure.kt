/*
 * Implements the adapter Listener and keeps its default click callback, which does nothing.
 */
package velrato.android.common.presentation.screen.selmero.view

class FilterEquipmentBottomSheetContentInitListClosure : FilterEquipmentAdapter.Listener
