/*
 * Keeps the select-all checkbox and its label on a TrainingDetailsActivity in step with a given
 * checked state. The work is queued as a Runnable, and every type value takes the same branch.
 */
package activity.player.handlers

import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.pro.huxsport.R
import garrevan.CheckedChangeListener

class DispatchRunnable : Runnable {

    @JvmField
    val type: Int
    @JvmField
    val target: Any?
    @JvmField
    val flag: Boolean

    constructor(type: Int, flag: Boolean, target: Any?) {
        this.type = type
        this.target = target
        this.flag = flag
    }

    /**
     * Same fields as the other constructor, taking the arguments in a different order; the
     * activity becomes the target that run() casts.
     */
    constructor(flag: Boolean, activity: BaseActivity, type: Int) {
        this.type = type
        this.flag = flag
        this.target = activity
    }

    override fun run() {
        val flag = this.flag
        val target = this.target
        // Every type falls to the else branch, so target must be a TrainingDetailsActivity or the
        // cast throws.
        when (type) {
            else -> {
                (target as TrainingDetailsActivity).run {
                    // Detaching the listener first means setChecked below does not fire it for a
                    // change made in code; a new CheckedChangeListener is attached after.
                    binding.selectAllCheckbox.setOnCheckedChangeListener(null)
                    binding.selectAllCheckbox.setChecked(flag)
                    binding.selectAllCheckbox.setOnCheckedChangeListener(CheckedChangeListener(this, 3))
                    // The label names the next action: a checked box shows the deselect text, and
                    // an unchecked one shows the select text.
                    if (flag) {
                        binding.selectAllText.text = getString(R.string.deselect_all)
                    } else {
                        binding.selectAllText.text = getString(R.string.select_all)
                    }
                }
            }
        }
    }
}
