/*
 * Holds one immutable snapshot of everything the credit detail screen shows and edits;
 * CreditDetailViewModel never changes it in place but builds each new state with copy and passes
 * it to setState.
 */
package velrato.android.credit_history.screen.credits.model

import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.coaching.domain.model.credit.ClubMemberCreditHistoryItem
import velrato.android.common.data.unit.Timestamp

/**
 * validUntilItems maps a day distance to the credits expiring then, and unknownValidityAmount is
 * the rest of the member's credit amount. creditAmountChange, creditNote and creditValidUntil hold
 * the pending edit, and creditValidUntil is sent only when the change is positive.
 */
data class CreditDetailState(
    val isLoading: Boolean,
    val creditPages: List<CreditDetailViewModel.Page>,
    val selectedPage: CreditDetailViewModel.Page,
    val clubMemberCredit: ClubMemberCredit?,
    val validUntilItems: Map<Int, Int>,
    val unknownValidityAmount: Int?,
    val creditHistoryItems: List<ClubMemberCreditHistoryItem>,
    val creditScheduledItems: List<ClubMemberCreditHistoryItem>,
    val isAllowedToChangeCredits: Boolean,
    val creditAmountChange: Int,
    val creditNote: String,
    val creditValidUntil: Timestamp?,
    val dialogState: CreditDetailViewModel.DialogState,
    val bottomSheetType: CreditDetailViewModel.BottomSheetType,
    val isBottomSheetVisible: Boolean,
    val showEditorOnItems: Boolean,
    val finishScreen: Boolean,
) {
    companion object {
        /**
         * Starting state: both pages are offered in enum order with HISTORY selected.
         * clubMemberCredit is null here, so it must be filled in before loadCreditHistory or
         * saveCreditChanges runs.
         */
        val EMPTY = CreditDetailState(
            isLoading = false,
            creditPages = CreditDetailViewModel.Page.values().toList(),
            selectedPage = CreditDetailViewModel.Page.HISTORY,
            clubMemberCredit = null,
            validUntilItems = emptyMap(),
            unknownValidityAmount = null,
            creditHistoryItems = emptyList(),
            creditScheduledItems = emptyList(),
            isAllowedToChangeCredits = false,
            creditAmountChange = 0,
            creditNote = "",
            creditValidUntil = null,
            dialogState = CreditDetailViewModel.DialogState.NONE,
            bottomSheetType = CreditDetailViewModel.BottomSheetType.NONE,
            isBottomSheetVisible = false,
            showEditorOnItems = false,
            finishScreen = false,
        )
    }
}
