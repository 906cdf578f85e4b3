/*
 * Supplies the add-client stepper's two steps in a fixed order: basic info first, then advanced
 * info.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view

import androidx.fragment.app.FragmentManager
import com.stepstone.stepper.Step
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.AddClientAdvancedInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo.ClientBasicInfoFragment

class AddClientStepperAdapter(fragmentManager: FragmentManager, activity: AddClientActivity) : AbstractFragmentStepAdapter(fragmentManager, activity) {

    /**
     * Builds a new fragment on every call; any position other than 0 or 1 throws, and the stepper
     * only asks for positions below getCount.
     */
    override fun createStep(position: Int): Step {
        when (position) {
            0 -> return ClientBasicInfoFragment()
            1 -> return AddClientAdvancedInfoFragment()
            else -> throw IllegalArgumentException("Position ${position} only has two steps available")
        }
    }

    /**
     * Must stay equal to the number of positions that createStep handles.
     */
    override fun getCount(): Int {
        return 2
    }
}
