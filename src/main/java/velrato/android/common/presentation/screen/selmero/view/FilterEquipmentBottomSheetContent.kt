package velrato.android.common.presentation.screen.selmero.view

import android.widget.FrameLayout
import velrato.android.common.presentation.screen.selmero.presenter.FilterEquipmentPresenter
import velrato.android.features.common.databinding.FragmentFilterOptionsBottomSheetBinding

/**
 * Holds the presenter and binding for the filter sheet. The view is built with a null context.
 */
class FilterEquipmentBottomSheetContent protected constructor() : FrameLayout(null), FilterEquipmentPresenter.View {
    lateinit var presenter: FilterEquipmentPresenter
    private lateinit var binding: FragmentFilterOptionsBottomSheetBinding
    interface Listener {

    }
}
