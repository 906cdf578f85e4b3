/*
 * Presenter behind a single feed item's view holder: it handles likes and unlikes, item clicks,
 * blocking an author and sending a verification email. The view and streamItem fields are
 * lateinit, so both must be assigned before any method runs. A like toggle changes the local
 * social update and redraws the view first, then sends the request in the inherited
 * coroutineScope. A failure sends control to onLikeFailed or onUnlikeFailed, which undo the local
 * change and refresh the like state again.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.presenter

import android.app.Activity
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.BaseApiClient
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.base.Presenter
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model.StreamItemLikersInteractor
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolder
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolderShowVerificationErrorDialogClosure
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import javax.inject.Inject

class StreamItemBasePresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var coachClientDataMapper: CoachClientDataMapper

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var blockUserInteractor: BlockUserInteractor

    @Inject
    lateinit var socialUpdateApiRepository: SocialUpdateApiRepository

    @Inject
    lateinit var baseApiClient: BaseApiClient

    /**
     * Set by the owning view holder; it is not injected. Every method reads view.itemView,
     * view.binding or view.presenter through this field.
     */
    lateinit var view: StreamItemBaseViewHolder
    lateinit var streamItem: StreamItem

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var streamItemLikersInteractor: StreamItemLikersInteractor

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Rolls back an unlike that already showed on screen: like() restores the local state, then a
     * toast reports the failure and the view is rebound. The like state is refreshed through the
     * view's presenter and through this one.
     */
    internal fun onUnlikeFailed() {
        streamItem.socialUpdate.like()
        Toast.makeText(view.itemView.context, R.string.social_error_cant_unlike, Toast.LENGTH_SHORT).show()
        view.streamItem = streamItem
        view.updateLikes()
        view.presenter.refreshLikeState()
        refreshLikeState()
    }

    /**
     * The dialog reports success only when the HTTP call succeeded, the body is not null and its
     * statuscode is 200. Any other outcome, including a null body, shows the failure dialog.
     * Exceptions from post are not caught here and reach the caller.
     */
    internal suspend fun sendVerificationEmail() {
        val clubId = userDetails.clubId
        val result = baseApiClient.sendVerificationEmailApiClient.post(clubId)
        val body = result.body()

        if (result.isSuccessful && body != null && body.statuscode == 200) {
            view.showResultDialog(true)
        } else {
            view.showResultDialog(false)
        }
    }

    /**
     * Blocks the item's author: the id joins the stored set of blocked user ids
     * ("abuse.blocked_user_ids"), and the list is redrawn so the author's items show as blocked.
     */
    fun blockUser(userId: Int, activity: Activity) {
        val blockedUserIds = BlockUserInteractor.getBlockedUserIds()
        blockedUserIds.add(userId.toString())
        // The value is a Set passed to putStringSet, so adding an id that is already blocked
        // leaves the size, and so the count, unchanged.
        blockUserInteractor.blockedUserCount = blockedUserIds.size
        VelratoAppBase.prefs.putStringSet("abuse.blocked_user_ids", blockedUserIds)
        activity.runOnUiThread { view.bindingAdapter?.notifyDataSetChanged() }
    }

    /**
     * Users with coaching features are taken to the author's coaching client, and a snackbar
     * appears if the author is no longer a client. All other users open the post's detail screen.
     */
    fun onItemClicked() {
        if (userDetails.hasCoachingFeatures()) {
            analyticsInteractor.trackAction(AnalyticsEvent.ACTION_FEED_ITEM_CLICKED)
            coroutineScope.launch {
                val coachClient = coachClientRepository.findByLocalUserId(streamItem.socialUpdate.userId.toLong())
                if (coachClient == null) {
                    Snackbar.make(view.itemView, view.itemView.resources.getText(R.string.not_coaching_client_anymore), Snackbar.LENGTH_SHORT).show()
                } else {
                    CoachClientDataMapper.storeSelectedCoachClient(coachClient)
                    navigator.openBriroTo(false)
                }
            }
        } else {
            navigator.openPostDetail(streamItem, true)
        }
    }

    /**
     * The change is optimistic: the local state, the 160 ms animation and the count update all
     * happen before the request. A failure path has to undo this.
     */
    fun toggleLike() {
        if (streamItem.socialUpdate.userLiked) {
            streamItem.socialUpdate.unlike()
            view.streamItem = streamItem
            view.animateUnlike(160L)
            view.updateLikeCount()
            view.presenter.refreshLikeState()
            // Whatever error handling the unlike request has sits in this closure. onUnlikeFailed
            // is the rollback that matches it.
            coroutineScope.launch(block = StreamItemBasePresenterUnlikePostClosure(this))
        } else {
            streamItem.socialUpdate.like()
            view.streamItem = streamItem
            view.animateLike(160L)
            view.updateLikeCount()
            view.presenter.refreshLikeState()
            coroutineScope.launch {
                try {
                    // Only Success and Error results act. Any other ApiResult leaves the
                    // optimistic like in place, with no refresh.
                    when (val result = socialUpdateApiRepository.likeSocialUpdate(streamItem.socialUpdate.remoteId, 1)) {
                        is ApiResult.Success -> refreshLikeState()

                        is ApiResult.Error -> onLikeFailed(result)

                        else -> Unit
                    }
                } catch (e: Throwable) {
                    Logger.recordException(e)
                    // A null argument skips the 430 branch, so an exception from the call ends in
                    // the generic "can't like" toast.
                    onLikeFailed(null)
                }
            }
        }
    }

    /**
     * A 430 VirtuagymApiException whose message is null shows neither a dialog nor a toast. The
     * rollback below still runs.
     */
    fun onLikeFailed(e: ApiResult.Error?) {
        val apiException = e?.exception
        if (apiException is V0ApiRepository.VirtuagymApiException
            && apiException.statusCode == 430
        ) {
            // Status 430 offers to send a verification email instead of the generic error toast.
            val message = apiException.message
            if (message != null) {
                // The dialog's listener wraps this action, so choosing the send-verification
                // option goes back into this presenter.
                val action = StreamItemLikeFailedAction(this@StreamItemBasePresenter)
                view.dialogFactory.getPromptDialogWithMessageAndTitle(
                    message,
                    R.string.send_verification_email,
                    R.string.warning
                ).also {
                    it.listener = StreamItemBaseViewHolderShowVerificationErrorDialogClosure(action)
                }.also { it.show() }
            }
        } else {
            Toast.makeText(view.itemView.context, R.string.social_error_cant_like, Toast.LENGTH_SHORT).show()
        }

        // This undoes the optimistic like in every failure case, whichever message was shown
        // above.
        streamItem.socialUpdate.unlike()
        view.apply {
            streamItem = this@StreamItemBasePresenter.streamItem
            updateLikes()
            presenter.refreshLikeState()
        }
        refreshLikeState()
    }

    /**
     * Hides the small like icon, and shows the likers text of a liked item (fetched anew, so it
     * follows a like or unlike) or hides the likers button of an item without likes.
     */
    fun refreshLikeState() {
        // Hiding the small icon unconditionally means a recycled view never keeps a stale icon
        // from an earlier bind.
        UIExtensionsUtils.setGone(view.binding.likeIcon)
        if (streamItem.socialUpdate.nrLikes > 0) {
            coroutineScope.launch(block = StreamItemBasePresenterUpdateLikersButtonClosure(this))
        } else {
            UIExtensionsUtils.setGone(view.binding.likersButton)
        }
    }

    interface View
}
