/*
 * Renders a stream item that holds activity previews inside a RecyclerView, as one delegate
 * adapter. onCreateViewHolder inflates the shared base item layout and wraps it in the inner view
 * holder, and onBindViewHolder forwards the cast item to bind. On each bind, the holder copies at
 * most three previews into a MatrixCursor. StreamItemActivitiesListItemAdapter then turns each
 * cursor row into a view, and the holder adds those views by hand. Any further previews are only
 * counted in a plural string, and the divider is updated from countProvider.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter

import android.database.MatrixCursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolder
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderStreamItemBaseBinding
import velrato.virtuagym.client.android.databinding.WidgetStreamActivitiesViewBinding

/**
 * countProvider is called on every bind rather than stored as a number, so the divider decision
 * sees the list size at the moment of binding.
 */
@StabilityInferred(parameters = 1)
class StreamItemActivitiesDelegateAdapter(private val countProvider: () -> Int) : ViewTypeDelegateAdapter {

    /**
     * The binding is inflated with attachToParent false because RecyclerView attaches item views
     * itself; the lazy delegate is resolved at once when it is passed to the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderStreamItemBaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
        return StreamItemActivitiesViewHolder(binding)

    }

    /**
     * Both casts throw ClassCastException if this delegate gets a holder or item of another kind,
     * so it must be registered only for StreamItem entries.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        holder as StreamItemActivitiesViewHolder
        item as StreamItem
        holder.bind(item)

    }

    // The braces end the companion here; without them Kotlin reads the `inner` below as its name.
    companion object {}


    inner class StreamItemActivitiesViewHolder(
        itemBinding: ViewHolderStreamItemBaseBinding
    ) : StreamItemBaseViewHolder(itemBinding) {
        private lateinit var contentBinding: WidgetStreamActivitiesViewBinding
        private lateinit var adapter: StreamItemActivitiesListItemAdapter

        /**
         * A new content binding and a new list adapter are made on every call, so no rows or
         * visibility from a previously bound item carry over to the next one.
         */
        override fun bind(streamItem: StreamItem) {
            super.bind(streamItem)
            contentBinding = WidgetStreamActivitiesViewBinding.inflate(LayoutInflater.from(itemView.context))
            replaceContent(contentBinding.root)
            val activityPreviews = streamItem.socialUpdate.activityPreviews
            // Expose the first 3 previews as a cursor so the CursorAdapter can render them
            val activitiesCursor =
                MatrixCursor(
                    arrayOf(
                        "_id",
                        ActivityTable.ACTIVITY_ID,
                        ActivityDefinitionTable.ID,
                        ActivityDefinitionTable.THUMBNAIL,
                        ActivityDefinitionTable.THUMBNAIL_FEMALE,
                        ActivityDefinitionTable.NAME,
                        ActivityDefinitionTable.ACTIVITY_TYPE,
                        ActivityTable.SETS,
                        ActivityTable.DURATION,
                        ActivityTable.TYPE,
                    )
                )
            for ((index, currentActivityPreview) in activityPreviews.withIndex()) {
                if (index < 3) {
                    // CursorAdapter needs an _id column, so both _id and the activity id column
                    // get the row index. Sets are the comma-separated reps entries left after
                    // trailing empty parts are dropped: "10,8," splits into three parts, the empty
                    // last part is dropped, and the count is 2. Empty reps give 0. Type is 0 only
                    // for "cardio" and 1 for anything else.
                    activitiesCursor.addRow(
                        arrayOf<Any?>(
                            index,
                            index,
                            currentActivityPreview.actId,
                            currentActivityPreview.thumb,
                            currentActivityPreview.thumb_female,
                            currentActivityPreview.name,
                            if (currentActivityPreview.type != "cardio") 1 else 0,
                            if (currentActivityPreview.reps.isNotEmpty()) currentActivityPreview.reps.split(",".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray().size else 0,
                            currentActivityPreview.duration,
                            currentActivityPreview.steps
                        )
                    )
                }
            }
            adapter = StreamItemActivitiesListItemAdapter(itemView.context)
            adapter.swapCursor(activitiesCursor)
            val rows: MutableList<View> = ArrayList()
            // getView with a null convertView makes the adapter create and bind a new view for
            // each position. The last row's divider is hidden, so the block ends without one. With
            // no previews, the loop does not run.
            for (i in 0 until adapter.count) {
                val view = adapter.getView(i, null, contentBinding.b)
                if (i == adapter.count - 1) {
                    view.findViewById<View>(R.id.divider).gone()
                }
                rows.add(view)
            }
            // Clear current rows
            contentBinding.b.removeAllViews()
            // Add new rows
            for (row in rows) {
                contentBinding.b.addView(row)
            }
            val previewSize = activityPreviews.size
            // Example: with 5 previews, 3 rows are shown and c gets the plural string for 2 more
            // activities. With 3 or fewer previews, d, c and e are hidden.
            if (previewSize > 3) {
                // Show 'more activities' row if there are more than 3 activities
                contentBinding.d.visible()
                contentBinding.c.visible()
                contentBinding.e.visible()
                contentBinding.c.text = itemView.resources.getQuantityString(
                    R.plurals.social_update_more_activities,
                    previewSize - 3,
                    previewSize - 3
                )
            } else {
                contentBinding.d.gone()
                contentBinding.c.gone()
                contentBinding.e.gone()
            }
            updateDividerForPosition(countProvider.invoke())
        }

    }
}
