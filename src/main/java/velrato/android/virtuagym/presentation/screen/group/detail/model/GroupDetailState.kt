/*
 * Immutable snapshot of everything the group detail screen shows. It covers the open bottom sheet
 * and dialog, the group and its members, feed paging and loaded updates, the latest API results,
 * and any messages. DEFAULT gives the starting values. The nested enums list the allowed choices
 * for the sheet, dialog, empty state and participation.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.model.group.Group
import velrato.android.common.domain.model.message.Message
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.compose.bottomsheet.BottomSheetOptions
import velrato.android.virtuagym.pro.huxsport.R

data class GroupDetailState(
    val groupId: Int,
    val bottomSheetType: BottomSheetType,
    val isBottomSheetVisible: Boolean,
    val dialogType: DialogType,

    val groupMembers: List<UserCompact>,
    val groupHeader: GroupHeaderItem?,
    val group: Group?,
    val feedPage: Int,
    val socialUpdates: List<SocialUpdate>,
    val noContentReason: NoContentReason,
    val socialUpdatesApiResult: ApiResult<List<Message>>?,
    val groupDetailsApiResult: ApiResult<Group>?,
    val changeGroupParticipationApiResult: ApiResult<Unit>?,
    val pinnedSocialUpdates: List<SocialUpdate>,
    val isLoadingNextPage: Boolean,
    val isLoadingGroupDetailsFromDatabase: Boolean,
    val confirmationMessage: String?,
    val errorMessage: String,
) {

    companion object {
        /**
         * Paging starts at feedPage 1, and each null API result means no result has been recorded
         * yet.
         */
        val DEFAULT = GroupDetailState(
            groupId = 0,
            bottomSheetType = BottomSheetType.NONE,
            isBottomSheetVisible = false,
            dialogType = DialogType.NONE,
            groupMembers = listOf(),
            groupHeader = null,
            group = null,
            feedPage = 1,
            socialUpdates = listOf(),
            noContentReason = NoContentReason.NONE,
            socialUpdatesApiResult = null,
            groupDetailsApiResult = null,
            changeGroupParticipationApiResult = null,
            pinnedSocialUpdates = listOf(),
            isLoadingNextPage = false,
            isLoadingGroupDetailsFromDatabase = false,
            confirmationMessage = null,
            errorMessage = ""
        )
    }

    /**
     * Each value carries an integer code: JOIN is 1 and LEAVE is 0.
     */
    enum class GroupParticipation(val type: Int) {
        JOIN(1), LEAVE(0)
    }

    // Reasons for no content in group details
    enum class NoContentReason(
        @StringRes val textResId: Int?,
        @DrawableRes val imageResId: Int?,
    ) {
        /**
         * NONE has no text or image, so code reading textResId or imageResId must handle null.
         */
        NONE(null, null),
        NO_INTERNET(
            R.string.error_no_network_connection,
            R.drawable.ic_no_network_empty_state
        ),
        PRIVATE_GROUP(
            R.string.social_group_messages_private_content,
            R.drawable.ic_lock
        ),
        EMPTY_DATA(
            R.string.social_group_messages_no_content,
            R.drawable.ic_empty_community
        )
    }

    enum class BottomSheetType {
        NONE,
        GROUP_OPTIONS
    }

    /**
     * NONE means no dialog is shown. Each other value selects one dialog.
     */
    enum class DialogType {
        NONE,
        NO_INTERNET,
        EMAIL_NOT_VERIFIED,
        EMAIL_VERIFICATION_SENT,
        EMAIL_VERIFICATION_FAILED,
    }

    /**
     * Meets BottomSheetOptions by returning the constructor values. LEAVE is the only option, and
     * it is flagged as a warning.
     */
    enum class GroupDetailBottomSheetOptions(
        @StringRes private val optionNameResId: Int,
        @DrawableRes private val optionImageResId: Int,
        private val isWarning: Boolean,
    ): BottomSheetOptions {
        LEAVE(
            R.string.menu_leave_group,
            R.drawable.ic_logout,
            isWarning = true,
        );

        override fun optionNameResId(): Int = optionNameResId

        override fun optionImageResId(): Int = optionImageResId

        override fun isWarning(): Boolean = isWarning
    }
}
