/*
 * Shows the details and history of one club member credit, which is passed in the launching
 * intent, using Jetpack Compose. onCreate injects the dependencies and builds the view model from
 * a seeded state with flags derived from permissions. It then sets the Compose content and starts
 * loading the history. The same view model is read on back press, where an unsaved credit change
 * opens an exit confirmation dialog instead of leaving. Each resume records a screen view, and
 * finishing plays a slide-out animation.
 */
package velrato.android.credit_history.screen.credits

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope
import velrato.android.coaching.domain.api.credit.requester.ClubMemberCreditApiRequester
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.memberpermission.MemberPermissionsOption
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.credit_history.injection.InjectorCreditHistory
import velrato.android.credit_history.screen.credits.model.CreditDetailState
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel
import velrato.android.credit_history.screen.credits.view.CreditDetailNavigator
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class CreditDetailActivity : BaseActivity() {

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var userDetails: UserDetails

    lateinit var viewModel: CreditDetailViewModel

    @Inject
    lateinit var clubCreditRequester: ClubMemberCreditApiRequester

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var memberPermissionsRepository: MemberPermissionsRepository

    /**
     * Read lazily on first access in onCreate; the cast throws if the intent lacks this extra or
     * holds another type.
     */
    private val clubMemberCredit: ClubMemberCredit by lazy {
        intent.getSerializableExtra("extra_club_member_credit") as ClubMemberCredit
    }

    companion object

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the view model is built, because that step reads
        // memberPermissionsRepository, userDetails and the injected requester.
        InjectorCreditHistory.getCreditHistoryActivityComponent(this).inject(this)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        // Assigned before setContent and before any back press can reach onBackPressed, which
        // reads viewModel.state and would fail on an uninitialized lateinit.
        viewModel = CreditDetailViewModel(
            CreditDetailState.EMPTY.copy(
                clubMemberCredit = clubMemberCredit,
                // If user doesn't have permission to change credits,
                // OR if the credit is unlimited, then user is not allowed to change credits
                isAllowedToChangeCredits = memberPermissionsRepository.hasPermission(MemberPermissionsOption.ADD_OR_SUBTRACT_CREDITS) && !clubMemberCredit.creditUnlimited,
                showEditorOnItems = userDetails.hasCoachingFeatures(),
            ),
            networkDetector,
            clubCreditRequester,
        )

        setContent {
            FitnessMaterialTheme {
                CreditDetailNavigator(
                    viewModel,
                    dateFormatter,
                    Color(primaryColor.resolveColor()),
                    Color(accentColor.resolveColor()),
                )
            }
        }

        // Launched in lifecycleScope, so the load is cancelled when the activity's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            viewModel.loadCreditHistory()
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so this pair of animations replaces the default closing
        // transition.
        overridePendingTransition(
            R.anim.push_in_from_background_right,
            R.anim.push_out_to_right,
        )
    }

    override fun onBackPressed() {
        // Any nonzero pending change, positive or negative such as +3 or -2, keeps the user on
        // screen and asks for confirmation.
        if (viewModel.state.value.creditAmountChange != 0) {
            viewModel.showDialog(
                CreditDetailViewModel.DialogState.EXIT_CONFIRMATION
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another one logs a new view.
        analyticsInteractor.trackScreenView(AnalyticsScreen.CLIENT_CREDIT_DETAIL)
    }
}
