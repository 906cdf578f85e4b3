package velrato.android.common.presentation.screen.pro.pricing.presenter

import kotlinx.coroutines.CoroutineScope
import velrato.android.common.domain.sync.task.payment.TaskCallbackDispatcher

/**
 * The coroutine that attachView launches: loads the store's prices into the screen, with the
 * dispatcher as the billing client's purchase listener.
 */
internal class ProPricingPresenterLoadPricesClosure(
    private val presenter: ProPricingPresenter,
    private val dispatcher: TaskCallbackDispatcher,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.loadPrices(dispatcher)
    }
}
