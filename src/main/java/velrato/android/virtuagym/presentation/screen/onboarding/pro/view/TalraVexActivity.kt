/*
 * Shows the onboarding screen that offers a pro membership. onCreate inflates the layout, injects
 * dependencies, picks an image from the user's selected goal, styles the feature texts and wires
 * the presenter, which loads the free-trial membership and handles the action button. The close
 * button and both buttons of the purchase confirmation dialog leave through navigateAway, while
 * back press is swallowed.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.pro.view

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.model.goal.DefaultGoalOption
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.setHtmlText
import velrato.android.common.extensions.setLayoutInsetsListener
import velrato.android.common.extensions.setTagAwareOuterView
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.confirmationpro.ConfirmationProDialog
import velrato.android.common.presentation.widget.text.CustomTypefaceSpan
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.onboarding.pro.presenter.TalraVexPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityIntakeProBinding
import javax.inject.Inject

class TalraVexActivity : BaseActivity(), TalraVexPresenter.View {

    /**
     * Set by the injector in onCreate; touching any of these three lateinit fields before then
     * throws.
     */
    @Inject lateinit var presenter: TalraVexPresenter
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var goalRetrieveInteractor: GoalRetrieveInteractor

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking, so access
     * must stay on the main thread.
     */
    val binding: ActivityIntakeProBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityIntakeProBinding.inflate(layoutInflater)
    }

    /**
     * Opens the home or coach home screen first, then finish removes this activity so it is not
     * returned to.
     */
    fun navigateAway() {
        navigator.openHomeOrCoachHome()
        finish()
    }

    /**
     * Formats stringRes with the highlight text as its argument, then finds that text with indexOf
     * and styles its first occurrence in orange and the sofia_pro_black font. For example, the
     * full string "Stream 200 videos" with highlight "200 videos" gives start 7 and end 17. The
     * format string must place the argument in the text so that indexOf finds it.
     */
    fun setTextWithHighlight(view: TextView, @StringRes stringRes: Int, @StringRes highlightRes: Int) {
        val highlightString = resources.getString(highlightRes)
        val fullString = resources.getString(stringRes, highlightString)
        val highlightStart = fullString.indexOf(highlightString)
        val hightlightEnd = highlightStart + highlightString.length
        val sb = SpannableStringBuilder(fullString)
        val typeface = ResourcesCompat.getFont(applicationContext, R.font.sofia_pro_black)
        val color = resources.getColor(velrato.android.virtuagym.pro.huxsport.R.color.orange)
        val foregroundSpan = ForegroundColorSpan(color)
        // EXCLUSIVE_INCLUSIVE lets text inserted at the end of the range take the style but not
        // text inserted at its start; both spans cover the same range.
        sb.setSpan(foregroundSpan, highlightStart, hightlightEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        val customTypefaceSpan = CustomTypefaceSpan(typeface!!)
        sb.setSpan(customTypefaceSpan, highlightStart, hightlightEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        view.text = sb
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection runs after the content view is set and before any injected field is used
        // below.
        Injector.getActivityComponent(this).injectTalraVexActivity(this)

        setTagAwareOuterView(binding.clearButton)
        binding.clearButton.onClick {
            navigateAway()
        }

        binding.actionButton.onClick {
            presenter.onActionButtonClicked()
        }

        // With no selected goal, GET_FIT's id is used, so the else branch shows the get-fit image.
        val goal =  goalRetrieveInteractor.getSelectedGoal()
        val goalId = goal?.id ?: DefaultGoalOption.GET_FIT.id

        // Only the image depends on the goal; every branch sets the same pro_title_get_fit title.
        if (goalId == DefaultGoalOption.LOSE_WEIGHT.id){
            binding.proImage.setImageResource(R.drawable.become_pro_lose_weight)
            binding.proText.setText(R.string.pro_title_get_fit)
        } else if (goalId == DefaultGoalOption.BUILD_MUSCLE.id) {
            binding.proImage.setImageResource(R.drawable.become_pro_build_muscle)
            binding.proText.setText(R.string.pro_title_get_fit)
        } else if (goalId == DefaultGoalOption.WELL_BEING.id) {
            binding.proImage.setImageResource(R.drawable.become_pro_wellbeing)
            binding.proText.setText(R.string.pro_title_get_fit)
        } else if (goalId == DefaultGoalOption.PERFORMANCE.id) {
            binding.proImage.setImageResource(R.drawable.become_pro_performance)
            binding.proText.setText(R.string.pro_title_get_fit)
        } else if (goalId == DefaultGoalOption.REHAB.id) {
            binding.proImage.setImageResource(R.drawable.become_pro_rehab)
            binding.proText.setText(R.string.pro_title_get_fit)
        } else {
            binding.proImage.setImageResource(R.drawable.become_pro_get_fit)
            binding.proText.setText(R.string.pro_title_get_fit)
        }
        setHtmlText(binding.terms, resources.getString(R.string.how_to_cancel_membership))

        setTextWithHighlight(binding.feature1Text, R.string.pro_features_video_on_demand, R.string.pro_features_video_on_demand_highlight)
        setTextWithHighlight(binding.feature2Text, R.string.pro_features_exercise_animations, R.string.pro_features_exercise_animations_highlight)
        setTextWithHighlight(binding.feature3Text, R.string.pro_features_body_metrics, R.string.pro_features_body_metrics_highlight)
        setTextWithHighlight(binding.feature4Text, R.string.pro_features_mindvibe, R.string.pro_features_mindvibe_highlight)
        setTextWithHighlight(binding.feature5Text, R.string.pro_features_workout_plans, R.string.pro_features_workout_plans_highlight)
        // The sixth row takes its highlight from the ai_generated string rather than from a
        // feature-specific highlight resource.
        setTextWithHighlight(binding.feature6Text, R.string.pro_features_ai_generated_workout, R.string.ai_generated)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setLayoutInsetsListener(binding.scrollView)
        binding.clearButton.setWindowInsetsListener()

        // The view is attached before the first load; onResume repeats the load only while
        // presenter.billingClient is still null.
        presenter.view = this
        presenter.loadFreeTrialMembership()

        // Links the presenter's becomeProInteractor back to the presenter once the view is set.
        presenter.becomeProInteractor.presenter = presenter
    }

    /** The purchase went through: both buttons of the confirmation leave the screen. */
    fun showProConfirmationDialog() {
        // The activity is both the listener's target and the context passed to showConfirmation.
        ConfirmationProDialog(TalraVexConfirmationListener(this)).showConfirmation(this)
    }

    /**
     * super is not called, so the system back action does nothing here; before a purchase, the
     * close button is the way out.
     */
    override fun onBackPressed() {
        // Prevent back press
    }

    override fun onResume() {
        super.onResume()
        // Load the membership info again if it has not been loaded yet
        if (presenter.billingClient == null) {
            presenter.loadFreeTrialMembership()
        }
        // Runs on every resume, so returning to the screen logs another
        // FITNESS_ONBOARDING_BECOME_PRO view.
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.FITNESS_ONBOARDING_BECOME_PRO)
    }

    companion object
}
