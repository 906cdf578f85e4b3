package velrato.android.features.progress.presentation.screen.detail.view.list

import android.util.SparseArray
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

@StabilityInferred(parameters = 0)
class ProgressDetailAdapter : MultiViewTypeAdapter() {

    @StabilityInferred(parameters = 1)
    object ViewType

    /**
     * Must be assigned before the adapter is used; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var delegateAdapters: SparseArray<ViewTypeDelegateAdapter>
}
