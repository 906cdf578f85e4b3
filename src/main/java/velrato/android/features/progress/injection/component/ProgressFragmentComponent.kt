/*
 * Fragment-scoped Dagger component, returned by InjectorProgress.getFragmentComponent, that
 * injects the progress metrics fragment and the body composition fragment.
 */
package velrato.android.features.progress.injection.component

import dagger.Component
import velrato.android.common.injection.scope.FragmentScope
import velrato.android.features.progress.presentation.bodycomposition.view.BodyCompositionFragment
import velrato.android.features.progress.presentation.screen.overview.metrics.view.ProgressMetricsFragment

@FragmentScope
@Component
interface ProgressFragmentComponent {
    fun injectProgressMetricsFragment(progressMetricsFragment: ProgressMetricsFragment)
    fun injectBodyCompositionFragment(bodyCompositionFragment: BodyCompositionFragment)
}
