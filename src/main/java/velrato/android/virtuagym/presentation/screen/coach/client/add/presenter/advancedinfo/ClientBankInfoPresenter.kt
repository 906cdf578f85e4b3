/*
 * Holds what the bank-details step needs: an injected IBAN validation requester, the bank form,
 * and a CompositeSubscription. Its View contract exposes holder, account number, BIC and holder
 * place, and only the BIC can be written.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo

import velrato.android.common.domain.ibanvalidation.IbanValidationRequester
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.CoachClientBankForm
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class ClientBankInfoPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var ibanValidationRequester: IbanValidationRequester

    lateinit var bankForm: CoachClientBankForm
    /**
     * Created with the presenter; in RxJava 1, once a CompositeSubscription is unsubscribed,
     * anything added later is unsubscribed at once.
     */
    val subscriptions = CompositeSubscription()

    interface View {
        val accountHolder: String
        val accountNumber: String
        val bicCode: String
        fun setBicCode(newBicCode: String)
        val holderPlace: String
    }
}
