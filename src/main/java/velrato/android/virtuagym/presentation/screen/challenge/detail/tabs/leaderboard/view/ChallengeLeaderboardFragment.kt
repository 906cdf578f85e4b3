/*
 * Shows a challenge's leaderboard as a paged list whose loading is driven by an injected
 * presenter. onCreateView injects dependencies and inflates the binding. onViewCreated then sets
 * up the layout manager, a pagination handler that passes page numbers to the presenter, and the
 * adapter. It also registers itself as the presenter's view and builds a header item whose ranking
 * options depend on the challenge's state, and only after all that calls presenter.start().
 * showItems, addItems, resetPagination and showNoNetworkError replace or extend the rows and
 * switch between the list and the empty-state view.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.extensions.setGone
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.domain.model.challengeranking.ChallengeLeaderboardRankOption
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardHeaderItem
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardUserItem
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.presenter.ChallengeLeaderboardPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentChallengeRankingBinding
import javax.inject.Inject

class ChallengeLeaderboardFragment : Fragment(), ChallengeLeaderboardPresenter.View {

    /**
     * The binding is created in onCreateView, so only touch it from the main thread after that.
     * Each new view gets a new instance.
     */
    private lateinit var binding: FragmentChallengeRankingBinding

    /**
     * Read from the arguments on every access; requireArguments throws if no arguments were set,
     * and the cast fails if the stored value is not a Challenge.
     */
    val challenge: Challenge
        get() = requireArguments().getSerializable(EXTRA_CHALLENGE) as Challenge

    /**
     * Optional preloaded [ChallengeLeaderboardUserItem]s from the arguments.
     */
    @Suppress("UNCHECKED_CAST")
    val leaderboardPreload: Array<ChallengeLeaderboardUserItem>?
        get() = requireArguments().getSerializable(EXTRA_LEADERBOARD_PRELOAD) as Array<ChallengeLeaderboardUserItem>?

    lateinit var pagerItem: Listener
    /**
     * Null until onViewCreated, so resetPagination called earlier does nothing.
     */
    private var paginationHandler: RecyclerViewPaginationHandler? = null

    @Inject lateinit var presenter: ChallengeLeaderboardPresenter

    /**
     * Created with the fragment rather than the view, so the same adapter and its rows are
     * attached again to each new list in onViewCreated.
     */
    private val adapter = ChallengeLeaderboardAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Injection happens here, before onViewCreated, which is the first place presenter is
        // used.
        Injector.getFragmentComponent(this@ChallengeLeaderboardFragment).injectChallengeLeaderboardFragment(this@ChallengeLeaderboardFragment)
        // The view is not attached to the container here; the fragment manager adds the returned
        // root itself.
        binding = FragmentChallengeRankingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(activity)
        binding.list.layoutManager = layoutManager

        paginationHandler = RecyclerViewPaginationHandler(
            binding.list,
            layoutManager,
            30
        )

        // Each page number reported by the handler is passed straight to presenter.loadNextPage.
        paginationHandler!!.attachNextPageListener(object : RecyclerViewPaginationHandler.NextPageListener {
            override fun onNextPage(pageNumber: Int) {
                presenter.loadNextPage(pageNumber)
            }
        })

        // Attach the adapter
        binding.list.adapter = adapter

        // Set the view in the presenter
        presenter.view = this

        // Set header item
        val options: List<ChallengeLeaderboardRankOption>
        val defaultOption: ChallengeLeaderboardRankOption
        // Ranking options depend on the challenge's state, and the first option in each list is
        // the default. A finished challenge with an end timestamp gets COMPLETED and
        // BUDDIES_COMPLETED. A finished challenge without an end timestamp does not match this
        // branch and falls through to the goal check.
        when {
            challenge.isFinished && challenge.hasEndTimestamp() -> {
                options = listOf(
                    ChallengeLeaderboardRankOption.RANKING_TYPE_COMPLETED,
                    ChallengeLeaderboardRankOption.RANKING_TYPE_BUDDIES_COMPLETED
                )
                defaultOption = options.first()
            }
            // With a goal and an end timestamp, the combined rankings are offered. With a goal but
            // no end timestamp, in-progress and completed rankings are offered, with IN_PROGRESS
            // as the default.
            challenge.hasGoal() -> {
                options = if (challenge.hasEndTimestamp()) {
                    // Requires a goal and a date
                    listOf(
                        ChallengeLeaderboardRankOption.RANKING_TYPE_COMBINED,
                        ChallengeLeaderboardRankOption.RANKING_TYPE_BUDDIES_COMBINED
                    )
                } else {
                    // Requires only a goal
                    listOf(
                        ChallengeLeaderboardRankOption.RANKING_TYPE_IN_PROGRESS,
                        ChallengeLeaderboardRankOption.RANKING_TYPE_COMPLETED,
                        ChallengeLeaderboardRankOption.RANKING_TYPE_BUDDIES_PROGRESS,
                        ChallengeLeaderboardRankOption.RANKING_TYPE_BUDDIES_COMPLETED
                    )
                }
                defaultOption = options.first()
            }
            else -> {
                // No goal
                options = listOf(
                    ChallengeLeaderboardRankOption.RANKING_TYPE_IN_PROGRESS,
                    ChallengeLeaderboardRankOption.RANKING_TYPE_BUDDIES_PROGRESS
                )
                defaultOption = options.first()
            }
        }

        // The header's listener comes from the presenter, so a change of ranking option in the
        // header is handled there.
        presenter.headerItem = ChallengeLeaderboardHeaderItem(
            options = options,
            default = defaultOption,
            listener = presenter.createHeaderItemListener()
        )

        // Called last, once the view and the header item have been set on the presenter.
        presenter.start()
    }

    /** Replaces the list with the header and the first page. */
    fun showItems(items: List<ListItem>) {
        binding.noContent.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
        // The rows are copied into a new list, so later addItems calls change the adapter's list
        // and not the caller's.
        adapter.items = ArrayList(items)
        adapter.notifyDataSetChanged()
    }

    /** Appends a further page below the rows already shown. */
    fun addItems(items: List<ListItem>) {
        // New rows start at the old size. For example, with 31 rows shown and 30 added, the call
        // is notifyItemRangeInserted(31, 30).
        val start = adapter.items.size
        adapter.items.addAll(items)
        adapter.notifyItemRangeInserted(start, items.size)
    }

    /** Page counting starts again, for a new ranking type. */
    fun resetPagination() {
        // Does nothing if the view has not been created yet.
        paginationHandler?.reset()
    }

    fun showNoNetworkError() {
        showError(
            R.drawable.ic_no_network_empty_state,
            R.string.error_no_network_connection
        )
    }

    /**
     * Shows the empty-state image and text and hides the list; showItems switches back.
     */
    private fun showError(drawable: Int, resId: Int) {
        binding.noContent.setImageAndText(drawable, resId)
        binding.noContent.applyPrimaryColor()
        binding.noContent.setImageSizeToDefault()
        binding.noContent.visibility = View.VISIBLE
        binding.list.setGone()
    }

    /**
     * Has no members. The lateinit pagerItem of this type throws if it is read before it has been
     * assigned.
     */
    interface Listener

    /** Told when a member row of the leaderboard is tapped. */
    interface ChallengeLeaderboardFragmentListener {
        fun onUserItemClicked(context: Context?, userItem: ChallengeLeaderboardUserItem?)
    }

    /**
     * Null until set from outside this fragment.
     */
    var listener: ChallengeLeaderboardFragmentListener? = null

    companion object {
        /**
         * Public, unlike the preload key.
         */
        const val EXTRA_CHALLENGE: String = "extra_challenge"
        private const val EXTRA_LEADERBOARD_PRELOAD: String = "extra_leaderboard_preload"

        /** The leaderboard of this challenge; a preloaded first page is shown without a request. */
        fun newInstance(challenge: Challenge, leaderboardPreload: List<ChallengeLeaderboardUserItem>?) =
            ChallengeLeaderboardFragment().apply {
                // The preload list is stored as an array so that leaderboardPreload can read it
                // back with getSerializable as an array. A null list is stored as null, so
                // leaderboardPreload then returns null.
                arguments = bundleOf(
                    EXTRA_CHALLENGE to challenge,
                    EXTRA_LEADERBOARD_PRELOAD to leaderboardPreload?.toTypedArray()
                )
            }
    }
}
