/*
 * Shows a card that, once shown, inflates its layout and sends both the button tap and the card
 * tap to one click handler. The handler logs an explore-item analytics event, then opens a deep
 * link from a localized string resource for pro users, or otherwise shows a become-pro dialog
 * whose listener navigates to the become-pro screen. A stored boolean preference decides whether
 * the card is shown. The injected fields are lateinit, so reading any of them before initViews has
 * run throws UninitializedPropertyAccessException.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.mindvibe

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.setOnClick
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetAlriTiaBinding
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class AlriTia(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs) {
    override fun onVisible() {
    }

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var deeplinkHandler: DeeplinkHandler
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var becomeProController: BecomeProController

    private lateinit var binding: WidgetAlriTiaBinding

    override fun initViews() {
        // Fills the @Inject fields that shouldShow, onShown and onMindvibeClicked read.
        Injector.getViewComponent(this).injectAlriTia(this)
    }

    override fun onShown() {
        // The layout is inflated without a parent, and its root becomes the card content.
        binding = WidgetAlriTiaBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // The button text takes the card's accent colour.
        binding.button.setTextColor(accentColor.resolveColor())
        // The button and the whole card call the same handler, so either tap is tracked and routed
        // the same way.
        binding.button.setOnClick { onMindvibeClicked() }
        setCardClickListener { onMindvibeClicked() }
    }

    /**
     * The key "feature.enable_mindvibe" is read with hasPrimaryClub() passed as the second
     * argument.
     */
    override fun shouldShow() = VelratoAppBase.prefs.getOrSetBoolean("feature.enable_mindvibe", clubFeatures.userDetails.hasPrimaryClub())

    fun onMindvibeClicked() {
        val parameterBuilder = AnalyticsParameterBuilder()
        parameterBuilder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "mindvibe")
        // Tracking happens before the pro check, so the event is sent for pro and non-pro users
        // alike.
        analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_EXPLORE_ITEM_CLICK, paramsBuilder = parameterBuilder)
        if (userDetails.isPro) {
            // The audio URL comes from a localized resource and is parsed into a Uri; null is
            // passed as the second argument.
            deeplinkHandler.handleDeepLink(Uri.parse(
                resources.getString(R.string.mindvibe_localized_audio_url)), null)
        } else {
            // Non-pro users get the dialog with the MINDVIBE message type instead of the content.
            becomeProController.showBecomeProDialog(
                becomeProMessageType = BecomeProController.BecomeProMessageType.MINDVIBE,
                listener = object : BecomeProController.Listener {
                    override fun onBecomeProRequested(messageType: BecomeProController.BecomeProMessageType) {
                        // The message type's translation is forwarded to the become-pro screen.
                        navigator.openBecomePro(messageType.translation)
                    }
                })
        }
    }

    companion object
}
