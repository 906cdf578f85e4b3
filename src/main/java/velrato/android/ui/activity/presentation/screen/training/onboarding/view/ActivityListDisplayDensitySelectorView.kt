/*
 * A widget with a slider and a one-item list that previews an example activity item at the chosen
 * display density. On construction it injects itself, starts the slider at the stored density, and
 * builds a single-delegate adapter. It then loads the example item in the injected lifecycle's
 * scope. Each slider selection updates the previewed item and reports the new density to the
 * listener. The listener also gets drag start and end events.
 */
package velrato.android.ui.activity.presentation.screen.training.onboarding.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.slider.SliderView
import velrato.android.features.ui.activity.databinding.WidgetActivityListDisplayDensitySelectorBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.DisplayDensity
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolderBuilder
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsDelegateAdapter
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Displays a slider to choose the display density of an example activity item.
 */
class ActivityListDisplayDensitySelectorView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Inflates the layout and adds it as a child on first access. The init block reads it, so this
     * happens during construction. LazyThreadSafetyMode.NONE skips locking, so this must be read
     * from a single thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_activity_list_display_density_selector, this, false)
        addView(view)
        WidgetActivityListDisplayDensitySelectorBinding.bind(view)
    }

    @Inject lateinit var lifecycle: Lifecycle
    @Inject lateinit var displayDensityInteractor: TrainingSettingsDisplayDensityInteractor
    /**
     * This starts as the stored density and changes on every slider selection. The view only
     * reports the new value to the listener and does not save it.
     */
    lateinit var displayDensity: DisplayDensity
    private var listener: Listener? = null
    private lateinit var adapter: MultiViewTypeAdapter

    init {
        // Injection has to come first, because the lines below use displayDensityInteractor and
        // lifecycle.
        InjectorActivityUI.viewComponent(this).injectActivityListDisplayDensitySelectorView(this)
        val displayDensities = DisplayDensity.values()
        val options = displayDensities.map { it.nameResId }
        displayDensity = displayDensityInteractor.getDisplayDensity()
        // The slider options and the index share the enum's declaration order. For example, if the
        // stored density is the third constant, the slider starts at 2, and selecting index 2 maps
        // back to that constant.
        val selectedIndex = displayDensities.indexOf(displayDensity)

        binding.displayDensitySlider.populateOptions(selectedIndex, options)

        binding.displayDensitySlider.setListener(object : SliderView.Listener {
            override fun onOptionSelected(index: Int) {
                displayDensity = DisplayDensity.values()[index]
                // The list stays empty until the coroutine below delivers the example item. Until
                // then, a selection only reaches the listener.
                if (adapter.items.size > 0) {
                    // The adapter only ever receives the single example item, so position 0 is the
                    // previewed item.
                    val item = adapter.getItem(0) as ActivityDiaryDayItem
                    item.displayDensity = displayDensity
                    // The density is changed on the item in place, so the adapter must be told to
                    // rebind for the preview to change.
                    adapter.notifyDataSetChanged()
                }

                listener?.onDisplayDensityChanged(displayDensity)
            }

            override fun onDragStarted() {
                listener?.onSliderDragStart()
            }

            override fun onDragSettled() {
                listener?.onSliderDragEnd()
            }
        })

        // Our adapter only needs to hold a single delegate, it doesn't require dealing with actual multiple view types
        adapter =
            object : MultiViewTypeAdapter() {
                // Delegates are keyed by view type, and only key 1 is registered.
                private val delegates = SparseArray<ViewTypeDelegateAdapter>()

                init {
                    val builder = TrainingDetailsActivityItemViewHolderBuilder(
                        null,
                        null,
                        null,
                        null,
                        null,
                        false
                    )

                    val activityDiaryDayAdapter = TrainingDetailsDelegateAdapter(builder)

                    delegates.put(1, activityDiaryDayAdapter)
                }

                override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> {
                    return delegates
                }
            }

        // Setting a click listener makes the border clickable, so its taps are consumed and do not
        // fall through to views behind it.
        binding.listBorder.setOnClickListener { }

        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter

        // The example item loads in the lifecycle's coroutine scope, so the load is cancelled when
        // that lifecycle is destroyed.
        lifecycle.coroutineScope.launch {
            val exampleActivityItem = displayDensityInteractor.getExampleActivityItem()
            adapter.setItems(listOf(exampleActivityItem))
        }
    }

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onSliderDragStart()
        fun onSliderDragEnd()
        fun onDisplayDensityChanged(displayDensity: DisplayDensity)
    }
}
