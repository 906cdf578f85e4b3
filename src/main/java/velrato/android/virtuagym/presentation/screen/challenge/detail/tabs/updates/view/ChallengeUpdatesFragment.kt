/*
 * Shows a challenge's updates stream as a paged list, or an empty state when the user has not
 * joined or there is no network. The challenge comes from the arguments set by newInstance. The
 * injected presenter is initialised with this view and loads page 1, and
 * ChallengeUpdatesNextPageListener asks it for later pages as the list scrolls. The blocked-user
 * list is refreshed on every resume and presenter subscriptions are cleared on every pause.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.extensions.setGone
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.presenter.ChallengeUpdatesPresenter
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamAdapter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentChallengeActivityBinding
import javax.inject.Inject

class ChallengeUpdatesFragment : Fragment(), ChallengeUpdatesPresenter.View {

    @Inject
    lateinit var presenter: ChallengeUpdatesPresenter

    /**
     * Lazy without synchronisation, so it should only be read on the main thread; the first read
     * happens in onCreateView.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentChallengeActivityBinding.inflate(layoutInflater) }
    lateinit var adapter: StreamAdapter
    lateinit var paginationHandler: RecyclerViewPaginationHandler

    /**
     * Read from the arguments again on each access; it throws if there are no arguments or if the
     * extra is missing or not a Challenge.
     */
    val challenge: Challenge
        get() = requireArguments().getSerializable("extra_challenge") as Challenge

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injecting here means presenter is set before onViewCreated uses it, and before the
        // next-page listener can reach it.
        Injector.getFragmentComponent(this).injectChallengeUpdatesFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val layoutManager = LinearLayoutManager(activity)
        binding.list.layoutManager = layoutManager
        adapter = StreamAdapter()
        binding.list.adapter = adapter

        paginationHandler = RecyclerViewPaginationHandler(binding.list, layoutManager, 10)
        // The listener forwards each requested page number to the presenter.
        paginationHandler.attachNextPageListener(ChallengeUpdatesNextPageListener(this))

        // Called before the branch below, so the presenter is initialised before
        // hasNetworkConnection or loadNextPageOfStreamItems runs.
        presenter.init(this)

        // The not-joined check comes first, so an unjoined challenge shows that state even when
        // offline; only a joined challenge with a connection loads page 1.
        if (!challenge.joined) {
            showEmptyState(R.drawable.ic_world_toned, R.string.challenge_activity_not_joined)
        } else if (!presenter.hasNetworkConnection()) {
            showEmptyState(R.drawable.ic_no_network_empty_state, R.string.error_no_network_connection)
        } else {
            presenter.loadNextPageOfStreamItems(1)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onViewCreated.
        presenter.refreshBlockedUserList()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume: subscriptions cleared here are not restored, but the blocked-user
        // list is fetched again on the next resume.
        presenter.clearSubscriptions()
    }

    /**
     * Hides the list and shows the no-content view; nothing in this class makes the list visible
     * again.
     */
    fun showEmptyState(imageResource: Int, messageResource: Int) {
        binding.noContent.setImageAndText(imageResource, messageResource)
        binding.noContent.applyPrimaryColor()
        binding.noContent.setImageSizeToDefault()
        binding.noContent.visibility = View.VISIBLE
        binding.list.setGone()
    }

    companion object {
        /** The updates tab of [challenge]. */
        fun newInstance(challenge: Challenge) = ChallengeUpdatesFragment().apply {
            arguments = bundleOf("extra_challenge" to challenge)
        }
    }
}
