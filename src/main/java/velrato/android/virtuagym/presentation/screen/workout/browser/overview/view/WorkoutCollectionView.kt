/*
 * Shows a titled, horizontally scrolling row of workout previews inside a content widget.
 * setupViews runs the injectDependencies hook. onShown later inflates the layout, sets up the list
 * with spacing and a CompactWorkoutAdapter, then calls onViewCreated. The binding and adapter
 * exist only after onShown, so setWorkouts must come after it, while workoutListener may be set at
 * any time and reaches whichever adapter is current.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.common.presentation.widget.recyclerviewdecoration.HorizontalSpaceItemDecoration
import velrato.android.features.common.databinding.WidgetCollectionViewBinding
import velrato.android.virtuagym.presentation.adapter.workoutcompact.CompactWorkoutAdapter
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.pro.huxsport.R

open class WorkoutCollectionView : ContentBaseWidget {
    private lateinit var binding: WidgetCollectionViewBinding

    lateinit var adapterCompact: CompactWorkoutAdapter
    lateinit var titleClickListener: View.OnClickListener
    var workoutListener: CompactWorkoutAdapter.Listener? = null
        set(value) {
            field = value
            // The isInitialized check tells whether onShown has run. Before it, the value is only
            // stored, and onShown picks it up when it builds the adapter. After it, each
            // assignment builds a new adapter around the listener and puts it on the list.
            if (::adapterCompact.isInitialized) {
                adapterCompact = CompactWorkoutAdapter(value)
                binding.list.adapter = adapterCompact
            }
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun setupViews() {
        injectDependencies()
    }

    /**
     * Fills the injected fields of a subclass; runs before the widget is first shown.
     */
    open fun injectDependencies() {}

    /**
     * Runs at the end of onShown, once the list and its adapter exist.
     */
    open fun onViewCreated() {}

    override fun refreshContent() {}

    override fun onShown() {
        binding = WidgetCollectionViewBinding.inflate(LayoutInflater.from(context))

        setContentView(binding.root)
        removePadding()

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.list.layoutManager = linearLayoutManager

        // getDimension returns pixels as a float, and toInt truncates it, so a keyline of 16.5 px
        // gives 16 px gaps between items.
        val keyline1 = resources.getDimension(R.dimen.keyline1).toInt()
        val spaceDecoration = HorizontalSpaceItemDecoration(keyline1)
        binding.list.addItemDecoration(spaceDecoration)
        adapterCompact = CompactWorkoutAdapter(workoutListener)
        binding.list.adapter = adapterCompact
        onViewCreated()
    }

    override val shouldShow: Boolean
        get() = true

    fun setCollectionTitle(title: String) {
        setTitle(title)
    }

    /**
     * Calling this before onShown throws, since adapterCompact is still uninitialized at that
     * point.
     */
    fun setWorkouts(workouts: List<WorkoutPreviewListItem>) {
        adapterCompact.setItems(workouts)
    }
}
