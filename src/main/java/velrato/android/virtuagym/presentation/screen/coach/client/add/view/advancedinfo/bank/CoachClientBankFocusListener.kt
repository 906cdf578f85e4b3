/*
 * Reacts to focus changes on the coach client bank form, with the behavior chosen by the type
 * given at construction. When a field gains focus under either type, the form's optional
 * bankDetailFocusListener is notified. When a type-0 field loses focus, the presenter's current
 * account number is checked by an asynchronous IBAN validation. The result goes to a
 * ViewActionHandler bound to the presenter.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank

import android.view.View
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.domain.ibanvalidation.IbanValidationRequester
import activity.calendar.ViewActionHandler

class CoachClientBankFocusListener(
    private val form: CoachClientBankForm,
    private val type: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Losing focus does nothing for any type other than 0.
        when (type) {
            0 -> {
                if (hasFocus) {
                    this.form.bankDetailFocusListener?.invoke()
                    return
                }
                // Validates the entered IBAN once the field loses focus
                val presenter = this.form.presenter
                val subscriptions = presenter.subscriptions
                // Clears the presenter's earlier subscriptions before adding the new validation,
                // so repeated blurs do not pile up requests.
                subscriptions.clear()
                val ibanValidationRequester = presenter.ibanValidationRequester
                val accountNumber = presenter.bankForm.accountNumber
                val request = IbanValidationRequester.IbanValidationRequest(accountNumber)
                // The request runs through applySchedulers before subscribing, so the API call and
                // its delivery follow those schedulers.
                subscriptions.add(
                    RxJavaExtensionsUtils.subscribeWith(
                        RxJavaExtensionsUtils.applySchedulers(
                            ibanValidationRequester.apiClient.execute(request, true)
                        ),
                        ViewActionHandler(presenter, 6)
                    )
                )
            }
            else -> {
                if (hasFocus) {
                    this.form.bankDetailFocusListener?.invoke()
                    return
                }
            }
        }
    }
}
