/*
 * Adapts two lambdas to a DiffUtil.ItemCallback; without a contents lambda, the identity lambda
 * also decides content equality, so matching items always count as unchanged.
 */
package velrato.android.common.extensions

import androidx.recyclerview.widget.DiffUtil

class UIExtensionsUtilsCreateItemDiffCallbackClosure<T : Any>(val itemsTheSameCallback: (T, T) -> Boolean, val contentsTheSameCallback: ((T, T) -> Boolean)?) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = itemsTheSameCallback(oldItem, newItem)

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =  (contentsTheSameCallback ?: itemsTheSameCallback)(oldItem, newItem)
}
