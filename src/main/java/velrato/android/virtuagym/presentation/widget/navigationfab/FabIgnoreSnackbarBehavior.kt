/*
 * A CoordinatorLayout behavior that makes the FAB track every sibling except Snackbar layouts. It
 * moves up with a dependency's upward translation but never below its resting position.
 */
package velrato.android.virtuagym.presentation.widget.navigationfab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import kotlin.math.min

class FabIgnoreSnackbarBehavior : CoordinatorLayout.Behavior<FloatingActionButton> {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun layoutDependsOn(parent: CoordinatorLayout, child: FloatingActionButton, dependency: View): Boolean {
        return dependency !is Snackbar.SnackbarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: FloatingActionButton, dependency: View): Boolean {
        // For example, a dependency at -120 moves the FAB to -120, while one at +50 leaves it at
        // 0.
        child.translationY = min(0f, dependency.translationY)
        return true
    }
}
