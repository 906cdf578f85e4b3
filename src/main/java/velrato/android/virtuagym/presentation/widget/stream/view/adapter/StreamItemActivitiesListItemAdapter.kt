/*
 * Turns each row of a cursor of activity previews into a list item view with a name, a thumbnail
 * and a summary line. The constructor injects the image loader, the user details and the duration
 * formatter. Column indices are cached whenever a cursor is set through changeCursor or
 * swapCursor, so a cursor must be set before any row is bound. newView inflates the row layout and
 * keeps its child views in a ViewCache tag. bindView reads the current row, picks the thumbnail by
 * avatar type, and writes either a set count or a duration.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.cursoradapter.widget.CursorAdapter

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.avatartype.AvatarType
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Cursor adapter for activity previews. Its views are added to a layout directly instead of a ListView.
 */
@StabilityInferred(parameters = 0)
class StreamItemActivitiesListItemAdapter(context: Context) : CursorAdapter(
    /* context  = */ context,
    /* c        = */ null,
    /* flags    = */ 0
) {
    /**
     * These are set by the injection call in init, which runs before any view can be bound.
     */
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var durationFormatter: DurationFormatter
    /**
     * One buffer is reused for every bound row and cleared with setLength(0) before each use.
     */
    private val summaryBuilder = StringBuilder()
    private val inflater: LayoutInflater
    /**
     * The column positions start at 0 and hold real values only after bindColumnIndices has run
     * for the current cursor.
     */
    private var activityIdColumn: Int = 0
    private var nameColumn: Int = 0
    private var thumbColumn: Int = 0
    private var femaleThumbColumn: Int = 0
    private var typeColumn: Int = 0
    private var setsColumn: Int = 0
    private var durationColumn: Int = 0

    init {
        Injector.getApplicationComponent().injectStreamItemActivitiesListItemAdapter(this)
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * In CursorAdapter, changeCursor closes the previous cursor, while swapCursor returns it
     * unclosed. Both overrides refresh the cached indices for the new cursor and skip that step
     * when the cursor is null.
     */
    override fun changeCursor(cursor: Cursor?) {
        super.changeCursor(cursor)
        cursor?.bindColumnIndices()
    }

    override fun swapCursor(cursor: Cursor?): Cursor? {
        cursor?.bindColumnIndices()
        return super.swapCursor(cursor)
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * Required columns use getColumnIndexOrThrow, so a cursor that lacks one fails with
     * IllegalArgumentException as soon as it is set.
     */
    private fun Cursor.bindColumnIndices() {
        getColumnIndex("_id")
        activityIdColumn = getColumnIndex(ActivityTable.ACTIVITY_ID)
        nameColumn = getColumnIndexOrThrow(ActivityDefinitionTable.NAME)
        thumbColumn = getColumnIndexOrThrow(ActivityDefinitionTable.THUMBNAIL)
        femaleThumbColumn = getColumnIndexOrThrow(ActivityDefinitionTable.THUMBNAIL_FEMALE)
        typeColumn = getColumnIndexOrThrow(ActivityDefinitionTable.ACTIVITY_TYPE)
        setsColumn = getColumnIndexOrThrow(ActivityTable.SETS)
        getColumnIndexOrThrow(ActivityTable.TYPE)
        durationColumn = getColumnIndexOrThrow(ActivityTable.DURATION)
    }

    /**
     * The ViewCache tag saves the findViewById lookups whenever bindView runs on this view again.
     */
    override fun newView(context: Context, cursor: Cursor, viewGroup: ViewGroup): View {
        val view = inflater.inflate(R.layout.view_holder_activity_list_item_stream, viewGroup, false)
        val viewCache = ViewCache()
        viewCache.thumbnail = view.findViewById(R.id.thumbnail)
        viewCache.nameView = view.findViewById(R.id.activity_name)
        viewCache.subtitleView = view.findViewById(R.id.subtitle)
        view.tag = viewCache
        return view
    }

    /**
     * CursorAdapter has already moved the cursor to the row being bound, so every column read here
     * comes from that row.
     */
    override fun bindView(view: View, context: Context, cursor: Cursor) {
        Logger.log("bindView: instanceId=" + cursor.getInt(activityIdColumn))
        val viewCache = view.tag as ViewCache

        val actDefinitionName = cursor.getString(nameColumn)
        viewCache.nameView.text = actDefinitionName

        // Thumbnail
        var thumbUrl = cursor.getString(thumbColumn) ?: ""
        // Female avatars prefer the female thumbnail. A null or empty female URL falls back to the
        // default one, and a null default becomes an empty string.
        if (userDetails.getAvatarType() == AvatarType.FEMALE) {
            val femaleThumbUrl: String? = cursor.getString(femaleThumbColumn)
            thumbUrl = if (!femaleThumbUrl.isNullOrEmpty()) {
                femaleThumbUrl
            } else {
                thumbUrl
            }
        }
        val type = cursor.getInt(typeColumn)
        // The thumbnail is requested at the 180x180 activity thumb quality and center-cropped; if
        // loading fails, the default activity drawable is shown.
        imageLoader.loadThumb(thumbUrl, ImageQualityPath.ACTIVITY_THUMB_180_180)
            .centerCrop()
            .setErrorResource(R.drawable.ic_activity_default)
            .into(viewCache.thumbnail)

        // Summary
        summaryBuilder.setLength(0)
        // Type 1 (non-cardio) shows the set count, anything else the duration
        if (type == 1) {
            val setCount = cursor.getInt(setsColumn)
            summaryBuilder.append(
                context.resources.getQuantityString(
                    R.plurals.sets,
                    setCount,
                    setCount
                )
            )
        } else {
            // The duration column is read as seconds, so a stored 90 becomes a 90-second Duration
            // formatted in the very short style.
            summaryBuilder.append(
                durationFormatter.format(
                    Duration(cursor.getLong(durationColumn), TimeUnit.SECONDS),
                    DurationFormatter.DurationFormat.VERY_SHORT,
                    TimeUnit.SECONDS
                )
            )
        }
        viewCache.subtitleView.text = summaryBuilder.toString()
    }

    /**
     * Private inner holder for the three child views of one row; newView sets them, and bindView
     * reads them back through the view tag.
     */
    private inner class ViewCache {
        lateinit var thumbnail: ImageView
        lateinit var nameView: TextView
        lateinit var subtitleView: TextView
    }
}
