/*
 * Shows a bottom-sheet dialog that lists calendar actions for one list item. The caller must set
 * `item` and `actions` before the view is created, because `onViewCreated` reads both lateinit
 * fields and would throw otherwise. `onViewCreated` injects the adapter, builds a toolbar title
 * from the item's concrete type, attaches the adapter to the list and submits the actions. Row
 * clicks go through a `CalendarActionsListener` that holds this fragment.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.filter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivitiesItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryGpsPathActivityItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentCalendarActionsBottomSheetBinding
import java.util.Locale
import javax.inject.Inject

class CalendarActionsBottomSheetFragment : BottomSheetDialogFragment() {
    interface Listener {
        fun onActionSelected(action: CalendarActionsOptionItem, item: ListItem)
    }
    @Inject lateinit var adapter: CalendarActionsOptionAdapter

    /**
     * Must be assigned before `onViewCreated`, which picks the toolbar title from its concrete
     * type.
     */
    lateinit var item: ListItem
    var listener: Listener? = null
    lateinit var actions: List<CalendarActionsOptionItem>

    private lateinit var binding: FragmentCalendarActionsBottomSheetBinding

    /**
     * Read again through `theme` in `onCreateDialog`, so the dialog and the fragment use the same
     * style.
     */
    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(
            requireContext(),
            theme
        ).apply {
            setOnShowListener(BottomSheetShowListener(2))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The `container` argument is ignored, and the binding is inflated with no parent.
        binding = FragmentCalendarActionsBottomSheetBinding.inflate(
            layoutInflater,
            null,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter only exists after this injection, so it has to run before the list is wired
        // up below.
        Injector.getFragmentComponent(this).injectCalendarActionsBottomSheetFragment(this)

        // A GPS path item is checked first, so it gets the count-of-one title even if it also
        // matches `DiaryActivitiesItem`. With `amountOfActivities` = 3, the plural for 3 is picked
        // and lowercased with the English locale. Any other type yields an empty title. The
        // explicit casts are needed because `item` is a mutable property, so Kotlin does not
        // smart-cast it.
        val title = when (item) {
            is DiaryGpsPathActivityItem -> {
                resources.getQuantityString(R.plurals.number_activities, 1, 1).lowercase(Locale.ENGLISH)
            }
            is DiaryActivitiesItem -> {
                resources.getQuantityString(
                    R.plurals.number_activities,
                    (item as DiaryActivitiesItem).amountOfActivities,
                    (item as DiaryActivitiesItem).amountOfActivities
                ).lowercase(Locale.ENGLISH)
            }
            is DiaryWorkoutItem -> (item as DiaryWorkoutItem).planName
            is DiaryVideoWorkoutItem -> (item as DiaryVideoWorkoutItem).name
            else -> ""
        }

        binding.toolbar.title = title

        val layoutManager = LinearLayoutManager(context)

        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        // Set before any holder exists, because `onCreateViewHolder` reads this lateinit field.
        adapter.listener = CalendarActionsListener(this)

        adapter.submitList(actions)

        binding.list.setWindowInsetsListener()
    }
}
