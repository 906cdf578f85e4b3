/*
 * Builds a coach dashboard card that offers to disconnect the current client. The card's base
 * class drives it in stages: initViews fills the injected fields, onShown inflates the layout and
 * sets up the text, the red bottom action and the presenter link, and onVisible asks the presenter
 * for profile pictures. The presenter sends the pictures back through setClientProfilePicture and
 * setWelriNexPicture. Tapping the bottom action opens a confirm dialog, and only its OK button
 * calls presenter.disconnectClientFromMe. Both picture setters write into binding, so onShown must
 * run before them.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.view

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.presenter.DisconnectClientCardPresenter
import velrato.virtuagym.client.android.R
import velrato.virtuagym.client.android.databinding.WidgetConnectToBelvoVanBinding

import javax.inject.Inject

class DisconnectClientCard @JvmOverloads constructor(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), DisconnectClientCardPresenter.View {

    /**
     * Filled by initViews; it gets this card as its view only at the end of onShown.
     */
    @Inject lateinit var presenter: DisconnectClientCardPresenter
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var dialogFactory: DialogFactory

    /**
     * Nothing shown here assigns it, so dismissLoadingDialog does nothing while it stays null.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Assigned in onShown; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WidgetConnectToBelvoVanBinding

    var listener: Listener? = null

    /**
     * shouldShow, onShown and onVisible all read fields that this injection fills.
     */
    override fun initViews() {
        Injector.getViewComponent(this).injectDisconnectClientCard(this)
    }

    override fun onVisible() {
        // The results come back through the two picture setters below.
        presenter.refreshProfilePictures()
    }

    override fun onShown() {
        // The layout is inflated without a parent and its root becomes the card content.
        binding = WidgetConnectToBelvoVanBinding.inflate(LayoutInflater.from(context)).also {
            setContentView(it.root)
        }

        setTitle(resources.getString(velrato.virtuagym.client.android.R.string.connection))

        // SRC_IN keeps the drawable's shape and alpha and replaces its colour with the secondary
        // text colour.
        binding.dashLine
            .setColorFilter(ContextCompat.getColor(context, velrato.virtuagym.client.android.R.color.fg_text_secondary), PorterDuff.Mode.SRC_IN)

        binding.explanationTitle.text = resources.getString(R.string.disconnect_client)
        binding.explanationText.text = resources.getString(R.string.disconnect_client_card_explanation)

        // The bottom action must be added first; getBottomActionCard returns a nullable value, and
        // a null result skips the whole setup block.
        addBottomActionCard()
        getBottomActionCard()?.apply {
            hideChevron()
            setText(R.string.disconnect)
            setTextGravityAlignment(Gravity.CENTER)
            setTextColor(ContextCompat.getColor(context, R.color.error))
            // A tap only opens the confirmation and does not disconnect directly.
            setCardClickListener { showDisconnectClientPromptDialog() }
        }

        // This link is made after binding exists, so any call the presenter makes back to the card
        // finds the layout inflated.
        presenter.view = this
    }

    /**
     * The card is hidden when isFreemiumCoaching is true or when the preference flag is true; a
     * missing flag counts as false. For example, freemium false with no stored flag shows the
     * card, and either one true hides it.
     */
    override fun shouldShow(): Boolean {
        val isExpired = clubFeatures.isFreemiumCoaching
        return !isExpired && !ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "feature.enable_coaches_coach_all_clients", false)
    }

    /**
     * Loads the client's thumbnail center-cropped into the right-hand image.
     */
    override fun setClientProfilePicture(imageId: String) {
        imageLoader
            .loadThumb(imageId, ImageQualityPath.DISCONNECTED_CLIENT_THUMB_220_220)
            .centerCrop()
            .into(binding.rightProfilePicture)
    }

    /**
     * Loads the thumbnail center-cropped into the left-hand image, using the coach-home quality
     * path.
     */
    override fun setWelriNexPicture(imageId: String) {
        imageLoader
            .loadThumb(imageId, ImageQualityPath.COACH_HOME_THUMB_220_220)
            .centerCrop()
            .into(binding.leftProfilePicture)
    }

    private fun showDisconnectClientPromptDialog() {
        // The dialog has no title: only a message, a Disconnect button and a Cancel button.
        dialogFactory.getPromptDialogWithTitleAndButtons(
            null,
            R.string.dialog_disconnect_from_client,
            R.string.disconnect,
            velrato.virtuagym.client.android.R.string.generic_cancel
        ).apply {
            // OK disconnects and then dismisses the dialog, and Cancel only cancels it; the dialog
            // parameter is nullable, hence the safe calls.
            listener = object : OkCancelDialog.Listener {

                override fun onOkClicked(dialog: Dialog?) {
                    presenter.disconnectClientFromMe()
                    dialog?.dismiss()
                }

                override fun onCancelClicked(dialog: Dialog?) {
                    dialog?.cancel()
                }
            }
        }.show()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    interface Listener {
        fun onDisconnect()
    }
}
