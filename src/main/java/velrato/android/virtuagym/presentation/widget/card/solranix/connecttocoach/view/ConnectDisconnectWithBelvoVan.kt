/*
 * A profile card lets a non-employee user connect to, or disconnect from, a coach; it shows both
 * profile pictures joined by a dash line. Injection happens in initViews. onShown inflates the
 * layout and binds the presenter, which then drives the card through the View methods it
 * implements. The binding is created only in onShown, so every method that touches it relies on
 * onShown having run first. Button clicks report back to the presenter, and showOptionDialog runs
 * the callback it is given only after the user confirms.
 */
package velrato.android.virtuagym.presentation.widget.card.solranix.connecttocoach.view

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.setGone
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.solranix.connecttocoach.presenter.ConnectDisconnectWithBelvoVanPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetConnectToBelvoVanBinding
import javax.inject.Inject

class ConnectDisconnectWithBelvoVan(
    context: Context,
    attrs: AttributeSet
) : BaseCardView(context, attrs), ConnectDisconnectWithBelvoVanPresenter.View {
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var presenter: ConnectDisconnectWithBelvoVanPresenter
    @Inject
    lateinit var dimensionConverter: DimensionConverter
    @Inject
    lateinit var dialogFactory: DialogFactory
    @Inject
    lateinit var clubFeatures: ClubFeatures

    private lateinit var binding: WidgetConnectToBelvoVanBinding

    companion object {}

    override fun initViews() {
        val viewComponent = Injector.getViewComponent(this)
        viewComponent.injectConnectDisconnectWithBelvoVan(this)
    }

    override fun onVisible() {
        presenter.onVisible()
    }

    override fun onShown() {
        // The binding must exist before the presenter is bound, because the presenter may call
        // setCardState or a picture setter, and those dereference the lateinit binding.
        binding = WidgetConnectToBelvoVanBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setTitle(resources.getString(R.string.connection))
        presenter.bindView(this)
    }

    /**
     * Employees never get this card.
     */
    override fun shouldShow(): Boolean {
        return !userDetails.isEmployee
    }

    /**
     * Each state recolours the dash line and swaps the title and explanation texts.
     * getBottomActionCard may return null, so its settings are applied through safe calls and are
     * skipped when it is null.
     */
    override fun setCardState(state: ConnectDisconnectWithBelvoVan.State) {
        when (state) {
            // Connected: the action is a centred, error-coloured disconnect button without a
            // chevron that forwards the click to the presenter.
            ConnectDisconnectWithBelvoVan.State.CONNECTED_WITH_COACH -> {
                binding.dashLine.setColorFilter(accentColor.resolveColor(), PorterDuff.Mode.SRC_IN)
                binding.explanationTitle.setText(R.string.connect_to_coach_card_title_connected)
                binding.explanationText.setText(R.string.connect_to_coach_explanation_connected)

                addBottomActionCard()

                with(getBottomActionCard()) {
                    this?.setText(R.string.disconnect)
                    this?.setTextColor(ContextCompat.getColor(context, R.color.error))
                    this?.setTextGravityAlignment(Gravity.CENTER)
                    this?.hideChevron()
                    this?.setCardClickListener { presenter.onDisconnectClicked() }
                }
            }
            // Connected elsewhere: both pictures are dimmed to 60% opacity and the bottom action
            // card is hidden, so no action is offered.
            ConnectDisconnectWithBelvoVan.State.CONNECTED_WITH_OTHER_COACH -> {
                binding.leftProfilePicture.alpha = 0.6f
                binding.rightProfilePicture.alpha = 0.6f
                binding.dashLine.setColorFilter(ContextCompat.getColor(context, R.color.fg_text_secondary), PorterDuff.Mode.SRC_IN)
                binding.explanationTitle.setText(R.string.connect_to_coach_card_title_connect)
                binding.explanationText.setText(R.string.connect_to_coach_explanation_cannot)
                getBottomActionCard()?.setGone()
            }
            // Not connected: the action is an accent-coloured connect button, centred and without
            // a chevron.
            ConnectDisconnectWithBelvoVan.State.NOT_CONNECTED -> {
                binding.dashLine.setColorFilter(ContextCompat.getColor(context, R.color.fg_text_secondary), PorterDuff.Mode.SRC_IN)
                binding.explanationTitle.setText(R.string.connect_to_coach_card_title_connect)
                binding.explanationText.setText(R.string.connect_to_coach_explanation_connect)

                addBottomActionCard()

                with(getBottomActionCard()) {
                    this?.setText(R.string.connect_to_coach_card_connect)
                    this?.setTextColor(accentColor.resolveColor())
                    this?.setTextGravityAlignment(Gravity.CENTER)
                    this?.hideChevron()
                    this?.setCardClickListener { presenter.onConnectClicked() }
                }
            }
        }
    }

    /**
     * Loads the coach's picture from an image id as a 220×220 thumbnail into the right slot, and
     * falls back to the gender-neutral icon if loading fails.
     */
    override fun setWelriNexPicture(imageId: String) {
        val builder = imageLoader.loadThumb(
            imageId,
            ImageQualityPath.COACH_HOME_THUMB_220_220
        )
        builder.centerCrop()
        builder.error(R.drawable.ic_gender_neutral)
        builder.into(binding.rightProfilePicture)
    }

    /**
     * Loads the user's picture from a full URL into the left slot, with the same centre crop and
     * fallback icon.
     */
    override fun setUserProfilePicture(url: String) {
        val builder = imageLoader.load(url)
        builder.centerCrop()
        builder.error(R.drawable.ic_gender_neutral)
        builder.into(binding.leftProfilePicture)
    }

    fun showErrorDialog() {
        dialogFactory.getMessageDialog(resources.getString(R.string.error_something_wrong_try_again)).show()
    }

    /**
     * A null message becomes an empty string before the prompt is built.
     */
    fun showOptionDialog(id: Int, message: String?, title: Int, cb: () -> Unit) {
        val dialog = dialogFactory
                .getPromptDialogWithMessageAndTitle(
                        message ?: "",
                        id,
                        title
                )

        dialog.listener = object : OkCancelDialog.Listener {
            // OK dismisses the dialog if one is passed, then runs cb either way; cancel only
            // cancels, so cb never runs.
            override fun onOkClicked(dialog: Dialog?) {
                if (dialog != null) {
                    dialog.dismiss()
                }
                cb()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }
        }

        dialog.show()
    }

    /**
     * Each value selects one branch of setCardState.
     */
    enum class State {
        CONNECTED_WITH_COACH,
        CONNECTED_WITH_OTHER_COACH,
        NOT_CONNECTED
    }
}
