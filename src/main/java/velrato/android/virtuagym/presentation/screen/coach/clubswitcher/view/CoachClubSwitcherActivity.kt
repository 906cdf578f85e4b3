/*
 * Lists the clubs the signed-in coach is assigned to and lets the coach switch to one by tapping
 * it, forwarding the tapped item to presenter.switchToClub. onCreate injects the dependencies,
 * sets up the toolbar and the list, and hands this screen to the presenter. Each onResume starts a
 * fresh club retrieval through the presenter's interactor and keeps only the clubs whose ids
 * appear in the "profile.employee_clubs" preference. onPause clears the presenter's subscriptions.
 * Helper methods show a loading dialog that can't be cancelled, dismiss it, or show a plain
 * message dialog.
 */
package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.worker.ClubFilterZipFunction
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItem
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherAdapter
import velrato.android.virtuagym.presentation.screen.coach.client.select.model.CoachClientSelectFunction
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter.ClubSwitcherCallback
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter.CoachClubSwitcherPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityCoachClubSwitcherBinding
import javax.inject.Inject

class CoachClubSwitcherActivity : BaseActivity(), CoachClubSwitcherPresenter.View {

    /**
     * Injected in onCreate; onResume and onPause also use its interactors and subscriptions, so
     * injection must be done before the first resume.
     */
    @Inject lateinit var presenter: CoachClubSwitcherPresenter
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var adapter: ClubSwitcherAdapter

    /**
     * Holds the most recently shown loading dialog, and stays null until showLoadingDialog first
     * runs.
     */
    var loadingDialog: LoadingDialog? = null

    companion object

    /**
     * NONE skips thread synchronization, so the binding must only be touched from one thread; it
     * is first inflated by setContentView in onCreate.
     */
    val binding: ActivityCoachClubSwitcherBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCoachClubSwitcherBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before the adapter is attached below and before the presenter is used, since
        // both fields are lateinit.
        Injector.getActivityComponent(this).injectCoachClubSwitcherActivity(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.club_mine_list_title)
        displayBackArrow(binding.toolbar)
        UIExtensionsUtils.bindElevationOnScroll(binding.recyclerView, binding.toolbar)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@CoachClubSwitcherActivity)
            // Inside with(recyclerView), a bare adapter would mean the RecyclerView's own
            // property, so the qualified this picks the injected field.
            adapter = this@CoachClubSwitcherActivity.adapter.apply {
                listener = object : ClubSwitcherAdapter.Listener {
                    override fun onItemClick(item: ClubSwitcherItem) {
                        presenter.switchToClub(item)
                    }
                }
            }
        }

        UIExtensionsUtils.setWindowInsetsListener(binding.recyclerView)
        // The presenter gets this screen only after the list and its click listener are in place.
        presenter.view = this
    }

    /** Switching clubs can't be cancelled; the dialog stays until the switch ends. */
    fun showLoadingDialog(message: String) {
        loadingDialog = LoadingDialog(this, message).apply {
            setCancelable(false)
            show()
        }
    }

    fun showMessageDialog(message: String) {
        dialogFactory.getMessageDialog(message).show()
    }

    fun dismissLoadingDialog() {
        // The field is not reset to null, so a later call acts on the same dialog again.
        loadingDialog?.dismiss()
    }

    override fun finish() {
        // The custom transition is set right after finishing, so the screen slides out to the
        // right instead of using the default close animation.
        super.finish()
        overridePendingTransition(
            R.anim.push_in_from_background_right,
            R.anim.push_out_to_right
        )
    }

    override fun onResume() {
        super.onResume()

        // Requires the presenter's user details to be injected
        presenter.userDetails
        // The assigned ids are read again on each resume, so a changed preference shows up the
        // next time the screen returns.
        val assignedClubIds = ExtensionsUtils.parseIdList(
            VelratoAppBase.getPrefs().getString("profile.employee_clubs", "")
        )

        // A new retrieval starts on each resume. It is added to the presenter's subscriptions so
        // that onPause can cancel it before it reaches a paused screen.
        // Only the clubs the coach is assigned to are listed, in the retrieved order.
        val subscription = RxJavaExtensionsUtils.subscribeOnSuccess(
            presenter.retrieveInteractor.retrieveClubs()
                .map { clubs -> clubs.filter { assignedClubIds.contains(it.clubId) } }
        ) { clubs ->
            // The list is assigned without a copy; the adapter redraws all rows.
            adapter.items = clubs
            adapter.notifyDataSetChanged()
        }
        presenter.subscriptions.add(subscription)

        // Runs on every resume, so each return to the screen is counted as a new screen view.
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.COACH_CLUB_SWITCHER)
    }

    override fun onPause() {
        super.onPause()
        // Clears all of the presenter's subscriptions, not only the club retrieval added in
        // onResume.
        presenter.subscriptions.clear()
    }
}
