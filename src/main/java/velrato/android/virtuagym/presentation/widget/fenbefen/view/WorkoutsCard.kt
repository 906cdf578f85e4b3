/*
 * A content card that shows a horizontal list of compact workout previews fed by
 * WorkoutsCardPresenter. setupViews injects the dependencies. onShown then builds the list,
 * adapter and header action, and only at its end registers the card as the presenter's view.
 * refreshContent clears the presenter's subscriptions and reloads. A click on an item first
 * records an explore analytics event when the presenter is in explore mode. It then either asks a
 * non-pro user to upgrade or opens the workout detail. setInExploreMode must be called before
 * onShown, because exploreMode is only read there.
 */
package velrato.android.virtuagym.presentation.widget.fenbefen.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.presentation.widget.recyclerviewdecoration.HorizontalSpaceItemDecoration
import velrato.android.features.common.databinding.WidgetCollectionViewBinding
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.adapter.workoutcompact.CompactWorkoutAdapter
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.presentation.widget.fenbefen.presenter.WorkoutsCardPresenter
import velrato.android.virtuagym.pro.huxsport.R
import app.workout.discover.WorkoutsCardClickListener
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class WorkoutsCard(context: Context, attrs: AttributeSet) : ContentBaseWidget(context, attrs), WorkoutsCardPresenter.View {

    @Inject
    lateinit var cardPresenter: WorkoutsCardPresenter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var becomeProController: BecomeProController

    private lateinit var adapter: CompactWorkoutAdapter
    private lateinit var binding: WidgetCollectionViewBinding
    var exploreMode: Boolean = false

    override fun setupViews() {
        Injector.getViewComponent(this).injectWorkoutsCard(this)
    }

    override fun refreshContent() {
        // Drops the presenter's existing subscriptions first, so a refresh does not add a second
        // set on top of those from an earlier load.
        cardPresenter.subscriptions.clear()
        cardPresenter.loadData(false)
    }

    override fun onShown() {
        // A new binding and adapter are created on each call, so setItems only works after onShown
        // has run at least once.
        binding = WidgetCollectionViewBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        removePadding()

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.list.layoutManager = layoutManager

        val margin = resources.getDimensionPixelSize(R.dimen.content_spacing)
        binding.list.addItemDecoration(HorizontalSpaceItemDecoration(margin))
        adapter = CompactWorkoutAdapter(listener = object : CompactWorkoutAdapter.Listener {
            override fun onItemClick(previewListItem: WorkoutPreviewListItem) {
                val presenter = cardPresenter
                // Explore-mode tracking follows the presenter's flag, not this card's exploreMode
                // field.
                if (presenter.isInExploreMode) {
                    val builder = AnalyticsParameterBuilder()
                    builder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "workout")
                    presenter.analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_EXPLORE_ITEM_CLICK, builder)
                }
                // Pro-only workouts ask non-pro users to upgrade instead of opening the workout
                if (!presenter.userDetails.isPro() && previewListItem.requiresPro) {
                    val card = presenter.view
                    val listener = WorkoutsCardBecomeProListener(card)
                    card.becomeProController.showBecomeProDialog(BecomeProController.BecomeProMessageType.WORKOUT_VIEW, listener)
                } else {
                    val date = Timestamp.now()
                    // The detail screen is opened with the current time as its date.
                    presenter.navigator.openWorkoutDetail(previewListItem.uniqueId, date, null)
                }
            }
        })
        binding.list.adapter = adapter

        // The second argument to WorkoutsCardClickListener tells which action was hit: 0 for show
        // all, 1 for history, and 2 for the empty-state promotion below.
        if (exploreMode)
            setTopActionTitleRes(R.string.show_all, WorkoutsCardClickListener(this, 0))
        else
            setTopActionTitleRes(R.string.history, WorkoutsCardClickListener(this, 1))

        // Registering only after the adapter exists means presenter callbacks such as setItems
        // find a ready list.
        cardPresenter.view = this
        val title = resources.getString(R.string.workouts)
        setTitle(title)
    }

    /**
     * A user with coaching features but no coaching client selected never sees the card. Everyone
     * else sees it only if the club has some plan feature.
     */
    override val shouldShow: Boolean get() {
        return (userDetails.isCoachingClientSelected() || !userDetails.hasCoachingFeatures())
            && clubFeatures.hasAnyPlanFeature()
    }

    fun setInExploreMode(inExploreMode: Boolean) {
        this.exploreMode = inExploreMode
    }

    fun showEmptyMessage(textRes: Int) {
        val drawable = R.drawable.ic_kettlebell_toned
        val showBorder = true
        // Replaces the list with a bordered kettlebell promotion that uses the given text.
        showPromotion(drawable, textRes, WorkoutsCardClickListener(this, 2), showBorder)
    }

    /** Shows the suggested workouts to discover (explore mode). */
    fun showFenbeFen(items: List<Any>) {
        showContent()
        // Each element is cast to ListItem, so any other type throws a ClassCastException here.
        setItems(items.map { it as ListItem })
    }

    fun setItems(list: List<ListItem>) {
        // The adapter gets its own mutable copy, and the whole list is redrawn rather than diffed.
        adapter.setItems(list.toMutableList())
        adapter.notifyDataSetChanged()
    }
}
