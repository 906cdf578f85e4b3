/*
 * Shows a coach's skills as chips. initViews only injects dependencies. onShown inflates and binds
 * the layout, sets it as content, sets the title, and then hands the card to the presenter, which
 * fills binding.skillsHolder and toggles the card's visibility. The binding has to exist before
 * attachView, because the presenter writes into it on every emission.
 */
package velrato.android.virtuagym.presentation.widget.card.solranix.skills.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.flexbox.FlexboxLayout

import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.solranix.skills.presenter.CoachSkillsCardPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetCoachSkillsCardBinding

import javax.inject.Inject

class CoachSkillsCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), CoachSkillsCardPresenter.View {

    @Inject
    lateinit var presenter: CoachSkillsCardPresenter

    @Inject
    lateinit var primaryColor: PrimaryColor

    lateinit var binding: WidgetCoachSkillsCardBinding

    override fun initViews() {
        // presenter is lateinit and onShown uses it, so injection has to happen before onShown.
        Injector.getViewComponent(this).injectCoachSkillsCard(this)
    }

    override fun onVisible() {
    }

    override fun onShown() {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_coach_skills_card, null, false)

        val skillsHolder = ViewBindings.findChildViewById<FlexboxLayout>(view, R.id.skills_holder)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.skills_holder))

        // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
        // otherwise.
        binding = WidgetCoachSkillsCardBinding(view as ConstraintLayout, skillsHolder)

        setContentView(binding.root)

        setTitle(resources.getString(R.string.skills))

        // Kept last because the presenter's callback writes into binding.skillsHolder, so binding
        // must be built and attached before this call.
        presenter.attachView(this)
    }

    /**
     * Visibility is instead driven by the presenter, which hides the card when the coach has an
     * empty skill list.
     */
    override fun shouldShow(): Boolean = true
}
