/*
 * Custom LinearLayout that acts as the presenter's View for a client's own member id. At
 * construction it gets its presenter injected and inflates its layout. It then limits the member
 * id field to 50 characters with an emoji filter and gives that field a focus listener.
 * setOwnMemberId writes the field, and ownMemberId reads back whatever text it currently holds.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.advanced

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientAdvancedPresenter
import velrato.virtuagym.client.android.databinding.WidgetCoachClientAdvancedFormBinding
import javax.inject.Inject
import app.listeners.ProfessionalProfileFocusListener

/**
 * There are no default parameters and attrs is non-null, so this generates a single constructor
 * that needs an AttributeSet, as layout inflation from XML supplies.
 */
class CoachClientAdvancedForm @JvmOverloads
constructor(context: Context,
            attrs: AttributeSet
) : LinearLayout(context, attrs), ClientAdvancedPresenter.View {

    @Inject lateinit var presenter: ClientAdvancedPresenter

    // Inflates the layout into this view on first access.
    private val binding: WidgetCoachClientAdvancedFormBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Passing this with attachToRoot true adds the inflated children to this LinearLayout, so
        // the form shows its fields.
        WidgetCoachClientAdvancedFormBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // Injection runs first so the lateinit presenter is set before anything else in the view
        // can reach it.
        Injector.getViewComponent(this).injectCoachClientAdvancedForm(this)

        val ownMemberIdFilters = arrayOf<InputFilter>(
            CustomInputFilter(InputFilterType.NO_EMOJI),
            InputFilter.LengthFilter(50))
        // This is the first access to binding, so the layout inflates here, inside init.
        binding.memberId.filters = ownMemberIdFilters

        // The listener gets this form and the number 3.
        binding.memberId.onFocusChangeListener = ProfessionalProfileFocusListener(this, 3)
    }

    fun setOwnMemberId(ownMemberId: String) {
        binding.memberId.setText(ownMemberId)
    }

    override val ownMemberId: String
        get() = binding.memberId.text.toString()

}
