/*
 * Contract for view holders that MultiViewTypeAdapter releases when RecyclerView recycles them.
 */
package velrato.android.common.presentation.adapter

interface LifecycleBoundViewHolder {

    fun recycle()
}
