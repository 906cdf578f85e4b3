/*
 * Promotes the AI workout chat as a card. initViews injects dependencies, inflates the layout and
 * builds the binding, throwing if a required child view is missing. onShown attaches that binding
 * and wires the card and button clicks, so it needs initViews to have run first. openAiCoach
 * records an analytics click, then sends non-pro users to the become-pro screen and pro users to
 * the chat activity, tagging the chat with a screen source chosen by fromWorkoutOverview.
 * shouldShow combines a stored preference flag with the user's club.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.aicoach

import app.aicoach.promotion.AiCoachPromotionCardHandler
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.withStyledAttributes
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.features.ai_workout_generator.screen.chat.AiWorkoutChatActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.AiCoachPromotionCardBinding

import javax.inject.Inject

class AiCoachPromotionCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs) {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    lateinit var binding: AiCoachPromotionCardBinding
    /**
     * Chooses the screen_source extra in openAiCoach: true gives WORKOUT_OVERVIEW, and the default
     * false gives HOME_EXPLORE.
     */
    var fromWorkoutOverview: Boolean = false

    init {
        // Index 0 of the styleable is this flag; without the attribute it stays false and the
        // screen source is HOME_EXPLORE. The handler also sets the matching text and shows the link.
        withStyledAttributes(attrs, context, velrato.virtuagym.client.android.R.styleable.attrIdsGroup2) {
            AiCoachPromotionCardHandler(this@AiCoachPromotionCard, 1).invoke(this)
        }
    }

    override fun initViews() {
        // Must run first because navigator, userDetails and analyticsInteractor are lateinit, and
        // openAiCoach and shouldShow read them.
        Injector.getViewComponent(this).injectAiCoachPromotionCard(this)

        // Inflated with no parent, so the root's layout params are not applied here; onShown
        // attaches the root later through setContentView.
        val view = LayoutInflater.from(context).inflate(R.layout.ai_coach_promotion_card, null, false)

        // Each required child is looked up, and a missing one throws NullPointerException naming
        // the resource; header and ic_pro are only checked and not kept, because the binding
        // constructor takes just the root, button, text and textButton.
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button))
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.header)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.header))
        ViewBindings.findChildViewById<ImageView>(view, R.id.ic_pro)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ic_pro))
        val text = ViewBindings.findChildViewById<TextView>(view, R.id.text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text))
        val textButton = ViewBindings.findChildViewById<TextView>(view, R.id.text_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_button))

        // The cast assumes the layout root is a CardView and throws ClassCastException otherwise.
        binding = AiCoachPromotionCardBinding(view as CardView, button, text, textButton)
    }

    override fun onVisible() {
    }

    override fun onShown() {
        // binding is lateinit, so reaching this before initViews throws
        // UninitializedPropertyAccessException.
        setContentView(binding.root)

        // The card body and the button have separate handlers: a tap on the body always goes
        // through openAiCoach, and the button uses handler index 0.
        setCardClickListener { openAiCoach() }
        binding.button.onClick(AiCoachPromotionCardHandler(this, 0))
    }

    fun openAiCoach() {
        val analyticsParameterBuilder = AnalyticsParameterBuilder().apply {
            addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "ai_coach")
        }
        // The click is tracked before the pro check, so it is logged for both non-pro and pro
        // users.
        analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_EXPLORE_ITEM_CLICK, analyticsParameterBuilder)
        if (!userDetails.isPro()) {
            // Non-pro users stop here at the become-pro screen, and the chat activity is not
            // started.
            navigator.openBecomePro(R.string.ai_coach_become_pro_message)
        } else {
            val screenSource = if (fromWorkoutOverview) {
                AnalyticsScreen.WORKOUT_OVERVIEW.screenName
            } else {
                AnalyticsScreen.HOME_EXPLORE.screenName
            }
            val intent = Intent(navigator.activity, AiWorkoutChatActivity::class.java).apply {
                putExtra("screen_source", screenSource)
            }
            navigator.startActivityForResultWithTransition(intent, 22, ActivityTransition.PUSH_IN_FROM_RIGHT)
        }
    }

    // Needs the feature flag; then shown to users without a primary club or in club 10034
    override fun shouldShow(): Boolean {
        // The preference defaults to false, so a missing key hides the card. Example with the flag
        // on: a primary club 500 gives false, club 10034 gives true, and a user with no primary
        // club gives true whatever the id.
        return ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "enable_ai_workout_creator", false) &&
            (!userDetails.hasPrimaryClub() || userDetails.getClubId() == 10034L)
    }

    companion object {
        const val CARD_VERSION = 0
    }
}
