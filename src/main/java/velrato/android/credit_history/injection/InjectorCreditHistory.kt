/*
 * Gives credit-history code access to its activity component by asking the shared CommonInjector
 * factory to resolve CreditHistoryActivityComponent for a given activity.
 */
package velrato.android.credit_history.injection

import androidx.fragment.app.FragmentActivity
import velrato.android.common.injection.CommonInjector
import velrato.android.credit_history.injection.component.CreditHistoryActivityComponent

class InjectorCreditHistory {

    companion object {

        inline fun getCreditHistoryActivityComponent(activity: FragmentActivity): CreditHistoryActivityComponent {
            return CommonInjector.getFactory().resolveForActivity(
                CreditHistoryActivityComponent::class,
                activity
            )
        }
    }
}
