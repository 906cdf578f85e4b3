/*
 * Supplies the progress detail list with its delegate adapters, keyed by view type in a
 * SparseArray that the screen assigns.
 */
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
     * Assigned by the screen before the adapter is used.
     */
    @get:JvmName("delegateAdapterArray")
    @set:JvmName("delegateAdapterArray")
    var delegateAdapters = SparseArray<ViewTypeDelegateAdapter>()

    /**
     * Returns the field as it is now, so a later reassignment of delegateAdapters is what the base
     * adapter receives on its next call.
     */
    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> = delegateAdapters
}
