/*
 * Shows the coach registration survey: client count, physical location and goals. Each toggle
 * listener writes the chosen answer into the presenter and asks it to refresh the register button.
 * The setup order in onViewCreated matters: inject, attach listeners, hand the presenter this view
 * and the button-to-option map, then set the initial button state.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.survey.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import velrato.android.common.extensions.getNavigationBarHeight
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.register.survey.model.CoachSurveyAmountOfClientsOption
import velrato.android.virtuagym.presentation.screen.coach.register.survey.model.CoachSurveyGoalOption
import velrato.android.virtuagym.presentation.screen.coach.register.survey.presenter.RegisterCoachSurveyPresenter
import velrato.android.virtuagym.presentation.widget.outlinedimagebutton.SelectableOutlinedImageButton
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentRegisterCoachSurveyBinding
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class RegisterCoachSurveyFragment :
    Fragment(),
    RegisterCoachSurveyPresenter.View {

    @Inject
    lateinit var presenter: RegisterCoachSurveyPresenter

    /**
     * Inflated on first access and kept for this fragment instance, so every onCreateView returns
     * the same root. LazyThreadSafetyMode.NONE assumes it is only touched from one thread.
     */
    val binding: FragmentRegisterCoachSurveyBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentRegisterCoachSurveyBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,

    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection has to happen before presenter is touched below. The listeners only read
        // presenter later, when they fire.
        Injector.getFragmentComponent(this).injectRegisterCoachSurveyFragment(this)

        // Bottom padding equal to the navigation bar height lets the scroll content scroll clear
        // of it. If no context is attached, the padding is left unchanged.
        context?.run {
            val insets = getNavigationBarHeight(this)
            binding.scrollView.setPadding(
                binding.scrollView.paddingLeft,
                binding.scrollView.paddingTop,
                binding.scrollView.paddingRight,
                insets
            )
        }

        // Stores this range in the presenter, then unchecks every other checked button whose
        // mapped option differs, so only one range stays checked. For example, tapping 11-20 while
        // 0-3 is checked unchecks 0-3. The next three listeners do the same for their own ranges.
        binding.clientSize0Till3Button.setOnCheckedChangeListener(object : SelectableOutlinedImageButton.OnCheckChangedListener {
            val option = CoachSurveyAmountOfClientsOption.CLIENTS_0_TILL_3
            override fun onCheckChanged(isSelected: Boolean) {
                presenter.selectedAmountOfClients = option
                presenter.amountOfClientsButtons.forEach {
                    if (it.value != presenter.selectedAmountOfClients && it.key.checked) {
                        it.key.setChecked(false)
                    }
                }
                presenter.updateRegisterButton()
            }
        })

        binding.clientSize4Till10Button.setOnCheckedChangeListener(object : SelectableOutlinedImageButton.OnCheckChangedListener {
            val option = CoachSurveyAmountOfClientsOption.CLIENTS_4_TILL_10
            override fun onCheckChanged(isSelected: Boolean) {
                presenter.selectedAmountOfClients = option
                presenter.amountOfClientsButtons.forEach {
                    if (it.value != presenter.selectedAmountOfClients && it.key.checked) {
                        it.key.setChecked(false)
                    }
                }
                presenter.updateRegisterButton()
            }
        })

        binding.clientSize11Till20Button.setOnCheckedChangeListener(object : SelectableOutlinedImageButton.OnCheckChangedListener {
            val option = CoachSurveyAmountOfClientsOption.CLIENTS_11_TILL_20
            override fun onCheckChanged(isSelected: Boolean) {
                presenter.selectedAmountOfClients = option
                presenter.amountOfClientsButtons.forEach {
                    if (it.value != presenter.selectedAmountOfClients && it.key.checked) {
                        it.key.setChecked(false)
                    }
                }
                presenter.updateRegisterButton()
            }
        })

        binding.clientSize20OrMoreButton.setOnCheckedChangeListener(object : SelectableOutlinedImageButton.OnCheckChangedListener {
            val option = CoachSurveyAmountOfClientsOption.CLIENTS_MORE_THAN_20
            override fun onCheckChanged(isSelected: Boolean) {
                presenter.selectedAmountOfClients = option
                presenter.amountOfClientsButtons.forEach {
                    if (it.value != presenter.selectedAmountOfClients && it.key.checked) {
                        it.key.setChecked(false)
                    }
                }
                presenter.updateRegisterButton()
            }
        })

        // The yes and no buttons share one answer. Each stores its value and routes through the
        // view so that the opposite button gets unchecked.
        binding.physicalLocationYesButton.setOnCheckedChangeListener(object : SelectableOutlinedImageButton.OnCheckChangedListener {
            override fun onCheckChanged(isSelected: Boolean) {
                presenter.hasPhysicalLocation = true
                presenter.view.setPhysicalLocation(true)
                presenter.updateRegisterButton()
            }
        })

        binding.physicalLocationNoButton.setOnCheckedChangeListener(object : SelectableOutlinedImageButton.OnCheckChangedListener {
            override fun onCheckChanged(isSelected: Boolean) {
                presenter.hasPhysicalLocation = false
                presenter.view.setPhysicalLocation(false)
                presenter.updateRegisterButton()
            }
        })

        // Goal buttons are independent of each other, so any number of goals can be selected at
        // once.
        bindGoalButton(binding.exerciseCoachingButton, CoachSurveyGoalOption.EXERCISE_COACHING)
        bindGoalButton(binding.nutritionCoachingButton, CoachSurveyGoalOption.NUTRITION_COACHING)
        bindGoalButton(binding.progressTrackingButton, CoachSurveyGoalOption.PROGRESS_TRACKING)
        bindGoalButton(binding.clientCommunicationButton, CoachSurveyGoalOption.CLIENT_COMMUNICATION)
        bindGoalButton(binding.schedulingButton, CoachSurveyGoalOption.SCHEDULING)
        bindGoalButton(binding.paymentsButton, CoachSurveyGoalOption.PAYMENTS)

        // The button is only clickable once updateRegisterButton has enabled it, after all three
        // questions are answered.
        binding.registerButton.setOnClickListener {
            findNavController().navigate(R.id.navigation_register_app_tour_introduction)
        }

        // Must be set before the updateRegisterButton call below, because the presenter reaches
        // the register button through this lateinit view.
        presenter.view = this
        // zip pairs by position with the enum's declaration order: the 0-3 button maps to
        // CLIENTS_0_TILL_3 and the 20+ button to CLIENTS_MORE_THAN_20. Reordering either list
        // would pair buttons with the wrong options.
        presenter.amountOfClientsButtons =
            listOf(
                binding.clientSize0Till3Button,
                binding.clientSize4Till10Button,
                binding.clientSize11Till20Button,
                binding.clientSize20OrMoreButton
            ).zip(CoachSurveyAmountOfClientsOption.values()).toMap()

        // Sets the starting enabled state from whatever answers the presenter already holds. With
        // no answers, the button starts disabled.
        presenter.updateRegisterButton()
    }

    /**
     * Adds the goal when its button becomes selected and removes it when deselected. Because
     * selectedGoals is a set, adding a goal twice keeps a single entry. For example, selecting
     * then deselecting SCHEDULING leaves the set empty again, which disables register.
     */
    fun bindGoalButton(goalButton: SelectableOutlinedImageButton, goal: CoachSurveyGoalOption) {
        goalButton.setOnCheckedChangeListener(object : SelectableOutlinedImageButton.OnCheckChangedListener {
            override fun onCheckChanged(isSelected: Boolean) {
                if (isSelected) {
                    presenter.selectedGoals.add(goal)
                } else {
                    presenter.selectedGoals.remove(goal)
                }
                presenter.updateRegisterButton()
            }
        })
    }

    /**
     * Checks one location button and unchecks the other, so yes and no never show as selected
     * together.
     */
    fun setPhysicalLocation(value: Boolean) {
        binding.physicalLocationYesButton.setChecked(value)
        binding.physicalLocationNoButton.setChecked(!value)
    }

    /**
     * Builds the fragment with no arguments. Dependencies arrive later through injection in
     * onViewCreated.
     */
    companion object {
        fun newInstance(): RegisterCoachSurveyFragment = RegisterCoachSurveyFragment()
    }
}
