/*
 * Fills the pro section of GarreVanStatusCard. updateEditState does nothing until the card has set
 * view in onShown. It first shows or hides the proAccount row at once based on the EDIT_MEMBER
 * permission. It then loads the selected coach client in a coroutine, stores it in coachClient,
 * and writes one of four status texts: active till a date, active, active from a date, or
 * inactive.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.product

import androidx.core.content.ContextCompat

import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.model.memberpermission.MemberPermissionsOption
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.Presenter
import velrato.virtuagym.client.android.R

import java.text.DateFormat

import javax.inject.Inject

import kotlinx.coroutines.launch

class GarreVanStatusCardPresenter @Inject constructor() : Presenter() {

    @Inject lateinit var coachClientRepository: CoachClientRepository
    @Inject lateinit var memberPermissionsRepository: MemberPermissionsRepository

    /**
     * Assigned only when findSelectedAsync returns a client; reading it earlier throws.
     */
    lateinit var coachClient: CoachClient
    lateinit var view: GarreVanStatusCard

    fun updateEditState() {
        // The card may become visible before it has attached itself as the view
        if (::view.isInitialized) {
            // Clickability and visibility change together, so a hidden row cannot take clicks.
            if (memberPermissionsRepository.hasPermission(MemberPermissionsOption.EDIT_MEMBER)) {
                view.binding.proAccount.isClickable = true
                view.binding.proAccount.setVisible()
            } else {
                view.binding.proAccount.isClickable = false
                view.binding.proAccount.setGone()
            }

            coroutineScope.launch {
                // When no client is selected, the status text and colour keep whatever they showed
                // before.
                coachClientRepository.findSelectedAsync()?.also { coachClient ->
                    this@GarreVanStatusCardPresenter.coachClient = coachClient
                    // For a pro client, a known proEnd gives "active till" with that date, and no
                    // proEnd gives plain "active"; both use the positive colour.
                    if (coachClient.isPro) {
                        coachClient.proEnd?.also {
                            // The date uses the SHORT style in the app's supported locale.
                            val formattedDate = DateFormat.getDateInstance(DateFormat.SHORT, Language.getSupportedLocale())
                                .format(it.toDate())

                            view.binding.proAccountStatus.text = view.resources.getString(R.string.pro_account_status_active_till, formattedDate)
                            view.binding.proAccountStatus.setTextColor(ContextCompat.getColor(view.context, R.color.positive))
                        } ?: run {
                            view.binding.proAccountStatus.text = view.resources.getString(R.string.pro_account_status_active)
                            view.binding.proAccountStatus.setTextColor(ContextCompat.getColor(view.context, R.color.positive))
                        }
                    } else {
                        // For a non-pro client, a proStart later than the last sync gives "active
                        // from" with that date in the positive colour; a proStart not after the
                        // last sync gives "inactive" in the secondary colour.
                        coachClient.proStart?.let {
                            if (it.isAfterSyncDate()) {
                                val formattedDate = DateFormat.getDateInstance(DateFormat.SHORT, Language.getSupportedLocale())
                                    .format(it.toDate())

                                view.binding.proAccountStatus.text = view.resources.getString(R.string.pro_account_status_active_from, formattedDate)
                                view.binding.proAccountStatus.setTextColor(ContextCompat.getColor(view.context, R.color.positive))
                            } else {
                                view.binding.proAccountStatus.text = view.resources.getString(R.string.pro_account_status_inactive)
                                view.binding.proAccountStatus.setTextColor(ContextCompat.getColor(view.context, R.color.fg_text_secondary))
                            }
                        } ?: run {
                            // A non-pro client with no proStart is shown as inactive.
                            view.binding.proAccountStatus.text = view.resources.getString(R.string.pro_account_status_inactive)
                            view.binding.proAccountStatus.setTextColor(ContextCompat.getColor(view.context, R.color.fg_text_secondary))
                        }
                    }
                }
            }
        }
    }

    /**
     * The card implements this marker, while the presenter keeps a reference to the concrete card
     * type so it can reach its binding.
     */
    interface View

    /** Whether this date lies after the time of the last completed sync. */
    private fun Timestamp.isAfterSyncDate(): Boolean =
        isAfter(CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.SYNC))
}
