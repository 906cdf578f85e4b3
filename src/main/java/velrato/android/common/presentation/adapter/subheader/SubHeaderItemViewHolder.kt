/*
 * A plain holder for the sub-header row, which adds nothing to ViewHolder.
 */
package velrato.android.common.presentation.adapter.subheader

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SubHeaderItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
