/*
 * Hosts the bank form as a stepper step inside a scroll view and always passes verification. When
 * a bank field gains focus, it scrolls the form into view, and on each pause it clears the bank
 * presenter's subscriptions.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.stepstone.stepper.Step
import com.stepstone.stepper.VerificationError
import velrato.virtuagym.client.android.databinding.FragmentAddClientAdvancedInfoBinding
import kotlin.LazyThreadSafetyMode

class AddClientAdvancedInfoFragment : Fragment(), Step {

    /**
     * Inflated once on first use, so onCreateView returns the same root view on every call.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentAddClientAdvancedInfoBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onPause() {
        super.onPause()

        binding.bankForm.presenter.subscriptions.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scrolls so the top of the bank form is visible when one of its fields gains focus.
        binding.bankForm.bankDetailFocusListener = {
            binding.scrollview.smoothScrollTo(0, binding.bankForm.top)
        }
    }

    override fun onError(error: VerificationError) = Unit

    /**
     * Returning null means no check runs here and the stepper may advance.
     */
    override fun verifyStep(): VerificationError? = null
}
