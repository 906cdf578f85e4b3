/*
 * Turns the current row of a cursor that joins activity and definition columns into display text
 * and typed values. describeSets branches on the definition's activity type and then on the set
 * type to build a short summary. getDisplayName chooses between two thumbnail columns based on the
 * user's avatar type, and the companion readers each fetch a single column. Every method reads
 * whatever row the cursor is positioned on, so callers must move the cursor first.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem

import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.avatartype.AvatarType
import velrato.android.common.domain.util.BitFiddling
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

open class ActivityItemMapper @Inject constructor() : Mapper() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var durationFormatter: DurationFormatter

    /**
     * Returns an empty string for any activity type other than 0 or 1, and for set types other
     * than REPS and SECONDS.
     */
    open fun describeSets(cursor: Cursor): String {
        val set = StringBuilder()

        when (getDefinitionKind(cursor)) {
            // duration based activity
            0 -> {
                // The DURATION column holds seconds; it is formatted in the VERY_SHORT style with
                // seconds as the smallest unit.
                val time = CursorHelper.getLong(cursor, ActivityTable.DURATION)
                set.append(
                    durationFormatter.format(
                        Duration(time, TimeUnit.SECONDS),
                        DurationFormatter.DurationFormat.VERY_SHORT,
                        TimeUnit.SECONDS
                    )
                )
            }

            // set based activity
            1 -> {
                val type = CursorHelper.getInt(cursor, ActivityTable.SET_TYPE)

                when (SetType.fromId(type)) {
                    SetType.REPS -> {
                        // REPS is stored as a blob, which BitFiddling unpacks into one int per
                        // set.
                        val bytes = CursorHelper.getBlob(cursor, ActivityTable.REPS)
                        val sets = BitFiddling.bytesToInts(bytes)
                        val setCount = sets.size

                        // More than five sets collapse into a plural count; six sets, for example,
                        // give the plural string for 6. Up to five sets list each set's reps
                        // string, each followed by a space.
                        if (setCount > 5) {
                            set.append(resourceRetriever.getPluralStringWithValue(R.plurals.sets, setCount, setCount))
                        } else {
                            for (rep in sets) {
                                set.append(resourceRetriever.getString(R.string.reps, rep))
                                set.append(" ")
                            }
                        }
                    }
                    SetType.SECONDS -> {
                        // Unlike REPS, SECONDS is read straight into an int array. With five or
                        // fewer sets the output looks like "30s 45s ", trailing space included.
                        val sets = CursorHelper.getIntArray(cursor, ActivityTable.SECONDS)
                        val setCount = sets.size

                        if (setCount > 5) {
                            set.append(resourceRetriever.getPluralStringWithValue(R.plurals.sets, setCount, setCount))
                        } else {
                            for (duration in sets) {
                                set.append(duration).append("s ")
                            }
                        }
                    }
                    else -> {
                        // no set description for other set types
                    }
                }
            }

            else -> {
                // no set description for other activity types
            }
        }

        // Text from the per-set branches keeps its trailing space.
        return set.toString()
    }


    fun getDisplayName(cursor: Cursor): String {
        // Returns a male or female name, depending on the type of user looking at it. If no female name
        // is defined, it will return the male one
        val isFemale = userDetails.avatarType === AvatarType.FEMALE
        val maleName = CursorHelper.getString(cursor, ActivityDefinitionTable.THUMBNAIL)
        val femaleName = CursorHelper.getString(cursor, ActivityDefinitionTable.THUMBNAIL_FEMALE)

        // The female value wins when it is non-empty and either the avatar is FEMALE or the male
        // value is null or empty. For example, a male user whose male value is empty and whose
        // female value is "x" gets "x".
        return if (femaleName != null && femaleName.isNotEmpty() && (isFemale || maleName == null || maleName.isEmpty())) {
            femaleName
        } else {
            // Throws NullPointerException when the male column is null and the female value was
            // not chosen, as when both columns are null.
            maleName!!
        }
    }

    companion object {

        fun getDefinitionId(cursor: Cursor): Long {
            return CursorHelper.getLong(cursor, ActivityDefinitionTable.ID)
        }


        fun getActivityId(cursor: Cursor): Long {
            return CursorHelper.getLong(cursor, ActivityTable.ID)
        }

        fun getDefinitionLabel(cursor: Cursor): String? {
            return CursorHelper.getString(cursor, ActivityDefinitionTable.EQUIPMENT)
        }

        fun getDefinitionName(cursor: Cursor): String {
            // Throws NullPointerException if the NAME column is null.
            return CursorHelper.getString(cursor, ActivityDefinitionTable.NAME)!!
        }

        /**
         * describeSets treats kind 0 as duration based and kind 1 as set based.
         */
        fun getDefinitionKind(cursor: Cursor): Int {
            return CursorHelper.getInt(cursor, ActivityDefinitionTable.ACTIVITY_TYPE)
        }

        /**
         * Reads the PRO column as a Boolean.
         */
        fun isDefinitionFlagged(cursor: Cursor): Boolean {
            return CursorHelper.getBoolean(cursor, ActivityDefinitionTable.PRO)
        }
    }
}
