/*
 * A card that shows a coached client's intake: the main goal as a single chip or a no-goal label,
 * an optional goal description, and whether the mandatory questionnaire is filled in. initViews
 * injects the presenter. onShown then inflates the layout, looks up each required child view,
 * builds the binding, and installs the content, the edit action and the title. It attaches this
 * card to the presenter last. The presenter drives the View callbacks, which all work through the
 * binding, so they depend on onShown having finished. The two main goal callbacks move the
 * description's top constraint between the no-goal label and the chip holder.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayout
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.extensions.ExtensionsUtils
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.presenter.IntakePresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetIntakeCardBinding
import javax.inject.Inject

class IntakeCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs),
    IntakePresenter.View {

    /**
     * Filled by initViews through the Injector. onShown uses it for the edit action and for
     * registering this card as the presenter's view.
     */
    @Inject lateinit var presenter: IntakePresenter

    /**
     * Assigned only in onShown, once every required child view is found. Touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WidgetIntakeCardBinding

    /**
     * Reveals the forms label and both mandatory intake views. Nothing in this card hides them
     * again.
     */
    override fun showQuestionnaire() {
        UIExtensionsUtils.setVisible(binding.formsLabel)
        UIExtensionsUtils.setVisible(binding.mandatoryIntakeLabel)
        UIExtensionsUtils.setVisible(binding.mandatoryIntakeValue)
    }

    override fun setSelectedMainGoal(position: Int) {
    }

    /**
     * Always reports -1, since this card keeps no goal selection of its own.
     */
    override fun getSelectedGoalPosition() = -1

    override fun setGoalOptions(goalOptions: List<Goal>) {
    }

    /**
     * A null or empty description makes the view gone, so it takes no space. A text such as "Lose
     * weight" is set and shown.
     */
    override fun setMainGoalDescription(mainGoalDescription: String?) {
        if (!mainGoalDescription.isNullOrEmpty()) {
            binding.mainGoalDescription.text = mainGoalDescription
            UIExtensionsUtils.setVisible(binding.mainGoalDescription)
        } else {
            UIExtensionsUtils.setGone(binding.mainGoalDescription)
        }
    }

    /**
     * Hides the chip holder and shows the no-goal label, then anchors the description under that
     * label so it stays directly below the visible element.
     */
    override fun clearMainGoalSelection() {
        UIExtensionsUtils.setGone(binding.mainGoalHolder)
        UIExtensionsUtils.setVisible(binding.mainGoalNoGoal)
        (binding.mainGoalDescription.layoutParams as ConstraintLayout.LayoutParams)
            .topToBottom = R.id.main_goal_no_goal
    }

    override fun setMainGoalText(text: String) {
        UIExtensionsUtils.setGone(binding.mainGoalNoGoal)
        // Clearing first means repeated calls leave exactly one chip.
        binding.mainGoalHolder.removeAllViews()
        ExtensionsUtils.addChip(binding.mainGoalHolder, text)
        UIExtensionsUtils.setVisible(binding.mainGoalHolder)
        (binding.mainGoalDescription.layoutParams as ConstraintLayout.LayoutParams)
            .topToBottom = R.id.main_goal_holder
    }

    /**
     * true shows the "filled in" text in the positive colour, false shows "pending" in the warning
     * colour.
     */
    override fun setMandatoryQuestionnaire(isSet: Boolean) {
        if (isSet) {
            binding.mandatoryIntakeValue.text = resources.getString(R.string.filled_in)
            binding.mandatoryIntakeValue.setTextColor(resources.getColor(R.color.positive))
        } else {
            binding.mandatoryIntakeValue.text = resources.getString(R.string.pending)
            binding.mandatoryIntakeValue.setTextColor(resources.getColor(R.color.warning))
        }
    }

    override fun initViews() {
        // Has to run before onShown, which reads the presenter.
        Injector.getViewComponent(this).injectIntakeCard(this)
    }

    override fun onVisible() {
    }

    override fun shouldShow() = true

    override fun onShown() {
        // Inflated with no parent and without attaching. setContentView attaches the root later.
        val rootView = LayoutInflater.from(context).inflate(R.layout.widget_intake_card, null, false)

        rootView.run {
            val id = R.id.forms_label
            // Each lookup sits inside the previous one's success branch and redeclares id for its
            // own level. The first missing view stops everything through missingId, so no binding
            // is built from a partial layout.
            val formsLabel = ViewBindings.findChildViewById<TextView>(this, id)
            if (formsLabel == null) {
                missingId(id)
            } else {
                val id = R.id.main_goal_description
                val mainGoalDescription = ViewBindings.findChildViewById<TextView>(this, id)
                if (mainGoalDescription == null) {
                    missingId(id)
                } else {
                    val id = R.id.main_goal_holder
                    val mainGoalHolder = ViewBindings.findChildViewById<FlexboxLayout>(this, id)
                    if (mainGoalHolder == null) {
                        missingId(id)
                    } else {
                        val id = R.id.main_goal_label
                        val mainGoalLabel = ViewBindings.findChildViewById<TextView>(this, id)
                        if (mainGoalLabel == null) {
                            missingId(id)
                        } else {
                            val id = R.id.main_goal_no_goal
                            val mainGoalNoGoal = ViewBindings.findChildViewById<TextView>(this, id)
                            if (mainGoalNoGoal == null) {
                                missingId(id)
                            } else {
                                val id = R.id.mandatory_intake_label
                                val mandatoryIntakeLabel = ViewBindings.findChildViewById<TextView>(this, id)
                                if (mandatoryIntakeLabel == null) {
                                    missingId(id)
                                } else {
                                    val id = R.id.mandatory_intake_value
                                    val mandatoryIntakeValue = ViewBindings.findChildViewById<TextView>(this, id)
                                    if (mandatoryIntakeValue == null) {
                                        missingId(id)
                                    } else {
                                        // The root is cast to ConstraintLayout, so the layout's
                                        // top element has to be one. The main goal callbacks rely
                                        // on the same type for the description's layout params.
                                        binding = WidgetIntakeCardBinding(
                                            rootView as ConstraintLayout,
                                            formsLabel,
                                            mainGoalDescription,
                                            mainGoalHolder,
                                            mainGoalNoGoal,
                                            mandatoryIntakeLabel,
                                            mandatoryIntakeValue
                                        )

                                        setContentView(rootView)
                                        setTopAction(resources.getString(R.string.menu_edit)) {
                                            presenter.onEditRequested()
                                        }
                                        setTitle(resources.getString(R.string.intake))
                                        // Starts in the pending state until the presenter reports
                                        // otherwise.
                                        setMandatoryQuestionnaire(false)
                                        // Done last, so any callback the presenter makes finds the
                                        // binding and the content already in place.
                                        presenter.view = this@IntakeCard
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returning Nothing lets each null branch end the chain. The message uses the resource name,
     * resolved through the receiver view's resources.
     */
    private fun View.missingId(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
