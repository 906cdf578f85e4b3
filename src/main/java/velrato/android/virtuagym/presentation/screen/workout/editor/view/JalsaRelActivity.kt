/*
 * Hosts the workout editor screen: it inflates its layout, gets its dependencies injected, and
 * builds three lists. The three lists are a horizontal image strip, a horizontal day strip, and an
 * activity list that supports drag and drop and uses two delegate adapters. The presenter drives
 * the screen through the public setters and show methods. Row clicks, checkbox changes, drags,
 * lifecycle events and activity results are forwarded to the presenter. Calling finish() only
 * notifies the presenter, so the screen closes only through finishWithResult or
 * finishWithWorkoutDeleted, which call super.finish directly.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.activity_core.domain.model.elralor.Privacy
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.extensions.bindScrollListener
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionAdapter
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.widget.recyclerview.moveable.MovableItemTouchHelperCallback
import velrato.android.common.presentation.widget.recyclerview.moveable.OnStartDragAndDropListener
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanSelectLinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.LinkedActivitiesJalsaRelListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelActivityItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelConstructionParameters
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelImageItem
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.JalsaRelPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityJalsaRelBinding
import java.util.ArrayList
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Implements the view contract plus the listener interfaces for plain rows, linked rows,
 * checkboxes and drag and drop, so onCreate can pass this instance to builders and adapters as
 * their listener.
 */
@StabilityInferred(parameters = 0)
class JalsaRelActivity : BaseActivity(), JalsaRelView, ActivityListItemViewHolderBuilder.OnItemClickedListener<JalsaRelActivityItem>, OnStartDragAndDropListener, ActivityListItemViewHolderBuilder.OnCheckBoxChangedListener<JalsaRelActivityItem>, MovableItemTouchHelperCallback.Listener, LinkedActivitiesItemViewHolder.OnItemClickedListener<JalsaRelActivityItem, LinkedActivitiesJalsaRelListItem>, CanSelectLinkedActivitiesItemViewHolder.OnCheckBoxChangedListener<JalsaRelActivityItem, LinkedActivitiesJalsaRelListItem> {
    /**
     * The listener is typed to the workout editor's linked items. Checking selects the item,
     * while unchecking always deselects it rather than toggling.
     */
    override fun onCheckedChanged(item: LinkedActivitiesJalsaRelListItem, isChecked: Boolean) {
        val item: LinkedActivitiesJalsaRelListItem = item
        if (isChecked) {
            presenter.toggleActivitySelection(item)
        } else {
            presenter.deselectActivity(item)
        }
    }

    /**
     * Assigned only in onCreate; calling setDayItems, setWorkoutImages or
     * notifyActivityAdapterChanged before that throws UninitializedPropertyAccessException.
     */
    lateinit var dayAdapter : JalsaRelDayItemAdapter
    lateinit var activityAdapter : JalsaRelActivityAdapter
    lateinit var imageAdapter : JalsaRelImagesAdapter

    /**
     * Read from the intent on every access and never cached; if the extra is missing or of another
     * type, the cast throws. onSaveInstanceState writes the value back under the same key.
     */
    val constructionParameters: JalsaRelConstructionParameters
      get() = intent.getSerializableExtra("extra_construction_parameters") as JalsaRelConstructionParameters

    var loadingDialog: LoadingDialog? = null

    // @formatter:off
    @Inject lateinit var accentColor: AccentColor
    /**
     * Injected in onCreate right after setContentView, so no listener that calls the presenter may
     * fire before that point.
     */
    @Inject lateinit var presenter: JalsaRelPresenter
    @Inject lateinit var dialogFactory: DialogFactory
    // @formatter:on

    val optionsBottomSheet = BottomSheetFilterOptionFragment()

    /**
     * Evaluated once on first access, by reading index 0 through JalsaRelExtraReader; the cast
     * throws if the reader returns something other than an Int.
     */
    val lazyFirstView: Lazy<Int> = lazy { JalsaRelExtraReader(this, 0).invoke() as Int }
    val lazySecondView: Lazy<Boolean> = lazy { JalsaRelExtraReader(this, 1).invoke() as Boolean }
    /**
     * NONE skips locking, so the binding must only be touched from the main thread; inflation
     * happens once, on first access, and binding returns that same instance afterwards.
     */
    private val bindingLazy by lazy(LazyThreadSafetyMode.NONE) { ActivityJalsaRelBinding.inflate(layoutInflater) }
    val binding : ActivityJalsaRelBinding
      get() = bindingLazy

    fun hideLoader() {
        binding.loader.setGone()
    }

    fun scrollToPosition(position: Int) {
        binding.jalsaRelListDays.smoothScrollToPosition(position)
    }

    fun notifyActivityAdapterChanged() {
        activityAdapter.notifyDataSetChanged()
    }

    /**
     * size both selects the plural form and fills the format argument, so a size of 3 picks the
     * "other" form with 3 inserted.
     */
    fun setDaysPerWeek(size: Int) {
        binding.daysDropdownValue.text = resources.getQuantityString(R.plurals.day_per_week_plural, size, size)
    }

    fun setGoal(goal: Goal) {
        binding.goalDropdownValue.text = goal.name
    }

    fun setDifficulty(difficulty: Difficulty) {
        binding.levelDropdownValue.text = resources.getString(difficulty.titleResId)
    }

    fun setPrivacy(privacy: Privacy) {
        binding.privacyDropdownValue.text = resources.getString(privacy.nameResId)
    }

    fun setStartingWeightsEnabled(enabled: Boolean) {
        // The listener is removed before setting isChecked, so a state change made in code is not
        // reported back to the presenter; it is attached again right after.
        binding.startingWeightsToggle.setOnCheckedChangeListener(null)
        binding.startingWeightsToggle.isChecked = enabled
        binding.startingWeightsToggle.setOnCheckedChangeListener { _, isChecked ->
            presenter.isStartingWeightsEnabledChanged(isChecked)
        }
    }

    fun showDayPicker(days: Int, onDayClicked: (Int) -> Unit) {
        val dayOptions = ArrayList<String>()
        // Labels are 1-based while the callback gets the 0-based index: with days = 3 the labels
        // use 1, 2 and 3, and tapping the second label passes 1. With days = 0 the dialog has no
        // options.
        for (i in 0 until days) {
            dayOptions.add(getString(R.string.workoutdetails_day, i + 1))
        }
        val dialog = dialogFactory.getOptionsDialog(dayOptions, { _, index -> onDayClicked(index) }, null)
        dialog.show()
    }
    /**
     * One bottom sheet fragment is reused for every call; setup replaces its title, items and
     * listener each time, allows a single selection, and uses the confirm string as the clear
     * label.
     */
    fun showOptionsBottomsheet(titleResourceId : Int, items : ArrayList<BottomSheetFilterOptionItem>, callback : (Any?) -> Any?) {
        val listener = JalsaRelActivityShowOptionsBottomsheetListenerClosure(this) { item -> callback(item) }
        val title = resources.getString(titleResourceId)
        val clear = resources.getString(R.string.confirm)
        optionsBottomSheet.setup(title, BottomSheetFilterOptionAdapter.SelectionType.SINGLE, items, listener, clear)
        optionsBottomSheet.showBottomSheetFragment(binding.screenContainer)
    }

    fun setDayItems(items: ArrayList<Any>) {
        // filterIsInstance silently drops any element that is not a ListItem; setWorkoutImages
        // does the same for JalsaRelImageItem.
        dayAdapter.setItems(items.filterIsInstance<ListItem>())
    }

    fun setWorkoutImages(workoutImages : ArrayList<Any>) {
        imageAdapter.submitList(workoutImages.filterIsInstance<JalsaRelImageItem>())
        // Forces a full rebind after the diffed submitList.
        imageAdapter.notifyDataSetChanged()
    }

    /**
     * Calls super.finish to bypass the overridden finish, which would only notify the presenter
     * again; the launching intent is returned as the result data.
     */
    fun finishWithResult() {
        setResult(RESULT_OK, intent)
        super.finish()
    }

    fun finishWithWorkoutDeleted() {
        // The flag is written into this screen's own intent, which then goes back as the result
        // data.
        intent.putExtra("extra_workout_deleted", true)
        setResult(RESULT_OK, intent)
        super.finish()
    }

    /**
     * Back navigation and any other finish call go to the presenter instead of closing the screen.
     */
    override fun finish() {
        presenter.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base class handles the result first, then the presenter sees the same request and
        // result codes.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The order matters: accessing binding inflates the layout, injection must happen before
        // anything touches the presenter, and attachView runs last so the presenter finds every
        // adapter already assigned.
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        velrato.android.virtuagym.data.injection.Injector.getActivityComponent(this).injectJalsaRelActivity(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(null)
        displayBackArrow(binding.toolbar)
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.fg_text_primary))
        binding.toolbar.setStatusBarPadding()
        binding.scrollView.bindScrollListener(binding.toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        //Set up workout images recyclerview
        binding.workoutImagesList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val imageListener = JalsaRelActivityInitWorkoutImagesListClosure(this)
        imageAdapter = JalsaRelImagesAdapter(EventDiffWorkoutImageCallback())
        imageAdapter.listener = imageListener
        imageAdapter.scaleFactor = 0.725f
        binding.workoutImagesList.adapter = imageAdapter

        //Set up listeners for option selectors
        binding.levelDropdownBackground.setOnClick(
            JalsaRelOptionsCallback(
                this,
                0
            )
        )
        // Each dropdown gets the same callback type with its own index, 0 through 3, so one class
        // can handle all four.
        binding.goalDropdownBackground.setOnClick(
            JalsaRelOptionsCallback(
                this,
                1
            )
        )
        binding.daysDropdownBackground.setOnClick(
            JalsaRelOptionsCallback(
                this,
                2
            )
        )
        binding.privacyDropdownBackground.setOnClick(
            JalsaRelOptionsCallback(
                this,
                3
            )
        )

        binding.noContent.setImageAndText(null, R.string.workout_editor_no_activities_on_day)

        // The day strip scrolls horizontally and is filled later through setDayItems.
        dayAdapter = JalsaRelDayItemAdapter()
        binding.jalsaRelListDays.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.jalsaRelListDays.adapter = dayAdapter

        // Rows are checkable and report clicks to this screen; the checkbox listener type is
        // implemented here too.
        val builder = ActivityListItemViewHolderBuilder<JalsaRelActivityItem>().apply {
            itemClickListener = this@JalsaRelActivity
            checkable = true
            activity = this@JalsaRelActivity
        }

        // Delegates are registered under view-type keys 1 and 2. setHasStableIds is called before
        // the adapter is attached at the setAdapter step, because RecyclerView rejects changing it
        // while observers are registered.
        activityAdapter = JalsaRelActivityAdapter().apply {
            delegateAdapters = SparseArray()
            delegateAdapters.put(1, JalsaRelActivityDelegateAdapter(builder))
            delegateAdapters.put(2, JalsaRelLinkedActivitiesDelegateAdapter(this@JalsaRelActivity, this@JalsaRelActivity))
            setHasStableIds(false)
        }

        // The drag listener is set before the adapter, so the first rows bound can already start
        // drags.
        binding.jalsaRelListActivities.setDragAndDropListener(this)
        binding.jalsaRelListActivities.setAdapter(activityAdapter)

        // Both buttons share one listener class and are told apart by the index, 0 or 1.
        binding.overflowMenu.setOnClickListener(JalsaRelClickListener(this, 0))

        binding.buttonAdd.setOnClickListener(JalsaRelClickListener(this, 1))

        // The text watcher is built with this screen so it can react after each edit of the
        // description.
        binding.jalsaRelDescription.addTextChangedListener(JalsaRelActivityInitWorkoutDescriptionCounterInlinedDoAfterTextChangedClosure(this))

        // From here on the presenter may call back into the view.
        presenter.attachView(this)
    }

    override fun onDragCompleted() {
        presenter.onDragCompleted()
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        // A drag start is handled like a selection: both go through onItemSelected to the list's
        // touch helper.
        onItemSelected(viewHolder)
    }

    override fun onItemSelected(holder: RecyclerView.ViewHolder?) {
        // If the touch helper is null, nothing happens; a null holder throws because of the
        // non-null assertion.
        binding.jalsaRelListActivities.itemTouchHelper?.startDrag(holder!!)
    }

    override fun onItemClicked(item: JalsaRelActivityItem) {
        val item: JalsaRelActivityItem = item
        presenter.activityClicked(item)
    }

    override fun onCheckedChanged(item: JalsaRelActivityItem, isChecked: Boolean) {
        val item: JalsaRelActivityItem = item
        if (isChecked) {
            presenter.toggleActivitySelection(item)
        } else {
            presenter.deselectActivity(item)
        }
    }

    override fun onItemClicked(item: LinkedActivitiesJalsaRelListItem, adapterPosition: Int) {
        val item: LinkedActivitiesJalsaRelListItem = item
        // The adapter position is forwarded unchanged, so the presenter can locate the linked row
        // that was clicked.
        presenter.linkedActivityClicked(item, adapterPosition)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // getLong yields 0L for a missing key; the values are put into the intent before super, so
        // later intent reads see them.
        intent.putExtra("extra_plan_definition_local_id", savedInstanceState.getLong("extra_plan_definition_local_id"))
        intent.putExtra("extra_selected_plan_day", savedInstanceState.getLong("extra_selected_plan_day"))
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the construction parameters so the constructionParameters getter can still read
        // them after the screen is recreated.
        outState.putSerializable("extra_construction_parameters", constructionParameters)
        super.onSaveInstanceState(outState)
    }

    override fun onItemMoved(from: Int, to: Int) {
        // The from and to adapter positions of a finished move are passed straight to the
        // presenter.
        presenter.onItemMoved(from, to)
    }

    companion object
}
