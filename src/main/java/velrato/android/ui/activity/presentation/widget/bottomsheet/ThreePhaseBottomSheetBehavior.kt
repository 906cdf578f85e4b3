package velrato.android.ui.activity.presentation.widget.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom sheet behavior with three resting phases: collapsed (peeking), half expanded and expanded.
 * It carries a single slide/state callback, set through [sheetCallback].
 */
class ThreePhaseBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Callback of the sheet's slides; state changes are optional to handle.
     */
    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }
    }

    var sheetCallback: BottomSheetCallback? = null
        set(value) {
            field?.let { removeBottomSheetCallback(it) }
            field = value
            value?.let { addBottomSheetCallback(it) }
        }

    var draggable: Boolean
        @JvmName("getDraggableFlag") get() = isDraggable
        @JvmName("setDraggableFlag") set(value) {
            isDraggable = value
        }

    var fitToContents: Boolean
        @JvmName("getFitToContentsFlag") get() = isFitToContents
        @JvmName("setFitToContentsFlag") set(value) {
            isFitToContents = value
        }

    /** True while the peek height is worked out from the parent's size (PEEK_HEIGHT_AUTO). */
    val peekHeightAuto: Boolean
        get() = peekHeight == PEEK_HEIGHT_AUTO

    companion object {
        fun <V : View> from(view: V): ThreePhaseBottomSheetBehavior<V> {
            val params = view.layoutParams
            require(params is CoordinatorLayout.LayoutParams) { "The view is not a child of CoordinatorLayout" }
            val behavior = params.behavior
            require(behavior is ThreePhaseBottomSheetBehavior<*>) {
                "The view is not associated with ThreePhaseBottomSheetBehavior"
            }
            @Suppress("UNCHECKED_CAST")
            return behavior as ThreePhaseBottomSheetBehavior<V>
        }
    }
}
