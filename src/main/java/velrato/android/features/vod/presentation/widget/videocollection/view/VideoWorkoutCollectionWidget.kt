/*
 * Shows a horizontal, paginated row of video workouts as a content widget. It is shown only to
 * users with no primary club, or when their club enables a video feature. setupViews injects the
 * dependencies, then calls onInitialize. onShown inflates the layout, builds the adapter and the
 * pagination handler, and sets presenter.view. refreshContent calls loadData, which subclasses
 * fill in. An item click runs through onItemClicked, onItemClick and presenter.view.showVideo, and
 * then reaches either the listener or onWorkoutClick. Page requests and show-all go to the
 * listener when one is set.
 */
package velrato.android.features.vod.presentation.widget.videocollection.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.common.presentation.widget.recyclerviewdecoration.HorizontalSpaceItemDecoration
import velrato.android.features.vod.injection.component.VideoWorkoutViewComponent
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutAdapter
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutViewHolder
import velrato.android.features.vod.presentation.widget.videocollection.model.VideoOnDemandCollectionItem
import velrato.android.features.vod.presentation.widget.videocollection.presenter.VideoWorkoutCollectionPresenter
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

open class VideoWorkoutCollectionWidget : ContentBaseWidget, VideoWorkoutCollectionPresenter.View {

    interface Listener {
        fun onPageRequested(collectionItem: VideoOnDemandCollectionItem, page: Int)
        fun onItemClick(item: VideoWorkoutListItem)
        fun onShowAll()
    }

    companion object {
        const val VIEW_TYPE = 0
    }

    @Inject
    lateinit var presenter: VideoWorkoutCollectionPresenter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    lateinit var adapter: VideoWorkoutAdapter
    private var listener: Listener? = null

    /**
     * While this is null, page requests are dropped, because onNextPage needs it to tell the
     * listener which collection to load.
     */
    var collectionItem: VideoOnDemandCollectionItem? = null
    var items: List<VideoWorkoutListItem> = emptyList()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)

    /**
     * Shown when isContentAvailable says so.
     */
    override val shouldShow: Boolean get() {
        return isContentAvailable()
    }

    /**
     * Available to users with no primary club, or when the club enables either video feature.
     */
    open fun isContentAvailable(): Boolean {
        // Example: a user with a primary club whose club has both video features off gets false,
        // so the widget stays hidden.
        return !userDetails.hasPrimaryClub() || clubFeatures.isFitnessOnDemandEnabled() ||
                clubFeatures.isVideoWorkoutsEnabled()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Shows these items; before onShown they wait in items until the adapter takes them.
     */
    @JvmName("submitItems")
    fun setItems(items: List<VideoWorkoutListItem>) {
        this.items = items
        if (this::adapter.isInitialized) {
            adapter.submitList(items)
        }
    }

    fun setWidgetTitle(title: String) {
        // The title is set only after onShown has built the adapter. A call made before that is
        // dropped, not stored for later.
        if (this::adapter.isInitialized) {
            setTitle(title)
        }
    }

    override fun setupViews() {
        // Injection comes first because onInitialize and shouldShow read the injected fields, such
        // as userDetails and clubFeatures.
        injectDependencies()
        onInitialize()
    }

    /**
     * Fills the injected fields; a subclass injects itself through its own component instead.
     */
    open fun injectDependencies() {
        CommonInjector.get().getViewComponent(VideoWorkoutViewComponent::class, this)
                .injectCollectionWidget(this)
    }

    /**
     * Runs once the dependencies are injected, before shouldShow is first read.
     */
    open fun onInitialize() {
    }

    override fun refreshContent() {
        loadData()
    }

    /**
     * Loads the widget's items; runs on every refresh while the widget shows.
     */
    open fun loadData() {
    }

    override fun onShown() {
        val collectionView = inflate(context, R.layout.widget_video_collection_view, null)
        setContentView(collectionView)
        removePadding()

        val recyclerView = findViewById<RecyclerView>(R.id.list)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        recyclerView.layoutManager = layoutManager
        val spacing = resources.getDimensionPixelSize(R.dimen.content_spacing)
        recyclerView.addItemDecoration(HorizontalSpaceItemDecoration(spacing))

        adapter = VideoWorkoutAdapter(VideoWorkoutAdapter.Size.COMPACT, object : VideoWorkoutViewHolder.Listener {
            override fun onItemClick(item: VideoWorkoutListItem) {
                // The qualified this is needed because a plain this inside the object expression
                // would mean the listener object.
                this@VideoWorkoutCollectionWidget.onItemClicked(item)
            }
        })

        val handler = RecyclerViewPaginationHandler(
                recyclerView,
                recyclerView.layoutManager as LinearLayoutManager,
                10
        )
        handler.attachNextPageListener(object : RecyclerViewPaginationHandler.NextPageListener {
            override fun onNextPage(nextPageNumber: Int) {
                // A page request is forwarded only when both collectionItem and listener are set;
                // otherwise it is silently dropped.
                collectionItem?.let {
                    listener?.onPageRequested(it, nextPageNumber)
                }
            }
        })

        recyclerView.adapter = adapter
        // Submits any items that setItems stored before the adapter existed.
        adapter.submitList(items)

        setTopActionTitleRes(R.string.show_all) { showAll() }
        // onItemClick routes clicks through presenter.view, and this line is what makes
        // presenter.view point back at this widget.
        presenter.view = this
    }

    /**
     * Goes to the listener; without one, onWorkoutClick opens the workout.
     */
    override fun showVideo(item: VideoWorkoutListItem) {
        // The local copy lets the null check smart-cast the mutable property.
        val listener = listener
        if (listener != null) {
            listener.onItemClick(item)
        } else {
            onWorkoutClick(item)
        }
    }

    /**
     * Opens the workout itself when no listener takes the click.
     */
    open fun onWorkoutClick(item: VideoWorkoutListItem) {
    }

    open fun showAll() {
        onShowAllClick()
    }

    /**
     * The "show all" action; the listener, when set, handles it.
     */
    open fun onShowAllClick() {
        listener?.onShowAll()
    }

    open fun onItemClicked(item: VideoWorkoutListItem) {
        onItemClick(item)
    }

    /**
     * An item of the list was clicked; it reaches showVideo through presenter.view.
     */
    open fun onItemClick(item: VideoWorkoutListItem) {
        presenter.view.showVideo(item)
    }
}
