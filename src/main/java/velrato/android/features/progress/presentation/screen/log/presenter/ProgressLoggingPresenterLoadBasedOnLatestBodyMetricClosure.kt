/*
 * Coroutine body that passes this ID, the presenter's timestamp and the effective user to
 * findLastByDateForUser and stores the result in the shared reference for whoever started it. A
 * null result is stored as null.
 */
package velrato.android.features.progress.presentation.screen.log.presenter

import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class ProgressLoggingPresenterLoadBasedOnLatestBodyMetricClosure(
    private val bodyMetricRef: AtomicReference<BodyMetric?>,
    private val presenter: ProgressLoggingPresenter,
    private val bodyMetricId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The timestamp and user are read when the block runs, not when the closure is built.
        val interactor = presenter.interactor
        bodyMetricRef.set(
            interactor.bodyMetricRepository.findLastByDateForUser(
                bodyMetricId,
                presenter.timestamp,
                interactor.userDetails.effectiveUserId
            )
        )
    }
}
