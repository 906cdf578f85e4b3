/*
 * View-scoped Dagger component, returned by InjectorProgress.getViewComponent, that injects the
 * progress and body composition cards and the view holders of the progress detail list.
 */
package velrato.android.features.progress.injection.component

import dagger.Component
import velrato.android.common.injection.scope.ViewScope
import velrato.android.features.progress.presentation.screen.detail.view.list.ProgressDetailGraphItemDelegateAdapter
import velrato.android.features.progress.presentation.screen.detail.view.list.ProgressDetailListItemDelegateAdapter
import velrato.android.features.progress.presentation.widget.bodycomposition.card.view.BodyCompositionCard
import velrato.android.features.progress.presentation.widget.card.view.ProgressCard

@ViewScope
@Component
interface ProgressViewComponent {
    /**
     * Takes the ViewHolder classes nested inside the delegate adapters, not the adapters
     * themselves, so each view holder gets its fields injected on its own.
     */
    fun injectProgressDetailListItemViewHolder(viewHolder: ProgressDetailListItemDelegateAdapter.ViewHolder)
    fun injectProgressCard(progressCard: ProgressCard)
    fun injectBodyCompositionCard(bodyCompositionCard: BodyCompositionCard)
    fun injectProgressDetailGraphItemViewHolder(viewHolder: ProgressDetailGraphItemDelegateAdapter.ViewHolder)
}
