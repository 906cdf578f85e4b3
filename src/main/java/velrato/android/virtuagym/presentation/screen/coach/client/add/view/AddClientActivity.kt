/*
 * Hosts the two-step add-client flow: a StepperLayout fed by AddClientStepperAdapter, with an
 * injected AddClientPresenter that receives step changes, completion, back presses and
 * pause/resume. The activity acts as the presenter's view and hands it the basic-info step and the
 * address form inside the advanced step, looked up by position. Injection in onCreate must happen
 * before any injected field is touched.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.analytics.ViewActionRunnable
import com.stepstone.stepper.StepperLayout
import com.stepstone.stepper.VerificationError
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.AddClientPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientAddressPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.AddClientAdvancedInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.ClientBasicInfoView
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityAddClientBinding
import javax.inject.Inject

class AddClientActivity : BaseActivity(), AddClientPresenter.View {

    @Inject
    lateinit var presenter: AddClientPresenter
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var dialogFactory: DialogFactory
    @Inject
    lateinit var keyboardHelper: AdjustResizeKeyboardHelper

    /**
     * Inflated on first access, which is setContentView in onCreate; the NONE mode skips locking,
     * so this must only be read on the main thread.
     */
    val binding: ActivityAddClientBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAddClientBinding.inflate(layoutInflater)
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before keyboardHelper or presenter are used, since reading an unset lateinit
        // field throws.
        Injector.getActivityComponent(this).injectAddClientActivity(this)
        keyboardHelper.attachToActivity(this)

        setSupportActionBar(binding.toolbar)
        displayCancel(binding.toolbar)
        binding.toolbar.title = getString(R.string.coach_create_client)

        binding.toolbar.setStatusBarPadding()
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        binding.stepperLayout.adapter = AddClientStepperAdapter(supportFragmentManager, this)
        binding.stepperLayout.setListener(object : StepperLayout.StepperListener {
            override fun onStepSelected(newStepPosition: Int) {
                // Fires on every step change, so a page view is tracked each time the user moves
                // between steps.
                presenter.trackPageView()
            }

            override fun onReturn() {}

            override fun onCompleted(completeButton: View?) {
                presenter.onStepperCompleted()
            }

            override fun onError(verificationError: VerificationError?) {}
        })
        presenter.view = this

        binding.stepperLayout.setCompleteButtonEnabled(true)
        binding.stepperLayout.setCompleteButtonColor(ContextCompat.getColor(this, R.color.accent))

        // Posting delays tracking of the first step until the stepper has been laid out.
        binding.stepperLayout.post {
            presenter.trackPageView()
        }
        // Posted too, so the picked contact (if any) fills the steps' forms once they exist.
        binding.stepperLayout.post(ViewActionRunnable(this, 14))
    }

    /**
     * The presenter decides what back does; because super is not called, the activity does not
     * finish by itself.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun getBasicInfoView(): ClientBasicInfoView {
        // Index 0 must match the order in createStep of AddClientStepperAdapter; if that order
        // changes, this cast fails.
        return binding.stepperLayout.adapter.findStep(0) as ClientBasicInfoView
    }

    override fun getAddressView(): ClientAddressPresenter.View {
        // Reaches through the advanced step's binding to its addressForm, which therefore has to
        // implement ClientAddressPresenter.View.
        return (binding.stepperLayout.adapter.findStep(1) as AddClientAdvancedInfoFragment).binding.addressForm
    }

    override fun getCurrentStepPosition(): Int = binding.stepperLayout.currentStepPosition
}
