/*
 * A FrameLayout in the role of FilterEquipmentPresenter.View, an interface with no members, so the
 * class adds no methods. Its presenter and binding are lateinit and throw if read before they are
 * assigned. The nested Listener declares nothing.
 */
package velrato.android.common.presentation.screen.selmero.view

import android.content.Context
import android.widget.FrameLayout
import velrato.android.common.presentation.screen.selmero.presenter.FilterEquipmentPresenter
import velrato.android.features.common.databinding.FragmentFilterOptionsBottomSheetBinding

/**
 * Holds the presenter and binding for the filter sheet.
 */
class FilterEquipmentBottomSheetContent protected constructor(context: Context) : FrameLayout(context), FilterEquipmentPresenter.View {
    lateinit var presenter: FilterEquipmentPresenter
    private lateinit var binding: FragmentFilterOptionsBottomSheetBinding
    interface Listener {

    }
}
