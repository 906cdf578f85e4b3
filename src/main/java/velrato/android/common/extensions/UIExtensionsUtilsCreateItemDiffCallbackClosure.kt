package velrato.android.common.extensions

import androidx.recyclerview.widget.DiffUtil

class UIExtensionsUtilsCreateItemDiffCallbackClosure(val itemsTheSameCallback: (Any, Any) -> Boolean, val contentsTheSameCallback: ((Any, Any) -> Boolean)?) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = itemsTheSameCallback(oldItem, newItem)

    /**
     * When no content callback is given, item identity also decides content equality, so matched
     * items never report changes.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =  (contentsTheSameCallback ?: itemsTheSameCallback)(oldItem, newItem)
}
