package velrato.android.virtuagym.presentation.screen.imagedetail

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/**
 * Reads the parts of the Compose value classes that Java code can't reach by their own members.
 */
internal object ImageViewerOffsets {
    @JvmStatic
    fun x(offset: Any?): Float = (offset as Offset).x

    @JvmStatic
    fun y(offset: Any?): Float = (offset as Offset).y

    @JvmStatic
    fun width(size: Any?): Int = (size as IntSize).width

    @JvmStatic
    fun height(size: Any?): Int = (size as IntSize).height
}
