/*
 * Multi-view-type list adapter whose whole delegate table is supplied from outside through
 * delegateAdapters.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

class JalsaRelActivityAdapter() : MultiViewTypeAdapter() {

    // Set from outside before the adapter is used.
    @get:JvmName("delegateAdaptersValue")
    lateinit var delegateAdapters: SparseArray<ViewTypeDelegateAdapter>

    /**
     * Reading this before delegateAdapters is assigned throws
     * UninitializedPropertyAccessException.
     */
    override fun getDelegateAdapters() = delegateAdapters
}
