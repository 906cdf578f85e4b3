/*
 * Collects the user's first name during onboarding, inside a breadcrumb flow. onViewCreated
 * injects dependencies, inflates the binding and limits input to 20 characters with no emoji. The
 * binding must be set there before onResume, initContent or shouldShowBreadCrumb run. onResume
 * pre-fills and focuses the field, opens the keyboard and passes next, done and every text edit to
 * the breadcrumb listener. When the host calls initContent, the trimmed name is saved as the first
 * name alongside the existing last name, and the listener is told the step is done.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.name

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.setOnDoneListener
import velrato.android.common.extensions.setOnNextListener
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentIntakeNameBinding
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class NameIntakeFragment : BreadCrumbFragment() {
    @Inject
    lateinit var softKeyboardController: SoftKeyboardController

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentIntakeNameBinding

    override fun initContent() {
        softKeyboardController.hideSoftInput(binding.name.windowToken)

        // Only the first name is replaced; the stored last name is passed back unchanged.
        binding.name.text.toString().trim().let {
            userDetails.setName(it, userDetails.lastName)
        }

        listener?.onDoneClicked()
    }

    override fun loadContent() {
        softKeyboardController.hideSoftInput(binding.name.windowToken)
    }

    override fun shouldShowBreadCrumb(): Boolean {
        // Show breadcrumb on valid name.
        return binding.name.text.toString().trim().let { it.length >= 2 && it.length <= 20 }
    }

    override fun getAnalyticsScreen() = AnalyticsScreen.INTAKE_NAME

    override fun onResume() {
        super.onResume()

        // Pre-populate name field
        if (userDetails.firstName != "-") {
            binding.name.setText(userDetails.firstName)
        }

        // Setup keyboard
        binding.name.apply {
            requestFocus()
            // Selecting the pre-filled name lets the first keystroke replace it.
            selectAll()
            softKeyboardController.showKeyboardDeferred(this)
            setOnNextListener {
                listener?.onDoneClicked()
            }
            setOnDoneListener {
                listener?.onDoneClicked()
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
                // Runs after every change to the field and calls the listener's onBackClicked each
                // time.
                override fun afterTextChanged(editable: Editable?) {
                    listener?.onBackClicked()
                }
            })
        }

        listener?.onBackClicked()
        analyticsInteractor.trackScreenView(AnalyticsScreen.INTAKE_NAME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Injector.getFragmentComponent(this).injectNameIntakeFragment(this)

        setTitle(R.string.intake_name_title)

        // Inflated with no parent and handed to the base class through setContentView, rather than
        // returned from onCreateView.
        val layout = FragmentIntakeNameBinding.inflate(LayoutInflater.from(context))
        binding = layout



        setContentView(binding.root)
        // Emoji are rejected and the raw text is capped at 20 characters, the same upper bound
        // that shouldShowBreadCrumb checks.
        val inputFilters = arrayOf(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(20))
        binding.name.filters = inputFilters
    }

    companion object {
        const val defaultValue = 0
    }
}
