/*
 * Wraps a caller-supplied MutableStateFlow of ImageViewerState in BaseViewModel, adding no
 * behaviour of its own.
 */
package velrato.android.virtuagym.presentation.screen.imagedetail

import velrato.android.common.presentation.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ImageViewerViewModel(
    state: MutableStateFlow<ImageViewerState>,
) : BaseViewModel<ImageViewerState>(state)
