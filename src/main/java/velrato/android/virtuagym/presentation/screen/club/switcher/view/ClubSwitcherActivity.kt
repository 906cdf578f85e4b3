/*
 * Shows the user's clubs in a list where tapping a row asks the presenter to switch to that club,
 * plus an add-club button gated by a feature preference. onCreate inflates the layout, injects the
 * presenter and adapter, wires the toolbar, list and button, and attaches itself as the
 * presenter's view. Club data is loaded in onResume through the presenter's retrieve interactor,
 * and the results go back to presenter.onClubsRetrieved. That subscription is kept in the
 * presenter's subscriptions and cleared in onPause, so loading restarts each time the screen
 * returns to the foreground.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.view

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.extensions.bindElevationOnScroll
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setWindowInsetsMargin
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItem
import velrato.android.virtuagym.presentation.screen.club.switcher.presenter.ClubSwitcherPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityClubSwitcherBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

@StabilityInferred(parameters = 0)
class ClubSwitcherActivity : BaseActivity(), ClubSwitcherPresenter.View {
    @Inject
    lateinit var presenter: ClubSwitcherPresenter

    @Inject
    lateinit var adapter: ClubSwitcherAdapter

    /**
     * Inflated on first access, which is the setContentView call in onCreate; NONE skips locking
     * because it is read from lifecycle callbacks on the main thread.
     */
    val binding: ActivityClubSwitcherBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityClubSwitcherBinding.inflate(layoutInflater)
    }

    override fun finish() {
        // The transition is applied after super.finish so the closing slide animation replaces the
        // default one.
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must run before any use of presenter or adapter below, since both are lateinit
        // and throw if read first.
        Injector.getActivityComponent(this).injectClubSwitcherActivity(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.club_mine_list_title)
        displayBackArrow(binding.toolbar)
        binding.recyclerView.bindElevationOnScroll(binding.toolbar)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.listener = object : ClubSwitcherAdapter.Listener {
            override fun onItemClick(item: ClubSwitcherItem) {
                presenter.selectClub(item)
            }
        }

        binding.recyclerView.adapter = adapter

        binding.fab.setOnClickListener {
            presenter.onAddClubClicked()
        }
        binding.fab.setWindowInsetsMargin()

        // Must be set before the feature check below, which reaches the button through
        // presenter.view.
        presenter.view = this

        // The fab is only shown when the club picker feature is enabled
        if (VelratoAppBase.prefs.getBoolean(
                "feature.enable_club_picker",
                presenter.clubFeatures.getBoolResource(R.bool.feature_enable_club_finder_default)
            )
        ) {
            presenter.view.binding.fab.show()
        } else {
            presenter.view.binding.fab.setGone()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears what onResume added to the presenter's subscriptions, so each resume's retrieval
        // ends at the matching pause.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Retrieval errors go to OnErrorLogException instead of the presenter.
        presenter.subscriptions.add(
            presenter.retrieveInteractor.retrieveClubs()
                .subscribe({ presenter.onClubsRetrieved(it) }, OnErrorLogException())
        )
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.CLUB_SWITCHER)
    }

    companion object
}
