/*
 * Shows a rounded-corner introduction dialog that previews three default habit cards (steps,
 * cardio and strength) in a grid. An OK button closes the dialog, and the closing is passed on to
 * an optional listener. onViewCreated fixes the order of the setup: it styles the content, injects
 * HabitFactory through a component resolved for the view, and only then builds the cards, because
 * habitFactory is a lateinit field. Every path that dismisses the dialog goes through onDismiss,
 * so the listener hears about a back press as well as the button.
 */
package velrato.android.features.habits.presentation.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.dialog.RoundedCornerDialogFragment
import velrato.android.features.habits.databinding.DialogHabitIntroductionBinding
import velrato.android.features.habits.domain.HabitFactory
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.injection.component.HabitViewComponent
import velrato.android.features.habits.presentation.widget.selvanix.view.HabitCardAdapter
import velrato.android.virtuagym.presentation.screen.home.myplan.view.HomeMyPlanIntroductionListener
import kotlin.LazyThreadSafetyMode
import javax.inject.Inject

class HabitIntroductionDialog : RoundedCornerDialogFragment() {

    /**
     * The binding is inflated lazily, and onCreateView hands back its root, so the view and the
     * binding always refer to the same inflation. NONE mode skips locking, which fits fragment
     * callbacks on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogHabitIntroductionBinding.inflate(layoutInflater)
    }

    lateinit var adapter: HabitCardAdapter

    var listener: HomeMyPlanIntroductionListener? = null

    @Inject lateinit var habitFactory: HabitFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyRoundedCornerStyleToContent(binding.habitDialog)

        // This must run before habitFactory is read below. Otherwise the lateinit access throws
        // UninitializedPropertyAccessException.
        injectDependencies(view)

        adapter = HabitCardAdapter(null)
        binding.habitCardGrid.adapter = adapter

        // Create some dummy Habit cards, which the user can't interact with.
        val habits = listOf(
            habitFactory.createDefaultHabit(HabitType.STEPS),
            habitFactory.createDefaultHabit(HabitType.CARDIO),
            habitFactory.createDefaultHabit(HabitType.STRENGTH)
        ).onEach { it.timestampEnd = null }

        adapter.habits = habits

        // The whole grid is redrawn after the list is assigned.
        adapter.notifyDataSetChanged()

        binding.okButton.setOnClickListener { dismiss() }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener gets the fragment's own Dialog, which may be null, rather than the
        // DialogInterface passed in. It is called before the superclass handles the dismissal.
        listener?.onOkClicked(this.dialog)
        super.onDismiss(dialog)
    }

    private fun injectDependencies(view: View) {
        val component = CommonInjector
            .getFactory()
            .resolveForView(HabitViewComponent::class, view)
        component.injectIntroductionDialog(this)
    }
}
