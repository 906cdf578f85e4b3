/*
 * RecyclerView view holder that renders one social stream post: avatar, name, staff badge,
 * message, highlighted link, likes, comments and posted time. It wires taps to deeplinks, the
 * presenter's navigator and a report menu. Its dependencies are injected during construction,
 * before any bind. bind stores the item, fills the views, then gives itself and the item to the
 * presenter and asks it to refresh the like state. The presenter later calls back into this
 * binding, for example to show the likers button, so bind must run before those callbacks.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view

import activity.calendar.ViewActionHandler
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.reporting.ReportPresenter
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.presenter.StreamItemBasePresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderStreamItemBaseBinding
import javax.inject.Inject

open class StreamItemBaseViewHolder(
    val itemBinding: ViewHolderStreamItemBaseBinding
) : RecyclerView.ViewHolder(itemBinding.rootView), StreamItemBasePresenter.View {

    companion object {
        /**
         * Used as the animation duration in updateLikes, so the like state is applied instantly on
         * bind.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * These lateinit fields are filled by the injection in init; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var deeplinkHandler: DeeplinkHandler
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var presenter: StreamItemBasePresenter
    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var reportPresenter: ReportPresenter
    @Inject lateinit var dialogFactory: DialogFactory

    /**
     * Set by bind; updateLikes, updateMessage, loadAvatar and the report popup all read it, so
     * they can only run after bind.
     */
    lateinit var streamItem: StreamItem

    val binding: ViewHolderStreamItemBaseBinding = itemBinding

    init {
        // Runs during construction, so every injected field is set before bind or any subclass
        // init block uses it.
        Injector.getViewComponent(itemView).injectStreamItemBaseViewHolder(this)
    }

    /**
     * Swaps whatever is in the content container for the given layout; addView throws
     * IllegalStateException if the layout already has a parent.
     */
    fun replaceContent(layout: ConstraintLayout) {
        binding.content.removeAllViews()
        binding.content.addView(layout)
    }

    open fun bind(streamItem: StreamItem) {
        this.streamItem = streamItem

        loadAvatar()

        // An empty display name is shown as "-".
        binding.username.text = streamItem.socialUpdate.userDisplayname.ifEmpty { "-" }

        binding.staff.apply {
            if (streamItem.socialUpdate.isPostedByEmployee) {
                val accentColor = accentColor.resolveColor()
                val colorDrawable = ColorDrawable(accentColor)
                // Makes the staff badge tint the accent color at roughly 50/255 opacity, a faint
                // version of the brand color.
                colorDrawable.alpha = 50 // 0-255

                backgroundTintList = ColorStateList.valueOf(colorDrawable.color)
                setVisible()
            } else {
                setGone()
            }
        }

        binding.menuIcon.apply {
            // The menu icon appears when reporting is enabled for the item or the user is a test
            // account; its click goes to ViewActionHandler with this holder.
            if (streamItem.enableReportAction || userDetails.isTestAccount) {
                setVisible()
                setOnClickListener(ViewActionHandler(this@StreamItemBaseViewHolder, 7))
            } else {
                setGone()
            }
        }

        updateMessage()

        // A null highlighted text becomes empty; indexOf of an empty string returns 0, so the span
        // is then zero-length at position 0.
        var highlightedMsgText = streamItem.socialUpdate.highlightedMsgText ?: ""
        val highlightedMsgAppLink = streamItem.socialUpdate.highlightedMsgAppLink
        val highlightedMsgUri = Uri.parse(highlightedMsgAppLink)

        // The link is highlighted only when the app link is a supported deeplink and the user has
        // no coaching features.
        if (DeeplinkHandler.isSupportedDeeplink(highlightedMsgUri)) {
            if (!userDetails.hasCoachingFeatures()) {
                with(binding.streamMainText) {
                    val highlightColor = accentColor.resolveColor()
                    val clickSpan = ClickSpan(
                        HighlightedTextClickListener(
                            this@StreamItemBaseViewHolder,
                            highlightedMsgAppLink!!
                        )
                    )

                    // This is the text that updateMessage set just before, so the spans are laid
                    // on the current message.
                    val spannableText = text
                    val textToStyle = spannableText.toString()
                    // Only the first occurrence is styled. Example: in "Join the new Yoga class
                    // today" with highlight "Yoga class", start is 13 and end is 13 + 10 = 23.
                    val start = textToStyle.indexOf(highlightedMsgText)
                    val end = start + highlightedMsgText.length
                    if (start != -1) {
                        // If the TextView already holds Spannable text, the spans are added in
                        // place; otherwise the text is wrapped in a SpannableString and set back.
                        if (spannableText is Spannable) {
                            spannableText.setSpan(
                                clickSpan,
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannableText.setSpan(
                                ForegroundColorSpan(highlightColor),
                                start,
                                end,
                                0
                            )
                        } else {
                            val spannableString = SpannableString.valueOf(spannableText)
                            spannableString.setSpan(
                                clickSpan,
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannableString.setSpan(
                                ForegroundColorSpan(highlightColor),
                                start,
                                end,
                                0
                            )
                            text = spannableString
                        }

                        // Taps reach a ClickableSpan only while a LinkMovementMethod is installed;
                        // it is set once and reused on later binds.
                        if (movementMethod !is LinkMovementMethod) {
                            movementMethod = LinkMovementMethod.getInstance()
                        }
                    }
                }
            }
        }

        updateLikes()

        // The comment count and comment tap area show only when commenting is allowed.
        if (streamItem.socialUpdate.isCommentingAllowed) {
            binding.commentIcon.setVisible()
            binding.commentTouchArea.setVisible()
            binding.numberOfComments.setVisible()
            binding.numberOfComments.text = "${streamItem.socialUpdate.nrComments}"
        } else {
            binding.commentIcon.setGone()
            binding.commentTouchArea.setGone()
            binding.numberOfComments.setGone()
        }

        binding.card.apply {
            // A tap on the card opens the post's own app link through the deeplink handler.
            isEnabled = true
            setOnClickListener {
                this@StreamItemBaseViewHolder.deeplinkHandler.handleDeepLink(
                    Uri.parse(streamItem.socialUpdate.appLink),
                    null
                )
            }
        }

        // Like taps go to the presenter, which owns the like and unlike requests.
        binding.likeTouchArea.setOnClickListener { presenter.toggleLike() }
        binding.commentTouchArea.setOnClickListener { presenter.navigator.openPostDetail(presenter.streamItem, true) }

        // Profile and likers taps are wired only for users without coaching features whose club is
        // not non-fitness.
        if (!userDetails.hasCoachingFeatures() && !clubFeatures.isNonFitness) {
            binding.userProfileImage.setOnClickListener {
                presenter.navigator.openUserProfile(presenter.streamItem.socialUpdate.userId)
            }
            binding.username.setOnClickListener {
                presenter.navigator.openUserProfile(presenter.streamItem.socialUpdate.userId)
            }

            binding.likersButton.setOnClickListener {
                presenter.navigator.openSocialUpdateLikers(presenter.streamItem.socialUpdate)
            }
        }

        // These are set before refreshLikeState and before any presenter callback, since the
        // presenter reads view.binding and streamItem.
        presenter.view = this
        presenter.streamItem = streamItem
        // The timestamp is in seconds, so it is multiplied by 1000 for milliseconds. With a
        // minimum resolution of 0, a post made 3,600 seconds ago shows as "1 hour ago".
        val postedTimeText = DateUtils.getRelativeTimeSpanString(
            streamItem.socialUpdate.timestamp * 1000L,
            System.currentTimeMillis(),
            0L
        ).toString()
        presenter.view.binding.postedTime.text = postedTimeText

        // coaching users get no interaction controls on stream items
        if (presenter.userDetails.hasCoachingFeatures()) {
            // This runs after the commenting and menu branches above, so it overrides the
            // visibility they set.
            with(presenter.view.binding) {
                likeTouchArea.setGone()
                likeIcon.setGone()
                stateLiked.setGone()
                numberOfLikes.setGone()
                commentTouchArea.setGone()
                commentIcon.setGone()
                numberOfComments.setGone()
                likersButton.setGone()
                menuIcon.setGone()
            }
        }
        // Runs last, once the presenter holds this view and the item.
        presenter.refreshLikeState()
    }

    /**
     * Hides the bottom shadow only on the last item; for example, with streamCount 5 it is hidden
     * at position 4 and shown at 0 to 3.
     */
    fun updateDividerForPosition(streamCount: Int) {
        if (adapterPosition == streamCount - 1) {
            binding.bottomShadow.setGone()
        } else {
            binding.bottomShadow.setVisible()
        }
    }

    /**
     * Sets the like indicator to full size if the user liked the post, or to zero size if not,
     * then writes the like count.
     */
    fun updateLikes() {
        if (streamItem.socialUpdate.userLiked) {
            animateLike(DEFAULT_VALUE.toLong())
        } else {
            animateUnlike(DEFAULT_VALUE.toLong())
        }

        updateLikeCount()
    }

    /**
     * Resets the typeface to the NORMAL style on each call, so a style from an earlier bind of a
     * recycled holder does not carry over; an empty message hides the text view.
     */
    open fun updateMessage() {
        val message = streamItem.socialUpdate.message
        binding.streamMainText.apply {
            setTypeface(Typeface.create(typeface, Typeface.NORMAL))
            if (message.isNotEmpty()) {
                setVisible()
                text = message
            } else {
                setGone()
            }
        }
    }

    fun updateLikeCount() {
        binding.numberOfLikes.text = "${streamItem.socialUpdate.nrLikes}"
    }

    /**
     * Loads the poster's avatar at the ACTIVITY_STREAM_THUMB_64_64 quality, center-cropped into
     * the profile image.
     */
    open fun loadAvatar() {
        imageLoader
            .loadThumb(streamItem.socialUpdate.userAvatar, ImageQualityPath.ACTIVITY_STREAM_THUMB_64_64)
            .centerCrop()
            .into(binding.userProfileImage)
    }

    /**
     * Shrinks the liked indicator to scale 0 on an accelerating curve; value is the duration in
     * milliseconds, and 0 applies it at once.
     */
    fun animateUnlike(value: Long) {
        binding.stateLiked
            .apply {
                clearAnimation()
                animate()
                    .setInterpolator(AccelerateInterpolator(1.2f))
                    .scaleX(0f)
                    .scaleY(0f)
                    .duration = value
            }
    }

    /**
     * Grows the liked indicator to scale 1; the overshoot tension of 4.0 makes it bounce past full
     * size before settling.
     */
    fun animateLike(value: Long) {
        binding.stateLiked
            .apply {
                clearAnimation()
                animate()
                    .setInterpolator(OvershootInterpolator(4.0f))
                    .scaleX(1f)
                    .scaleY(1f)
                    .duration = value
            }
    }

    /**
     * Shows a one-item report menu. Test accounts get the success dialog straight away; others get
     * the report reason dialog for this post. The menu icon is then hidden.
     */
    private fun createPopup() {
        PopupMenu(itemView.context, binding.menuIcon, Gravity.NO_GRAVITY).apply {
            menu.add(R.string.report).setIcon(R.drawable.ic_stream_report_menu).setOnMenuItemClickListener {
                if (userDetails.isTestAccount) {
                    showResultDialog(success = true)
                } else {
                    reportPresenter.showReasonDialog(ReportPresenter.Type.UPDATE, streamItem.socialUpdate.remoteId.toLong())
                }
                binding.menuIcon.setGone()
                true
            }
            show()
        }
    }

    /**
     * Chooses the confirmation or the generic error message by the success flag and shows it in a
     * message dialog.
     */
    fun showResultDialog(success: Boolean) {
        val messageId = if (success) {
            R.string.email_sent_confirmation
        } else {
            R.string.error_something_wrong_try_again
        }
        dialogFactory.getMessageDialogFromResource(messageId).show()
    }
}
