/*
 * Custom LinearLayout form for a client's bank details, acting as the bank-info presenter's View.
 * Construction injects the presenter, inflates the layout, sets input filters and focus listeners
 * on the four fields, and finally registers itself as presenter.bankForm. The setters write a
 * field while the hint animation is off, and the getters read the current text back. setBicCode
 * writes its field after a 100 ms delay. The account number's error message is shown or cleared
 * through posted calls.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientBankInfoPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetCoachClientBankFormBinding
import javax.inject.Inject

class CoachClientBankForm @JvmOverloads
constructor(context: Context,
            attrs: AttributeSet
) : LinearLayout(context, attrs), ClientBankInfoPresenter.View {

    @Inject lateinit var presenter: ClientBankInfoPresenter
    var bankDetailFocusListener: (() -> Unit)? = null

    // Inflates the layout into this view on first access.
    private val binding: WidgetCoachClientBankFormBinding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetCoachClientBankFormBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // This must come before the last init step, because reading the lateinit presenter before
        // injection throws UninitializedPropertyAccessException.
        Injector.getViewComponent(this).injectCoachClientBankForm(this)

        val holderFilters = arrayOf<InputFilter>(
            CustomInputFilter(InputFilterType.BANK_ACCOUNT),
            InputFilter.LengthFilter(50))
        // The first binding access inflates the layout, and the account number gets the
        // BANK_ACCOUNT filter with a 50-character cap.
        binding.accountNumber.filters = holderFilters

        val accountFilters = arrayOf<InputFilter>(
            CustomInputFilter(InputFilterType.NO_EMOJI),
            InputFilter.LengthFilter(255))
        // The account holder and holder place each get the emoji filter and a 255-character cap,
        // while bicSwift gets a 50-character cap.
        binding.accountHolder.filters = accountFilters

        val bicCodeFilters = arrayOf<InputFilter>(
            CustomInputFilter(InputFilterType.NO_EMOJI),
            InputFilter.LengthFilter(255))
        binding.accountHolderPlace.filters = bicCodeFilters

        val bankNameFilters = arrayOf<InputFilter>(
            CustomInputFilter(InputFilterType.NO_EMOJI),
            InputFilter.LengthFilter(50))
        binding.bicSwift.filters = bankNameFilters

        // The account number gets its own listener with 0, and the other three fields share one
        // listener instance built with 1.
        binding.accountNumber.onFocusChangeListener = CoachClientBankFocusListener(this, 0)
        val currentFocusListener = CoachClientBankFocusListener(this, 1)
        binding.accountHolder.onFocusChangeListener = currentFocusListener
        binding.accountHolderPlace.onFocusChangeListener = currentFocusListener
        binding.bicSwift.onFocusChangeListener = currentFocusListener

        // This is done last, so the presenter receives a form whose fields are already filtered
        // and have their listeners.
        presenter.bankForm = this
    }

    fun unfocusAccountNumber() {
        // post runs the change later on the view's message queue, after the current event such as
        // a focus change has finished.
        binding.accountNumber.post { binding.accountNumber.error = null }
    }

    fun focusAccountNumber() {
        // This is deferred through post in the same way, and sets the invalid-account-number
        // string as the field's error.
        binding.accountNumber.post {
            binding.accountNumber.error = context.getString(R.string.account_number_invalid)
        }
    }

    fun setAccountHolder(accountHolder: String) {
        // With the hint animation off, the floating label moves to its place at once instead of
        // animating, and the animation is turned back on afterwards.
        binding.accountHolderLayout.isHintAnimationEnabled = false
        binding.accountHolder.setText(accountHolder)
        binding.accountHolderLayout.isHintAnimationEnabled = true
    }

    fun setAccountNumber(accountNumber: String) {
        binding.accountNumberLayout.isHintAnimationEnabled = false
        binding.accountNumber.setText(accountNumber)
        binding.accountNumberLayout.isHintAnimationEnabled = true
    }

    fun setHolderPlace(holderPlace: String) {
        binding.accountHolderPlaceLayout.isHintAnimationEnabled = false
        binding.accountHolderPlace.setText(holderPlace)
        binding.accountHolderPlaceLayout.isHintAnimationEnabled = true
    }

    override val accountHolder: String get() = binding.accountHolder.text.toString()

    override val accountNumber: String get() = binding.accountNumber.text.toString()

    override val holderPlace: String get() = binding.accountHolderPlace.text.toString()

    override fun setBicCode(bicCode: String) {
        // The write runs 100 ms later, so reading bicCode straight after this call still returns
        // the old text. Two calls in that window run in order, and the last one wins.
        binding.bicSwift.postDelayed({ setBicCodeText(this, bicCode) }, 100)
    }

    override val bicCode: String get() = binding.bicSwift.text.toString()

    companion object {
        /** setBicCode's delayed body: writes the code without the hint animation. */
        fun setBicCodeText(form: CoachClientBankForm, bicCode: String?) {
            form.binding.bicSwiftLayout.isHintAnimationEnabled = false
            form.binding.bicSwift.setText(bicCode)
            form.binding.bicSwiftLayout.isHintAnimationEnabled = true
        }
    }
}
