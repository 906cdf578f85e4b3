/*
 * Grid adapter for the challenge explore card. Its view-type delegates are supplied from outside
 * through delegates, which must be assigned before the base adapter asks for them.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.challenge.view

import android.util.SparseArray
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

@StabilityInferred(parameters = 0)
class ChallengeExploreCardAdapter(position: Int) : MultiViewTypeAdapter() {

    lateinit var delegates: SparseArray<ViewTypeDelegateAdapter>

    override fun getDelegateAdapters() = delegates
}
