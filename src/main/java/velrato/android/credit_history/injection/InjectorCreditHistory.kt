package velrato.android.credit_history.injection

import android.app.Activity
import velrato.android.common.injection.CommonInjector
import velrato.android.credit_history.injection.component.CreditHistoryActivityComponent

class InjectorCreditHistory {

    companion object {

        inline fun getCreditHistoryActivityComponent(activity: Activity): CreditHistoryActivityComponent {
            // Resolves the component through the shared factory keyed by its class, so callers
            // never build it directly.
            return CommonInjector.getFactory().getComponent(
                CreditHistoryActivityComponent::class,
                activity
            )
        }
    }
}
