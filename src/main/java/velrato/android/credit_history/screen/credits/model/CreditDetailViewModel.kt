/*
 * Drives the credit detail screen through a single CreditDetailState flow. loadCreditHistory
 * fetches a year of credit changes, splits them into past and scheduled lists and totals the
 * remaining credits by expiry. saveCreditChanges sends the pending change and reports the outcome
 * through dialogState or finishScreen. Every method reads state.value and publishes a changed
 * copy, so each call sees the result of the ones before it.
 */
package velrato.android.credit_history.screen.credits.model

import velrato.android.coaching.domain.api.credit.requester.ClubMemberCreditApiRequester
import velrato.android.coaching.domain.model.credit.ClubMemberCreditHistoryItem
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.flow.MutableStateFlow

class CreditDetailViewModel(
    initialState: CreditDetailState,
    private val networkDetector: NetworkDetector,
    private val clubCreditRequester: ClubMemberCreditApiRequester,
) : BaseViewModel<CreditDetailState>(MutableStateFlow(initialState)) {

    /**
     * Clears the sheet type and its visibility flag together so the two stay in step.
     */
    fun hideBottomSheet() =
        setState(
            state.value.copy(
                bottomSheetType = CreditDetailViewModel.BottomSheetType.NONE,
                isBottomSheetVisible = false,
            ),
        )

    fun dismissDialog() =
        setState(
            state.value.copy(
                dialogState = CreditDetailViewModel.DialogState.NONE,
            ),
        )

    suspend fun loadCreditHistory() {
        setState(state.value.copy(isLoading = true))
        val pastTimestamp = Timestamp.Factory.startOfDayOffset(
            days = -365,
        )

        // Requires clubMemberCredit in the state; the !! throws NullPointerException otherwise.
        val clubMemberCredit = state.value.clubMemberCredit!!
        // The filter drops rows that left a balance of 0 and have either no valid-from time or one
        // still ahead. partition's first list takes rows dated in the future or becoming valid in
        // the future, and these become the scheduled items; the rest are history.
        clubCreditRequester.getHistory(
            clubId = clubMemberCredit.clubId,
            memberId = clubMemberCredit.memberId,
            month = pastTimestamp,
            serviceType = clubMemberCredit.serviceType,
        ).filter { creditHistoryItem: ClubMemberCreditHistoryItem ->
            !(creditHistoryItem.amountAfterChange == 0 && (creditHistoryItem.validFromTimestamp == null || creditHistoryItem.validFromTimestamp!!.isFuture))
        }.partition { creditHistoryItem: ClubMemberCreditHistoryItem ->
            creditHistoryItem.timestamp.isFuture || (creditHistoryItem.validFromTimestamp?.isFuture ?: false)
        }.also { itemLists: Pair<List<ClubMemberCreditHistoryItem>, List<ClubMemberCreditHistoryItem>> ->
            val (scheduledItems, historyItems) = itemLists

            // Calculate summary map for valid until
            val validUntilSummaryMap: MutableMap<Int, Int> = hashMapOf()

            // Check each first addition item's children for valid until
            historyItems.filter { creditHistoryItem ->
                creditHistoryItem.linkedAdditionId == null
            }.forEach { firstAdditionCreditHistoryItem ->
                // Gather amount of the first addition and its linked children
                var child: ClubMemberCreditHistoryItem?
                var totalValidAmount: Int = firstAdditionCreditHistoryItem.change
                // Children are looked up only among history items, so scheduled changes linked to
                // this addition do not lower its total. For example, an addition of 10 with linked
                // changes of -3 and -2 gives 5.
                val historyChildItems: Iterator<ClubMemberCreditHistoryItem> = historyItems.filter { potentialChildCreditItem ->
                    potentialChildCreditItem.linkedAdditionId == firstAdditionCreditHistoryItem.id
                }.iterator()

                while (historyChildItems.hasNext()) {
                    child = historyChildItems.next()
                    totalValidAmount += child.change
                }

                // Only for additions
                if (totalValidAmount > 0) {
                    // Roots without validUntilTimestamp add nothing here, so their credits fall
                    // into the unknown-validity amount. With 5 credits whose distanceInDays is 30,
                    // map[30] grows by 5, and groups at the same distance are summed.
                    firstAdditionCreditHistoryItem.validUntilTimestamp?.let { itemValidUntil ->
                        val remainingValidDays = Timestamp.Factory.now().distanceInDays(itemValidUntil)
                        val previousValueForDays = validUntilSummaryMap[remainingValidDays] ?: 0
                        val newValueForDays = previousValueForDays + totalValidAmount
                        validUntilSummaryMap.put(remainingValidDays, newValueForDays)
                    }
                }
            }

            // The part of creditAmount not covered by dated groups; for example, 12 credits with 5
            // dated gives 7, stored as computed.
            val unknownValidityCreditsAmount = clubMemberCredit.creditAmount - validUntilSummaryMap.values.sum()

            setState(
                state.value.copy(
                    isLoading = false,
                    validUntilItems = validUntilSummaryMap,
                    unknownValidityAmount = unknownValidityCreditsAmount,
                    creditHistoryItems = historyItems,
                    creditScheduledItems = scheduledItems,
                ),
            )
        }
    }

    /**
     * When offline, only the NO_NETWORK dialog is shown and nothing is sent; otherwise SAVING is
     * shown while the request runs.
     */
    suspend fun saveCreditChanges() {
        if (!networkDetector.isOnline()) {
            showDialog(DialogState.NO_NETWORK)
            return
        }

        showDialog(DialogState.SAVING)

        // An expiry date goes with additions only; a zero or negative change sends null.
        val validUntil = if (state.value.creditAmountChange > 0) {
            state.value.creditValidUntil
        } else {
            null
        }

        // onFailure is inline, so its return leaves saveCreditChanges itself, and getOrThrow below
        // runs only after a successful call.
        val response = runCatching {
            clubCreditRequester.putCredit(
                credit = state.value.clubMemberCredit!!,
                amount = state.value.creditAmountChange,
                notes = state.value.creditNote,
                expiryDate = validUntil,
            )
        }.onFailure {
            Logger.recordException(it)
            showDialog(DialogState.SAVING_ERROR)
            return
        }

        runCatching {
            response.getOrThrow().let { psResponse ->
                when {
                    // A successful reply sets finishScreen and leaves dialogState at SAVING; any
                    // other reply logs its message and shows SAVING_ERROR.
                    psResponse.isSuccessful -> setState(state.value.copy(finishScreen = true))

                    else -> {
                        Logger.recordException(Exception(psResponse.message()))
                        showDialog(DialogState.SAVING_ERROR)
                    }
                }
            }
        }.onFailure {
            Logger.recordException(it)
            showDialog(DialogState.SAVING_ERROR)
        }
    }

    /**
     * Replaces whatever dialog is showing, since the state holds only one dialogState.
     */
    fun showDialog(dialog: DialogState) = setState(state.value.copy(dialogState = dialog))

    /** Moves the pending change by [delta] credits (the minus and plus buttons). */
    fun changeCredits(delta: Int) =
        setState(state.value.copy(creditAmountChange = state.value.creditAmountChange + delta))

    /**
     * Resource ids per tab: HISTORY has a footer but no info text, and SCHEDULED the reverse; a
     * null id means that text is absent.
     */
    enum class Page(
        val pageTitleResId: Int,
        val pageEmptyStateResId: Int,
        val pageInfoTextResId: Int?,
        val pageFooterTextResId: Int?,
    ) {
        HISTORY(
            pageTitleResId = R.string.history,
            pageEmptyStateResId = R.string.no_credit_history_year,
            pageInfoTextResId = null,
            pageFooterTextResId = R.string.credit_history_shown_limit,
        ),
        SCHEDULED(
            pageTitleResId = R.string.scheduled,
            pageEmptyStateResId = R.string.nothing_scheduled,
            pageInfoTextResId = R.string.credit_changes_scheduled_info,
            pageFooterTextResId = null,
        ),
    }

    /**
     * NONE means no dialog is shown; saveCreditChanges moves between NO_NETWORK, SAVING and
     * SAVING_ERROR.
     */
    enum class DialogState {
        NONE,
        SAVING,
        SAVING_ERROR,
        NO_NETWORK,
        EXIT_CONFIRMATION,
    }

    enum class CreditScreen {
        DETAIL,
        OVERVIEW,
    }

    enum class BottomSheetType {
        NONE,
        VALID_UNTIL_DATE_PICKER,
    }
}
