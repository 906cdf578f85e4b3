/*
 * Runs one of two steps on the height intake fragment when invoked: action 0 focuses the inch
 * input, and any other action calls initContent.
 */
package app.onboarding.height

import velrato.android.virtuagym.presentation.screen.onboarding.height.view.HeightIntakeFragment

class HeightIntakeAction(val fragment: HeightIntakeFragment, val action: Int) :
    () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> with(fragment) { binding.inchInput.focus() }
            1 -> fragment.initContent()
            else -> fragment.initContent()
        }
    }
}
