/*
 * Suspend closure that reads the preloader from the presenter's access model and calls preload
 * only when the static FitnessPreloader check says one is required.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter

import velrato.android.virtuagym.domain.preload.FitnessPreloader
import kotlinx.coroutines.CoroutineScope

internal class AccessPresenterPreloadClosure(private val presenter: AccessPresenter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val preloader = presenter.accessModel.fitnessPreloader
        if (FitnessPreloader.isPreloadRequired()) {
            preloader.preload()
        }
    }
}
