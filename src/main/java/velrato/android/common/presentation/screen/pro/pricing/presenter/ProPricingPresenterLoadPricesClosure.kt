package velrato.android.common.presentation.screen.pro.pricing.presenter

import kotlinx.coroutines.CoroutineScope
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * The coroutine that attachView launches: loads the store's prices into the screen, with the
 * given purchase listener on the billing client.
 */
internal class ProPricingPresenterLoadPricesClosure(
    private val presenter: ProPricingPresenter,
    private val purchasesUpdatedListener: PurchasesUpdatedListener,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.loadPrices(purchasesUpdatedListener)
    }
}
