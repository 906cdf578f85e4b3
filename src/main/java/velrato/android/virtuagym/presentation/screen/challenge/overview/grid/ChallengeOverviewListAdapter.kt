/*
 * Multi-view-type adapter whose per-type delegates are assigned from outside through
 * delegateAdapters, which must be set before the base class first asks for them.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.grid

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

class ChallengeOverviewListAdapter : MultiViewTypeAdapter() {

    /**
     * Renames the generated getter so it does not clash with the getDelegateAdapters() override on
     * the JVM.
     */
    @get:JvmName("delegateAdaptersValue")
    lateinit var delegateAdapters: SparseArray<ViewTypeDelegateAdapter>

    override fun getDelegateAdapters() = delegateAdapters

    object ChallengeViewType
}
