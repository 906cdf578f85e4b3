/*
 * Drives a group detail screen by keeping one immutable GroupDetailState in a state flow and
 * replacing it with a modified copy after each step. Group details come from the local interactor
 * first and from the remote repository on a miss. The feed is a paged list of group messages
 * merged with the group's pinned messages. Joining or leaving, liking posts and email verification
 * each call a repository and then turn the result into state fields, dialogs or messages. Most
 * steps read state.value again after each suspension, so they see the newest state rather than a
 * snapshot.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.BaseApiClient
import velrato.android.common.domain.api.group.GroupApiRepository
import velrato.android.common.domain.api.group.jsonmodel.GroupJoinRequestBody
import velrato.android.common.domain.api.message.MessageApiRepository
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository
import velrato.android.common.domain.api.vimeo.VimeoApiRepository
import velrato.android.common.domain.model.group.Group
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.domain.model.usercompact.UserCompactMapper
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailInteractor
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailState
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailState.BottomSheetType
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailState.DialogType
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupHeaderItem
import java.net.HttpURLConnection
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Every public change goes through setState with a copy of state.value, so fields that a call does
 * not name keep their current values.
 */
class GroupDetailViewModel internal constructor(
    initialState: GroupDetailState,
    val networkDetector: NetworkDetector,
    internal val groupApiRepository: GroupApiRepository,
    val userDetails: UserDetails,
    private val interactor: GroupDetailInteractor,
    private val userCompactMapper: UserCompactMapper,
    val navigator: Navigator,
    private val messageApiRepository: MessageApiRepository,
    val analyticsInteractor: AnalyticsInteractor,
    val blockUserInteractor: BlockUserInteractor,
    private val socialUpdateApiRepository: SocialUpdateApiRepository,
    private val baseApiClient: BaseApiClient,
    val activity: GroupDetailActivity
) : BaseViewModel<GroupDetailState>(MutableStateFlow(initialState)) {

    /**
     * Once true, every later loadSocialUpdates call returns at once, and nothing in this class
     * sets it back to false.
     */
    private var reachedEnd: Boolean = false

    suspend fun changeGroupParticipation(groupParticipation: GroupDetailState.GroupParticipation) {

        // Without a loaded group there is no id to send, so the call does nothing and no loading
        // state is shown.
        val group = state.value.group ?: return

        setState(state.value.copy(changeGroupParticipationApiResult = ApiResult.Loading))

        val result = groupApiRepository.joinGroup(
            group.groupId.toLong(),
            userDetails.clubId,
            GroupJoinRequestBody(groupParticipation.type)
        )

        when (result) {
            is ApiResult.Success -> {
                setState(state.value.copy(changeGroupParticipationApiResult = result))
                // After a successful change the group is fetched again with loadSocialUpdate
                // false, so the feed is not reloaded.
                requestGroupDetailsFromRemote(state.value.groupId, false)
                // Only JOIN is tracked; any other participation type changes membership without an
                // analytics event.
                if (groupParticipation == GroupDetailState.GroupParticipation.JOIN) {
                    analyticsInteractor.trackAction(AnalyticsEvent.ACTION_GROUP_JOIN)
                }
            }
            is ApiResult.Error -> setState(state.value.copy(changeGroupParticipationApiResult = result))
            else -> {} // Do nothing.
        }
    }

    suspend fun loadPinnedSocialUpdates() {

        val group = state.value.group ?: return

        // Pinned posts are fetched only when the group is joinable or already joined; otherwise
        // the current pinned list is left unchanged.
        if (!group.joinable && !group.joined) {
            return
        }

        val pinnedSocialUpdates = mutableListOf<SocialUpdate>()

        // Messages are fetched one after another, and a failed fetch is skipped, so the list keeps
        // the order of pinnedMessageIds minus the failures.
        group.pinnedMessageIds.forEach {messageId ->
            val result = messageApiRepository.getMessage(messageId)
            when(result) {
                is ApiResult.Success -> {
                    val allowedToComment = group.allowedToComment
                    val pinnedSocialUpdate = result.data.map {
                        it.toSocialUpdate(allowedToComment).apply {
                            isPinned = true
                        }
                    }
                    // Only the first mapped item of each response is kept, marked as pinned.
                    pinnedSocialUpdates.add(pinnedSocialUpdate.first())
                }
                else -> {}
            }
        }

        setState(state.value.copy(pinnedSocialUpdates = pinnedSocialUpdates.toList()))
    }

    fun hideBottomSheet() {
        setState(
            state.value.copy(
                bottomSheetType = BottomSheetType.NONE,
                isBottomSheetVisible = false
            )
        )
    }

    fun dismissDialog() {
        setState(state.value.copy(dialogType = DialogType.NONE))
    }

    fun updateGroup(group: Group) {

        // The member list is taken from the current state, so it reflects the last
        // retrieveGroupMembers result.
        var groupMembers = state.value.groupMembers

        // A hidden member list wins over a pending invitation; with a pending invitation the
        // current user is removed from the header's members.
        if (group.hideMemberList) {
            groupMembers = emptyList()
        } else if (group.pendingInvitation) {
            groupMembers = groupMembers.filter { it.userId != userDetails.userId }
        }

        // The header shows the group's description under its member list.
        val groupHeader = GroupHeaderItem(
            groupId = group.groupId,
            groupName = group.description,
            members = groupMembers
        )

        setState(
            state.value.copy(
                groupHeader = groupHeader,
                group = group,
                isLoadingGroupDetailsFromDatabase = false
            )
        )
    }


    suspend fun loadSocialUpdates(
        showLoading: Boolean,
        isLoadingNextPage: Boolean
    ) {

        if (reachedEnd) return

        // The loading placeholder appears only for the first page, and only when the caller asks
        // for it.
        if (state.value.feedPage == 1) {
            if (showLoading) {
                setState(state.value.copy(socialUpdatesApiResult = ApiResult.Loading))
            }
        }

        setState(state.value.copy(isLoadingNextPage = isLoadingNextPage))

        // New results are appended to the posts already in state, so earlier pages are kept.
        val loadedSocialUpdates = state.value.socialUpdates.toMutableList()

        // The page number is used as is for a next-page request and only incremented after
        // success. For example, feedPage 2 requests page 2 and stores 3, while a refresh always
        // requests page 1 and keeps feedPage.
        val page = if (isLoadingNextPage) state.value.feedPage else 1

        val apiResult = messageApiRepository.getGroupMessages(
            state.value.groupId,
            userDetails.clubId,
            SOCIAL_UPDATE_MAX_DATA_AMOUNT,
            page
        )

        when (apiResult) {
            is ApiResult.Success -> {
                val allowMessagesFromDeletedMembers =
                    state.value.group?.allowedToComment ?: false
                val newLoadedSocialUpdates = apiResult.data.map {
                    it.toSocialUpdate(allowMessagesFromDeletedMembers)
                }
                loadedSocialUpdates.addAll(newLoadedSocialUpdates)

                // On the first page the pinned posts are reloaded before merging, so the merge
                // below sees the fresh list.
                if (state.value.feedPage == 1) {
                    loadPinnedSocialUpdates()
                }

                val pinnedSocialUpdates = state.value.pinnedSocialUpdates
                // distinctBy keeps the first item per remoteId, and the sorted feed comes first,
                // so a pinned post that also came back in the feed stays as its unpinned feed
                // copy.
                val socialUpdates = (loadedSocialUpdates.sortedWith(
                    GroupDetailViewModelLoadSocialUpdatesInlinedSortedByDescendingClosure()
                ) + pinnedSocialUpdates).distinctBy { it.remoteId }

                // An empty first page does not mark the end; only an empty later page does.
                reachedEnd = apiResult.data.isEmpty() && state.value.feedPage != 1

                setState(
                    state.value.copy(
                        feedPage = if (isLoadingNextPage) state.value.feedPage + 1 else state.value.feedPage,
                        socialUpdates = socialUpdates,
                        noContentReason = if (loadedSocialUpdates.isEmpty()) {
                            GroupDetailState.NoContentReason.EMPTY_DATA
                        } else {
                            GroupDetailState.NoContentReason.NONE
                        },
                        socialUpdatesApiResult = apiResult,
                        isLoadingNextPage = false
                    )
                )
            }
            is ApiResult.Error -> {
                setState(
                    state.value.copy(
                        noContentReason = if (state.value.group?.joinable == false) {
                            GroupDetailState.NoContentReason.PRIVATE_GROUP
                        } else {
                            GroupDetailState.NoContentReason.NO_INTERNET
                        },
                        socialUpdatesApiResult = apiResult,
                        isLoadingNextPage = false
                    )
                )
            }
            else -> {
                // Do nothing.
            }
        }
    }

    suspend fun requestGroupDetails() {

        // In this class only updateGroup sets this flag back to false.
        setState(state.value.copy(isLoadingGroupDetailsFromDatabase = true))
        val group = interactor.getLocalGroup(state.value.groupId)

        // A cached group is shown without any remote call; on a miss the remote request also loads
        // the feed.
        return group?.let { updateGroup(group) }
            ?: requestGroupDetailsFromRemote(state.value.groupId, true)
    }

    suspend fun requestGroupDetailsFromRemote(
        groupId: Int,
        loadSocialUpdate: Boolean
    ) {
        // coroutineScope suspends until the closure and every coroutine it starts have finished.
        coroutineScope(GroupDetailViewModelRequestGroupDetailsFromRemoteClosure(loadSocialUpdate, this, groupId))
    }

    suspend fun retrieveGroupMembers() {

        // The group is needed for its member-list flags in the filter below.
        val group = state.value.group ?: return

        // runCatching also catches the non-null assertions on the body and result; any exception
        // is logged and the member list is left as it was.
        runCatching {
            val response = interactor.getGroupMembers(state.value.groupId)

            // A response that is not successful is ignored without logging.
            if (response.isSuccessful) {
                val members = userCompactMapper.fromJsonModels(response.body()!!.result!!).filter {
                    // This keeps every member unless the list is not hidden and an invitation is
                    // pending, in which case the current user is dropped, as in updateGroup.
                    group.hideMemberList || !group.pendingInvitation || it.userId != userDetails.userId
                }

                setState(
                    state.value.copy(
                        groupMembers = members
                    )
                )
            }
        }.onFailure {
            Logger.recordException(it)
        }
    }

    suspend fun sendVerificationEmail() {

        val response = baseApiClient.sendVerificationEmailApiClient.post(userDetails.clubId)

        // Both the HTTP response and the status code in its body must report success; a null body
        // shows the failure dialog.
        if (response.isSuccessful && response.body()?.statuscode == HttpURLConnection.HTTP_OK) {
            showDialog(DialogType.EMAIL_VERIFICATION_SENT)
        } else {
            showDialog(DialogType.EMAIL_VERIFICATION_FAILED)
        }
    }

    fun showMessage(message: String?) {
        setState(state.value.copy(confirmationMessage = message))
    }

    /**
     * There is one dialogType field, so showing a dialog replaces any dialog already shown.
     */
    fun showDialog(dialogType: DialogType) {
        setState(state.value.copy(dialogType = dialogType))
    }

    /** The metadata of a post's Vimeo video, null when it can't be fetched. */
    suspend fun getVimeoDetails(vimeoId: String): VimeoApiRepository.VimeoMetaData? =
        VimeoApiRepository.getVimeoDetails(vimeoId)

    /**
     * The liked flag is sent as 1 for like and 0 for unlike, to the message endpoint or the social
     * update endpoint depending on where the post came from.
     */
    suspend fun togglePostLiked(socialUpdate: SocialUpdate, postId: Int, liked: Boolean) {

        val apiResult = if (socialUpdate.isDerivedFromMessage) {
            socialUpdateApiRepository.likeMessage(postId, if (liked) 1 else 0)
        } else {
            socialUpdateApiRepository.likeSocialUpdate(postId, if (liked) 1 else 0)
        }

        // On success nothing is changed here; only an error undoes the local change by calling the
        // opposite of the requested action.
        if (apiResult is ApiResult.Error) {

            // Revert changes made to social update.
            if (liked) socialUpdate.unlike() else socialUpdate.like()

            val exception = apiResult.exception

            // Errors of any other exception type only undo the local change and show nothing.
            if (exception is V0ApiRepository.VirtuagymApiException) {

                val errorMessage = exception.message
                val errorCode = exception.statusCode

                // User's email is not verified.
                if (errorCode != null && errorCode == 430) {
                    // With a null message the 430 case shows neither the error message nor the
                    // dialog.
                    errorMessage?.run {
                        setState(state.value.copy(errorMessage = errorMessage))
                        showDialog(DialogType.EMAIL_NOT_VERIFIED)
                    }
                } else {
                    // Any other status code, or a null status code, shows the exception message,
                    // which may itself be null.
                    showMessage(errorMessage)
                }
            }
        }
    }

    companion object {
        /**
         * Page size sent with each group message request.
         */
        private const val SOCIAL_UPDATE_MAX_DATA_AMOUNT = 10
    }

}
