/*
 * Shows activities in a two-row grid that scrolls sideways, titled as suggestions or as activities
 * depending on adlExploreCard. onShown builds the list with its spacing, click handling and "show
 * all" action, then registers the card as the presenter's view. refreshContent asks the presenter
 * to load when there is no stored load time, the stored time is older than today, the presenter
 * has no items, or the card is flagged. Tapping an item logs an analytics event and opens that
 * activity's detail screen.
 */
package velrato.android.ui.activity.presentation.widget.activity.explore.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.common.presentation.widget.recyclerviewdecoration.HorizontalSpaceItemDecoration
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.features.common.databinding.WidgetCollectionViewBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.widget.activity.explore.presenter.ActivitiesExploreCardPresenter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemAdapter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ActivitiesExploreCard : ContentBaseWidget, ActivitiesExploreCardPresenter.View {
    @Inject
    lateinit var cardPresenter: ActivitiesExploreCardPresenter
    @Inject
    lateinit var clubFeatures: ClubFeatures
    lateinit var binding: WidgetCollectionViewBinding
    lateinit var adapter: ActivityListItemAdapter<ActivityListItem>

    /**
     * When true, the title reads suggestions and every refreshContent call reloads.
     */
    var adlExploreCard: Boolean = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun setupViews() {
        // Fills cardPresenter and clubFeatures, which refreshContent, onShown and shouldShow read.
        InjectorActivityUI.viewComponent(this).injectActivitiesExploreCard(this)
    }

    override fun refreshContent() {
        val presenter = cardPresenter
        // A stored 0 means no load was recorded, so it becomes null.
        val loaded = VelratoAppBase.prefs.getLong("timestamp_activities_explore_loaded", 0)
            .takeIf { it != 0L }
            ?.let { Timestamp.Factory.fromSeconds(it) }
        // True when the last load is before the start of today, or when no load is stored. For
        // example, a load yesterday at 23:00 gives true and a load today at 08:00 gives false.
        val hasLoadedToday = loaded?.let { timestamp ->
            val loaded = VelratoAppBase.prefs.getLong("timestamp_activities_explore_loaded", 0)
                .takeIf { it != 0L }
                ?.let { Timestamp.Factory.fromSeconds(it) }!!
            val startOfDay = Timestamp.Factory.now().withTime(0, 0, 0)
            loaded.isBefore(startOfDay)
        } ?: true
        // Reload when never loaded, loaded before today, no items yet, or shown as suggestions
        if (hasLoadedToday || presenter.exploreItems == null || presenter.view.adlExploreCard) {
            presenter.loadData()
        }
    }

    override fun onShown() {
        binding = WidgetCollectionViewBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        removePadding()

        // Two rows laid out horizontally, so items fill each column from top to bottom and the
        // list scrolls sideways.
        val gridLayoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
        binding.list.layoutManager = gridLayoutManager

        val padding = resources.getDimensionPixelSize(R.dimen.content_spacing)
        val verticalSpaceDecoration = HorizontalSpaceItemDecoration(padding)
        verticalSpaceDecoration.includeLast = true
        val horizontalSpaceDecoration = VerticalSpaceItemDecoration(padding, false)
        binding.list.addItemDecoration(verticalSpaceDecoration)
        binding.list.addItemDecoration(horizontalSpaceDecoration)

        val onItemClickListener = object : ActivityListItemViewHolderBuilder.OnItemClickedListener<ActivityListItem> {
            override fun onItemClicked(item: ActivityListItem) {
                val presenter = cardPresenter
                val parameterBuilder = AnalyticsParameterBuilder()
                parameterBuilder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "activity")
                presenter.analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_EXPLORE_ITEM_CLICK, parameterBuilder)
                // Opens the detail screen by the item's remote activity id, using a compact,
                // interactive flow stamped with the time of the tap.
                presenter.navigator.openActivityDetailByRemoteId(item.activityId, ActivityFlowConfig.Builder().apply {
                    timestamp = Timestamp.Factory.now()
                    isCompact = true
                    isInteractive = true
                }.build())
            }
        }

        val builder = ActivityListItemViewHolderBuilder<ActivityListItem>()
        builder.cardElevated = true
        builder.fractionalWidth = true
        builder.itemClickListener = onItemClickListener
        adapter = ActivityListItemAdapter(builder)
        binding.list.adapter = adapter

        // The top action opens the activity collection history; it does not reload this card.
        setTopActionTitleRes(R.string.show_all, { cardPresenter.navigator.openActivityCollectionHistory() })
        // Registering here lets loadData read adlExploreCard and fill the adapter created just
        // above.
        cardPresenter.view = this
        updateTitle()
    }

    override val shouldShow: Boolean
        get() = clubFeatures.isActivityCalendarEnabled

    /**
     * Sets the card up for its own context again, for a card made in code whose flags (such as
     * adlExploreCard) were set after construction.
     */
    fun initialize() = initialize(context)

    /**
     * onShown calls this once, so a later change to adlExploreCard needs another call to update
     * the title.
     */
    fun updateTitle() {
        if (adlExploreCard) {
            setTitle(resources.getString(R.string.suggestions))
        } else {
            setTitle(resources.getString(R.string.activities))
        }
    }
}
