/*
 * Builds and reads an aggregate query that reports which club features are enabled by at least one
 * club, and stores the result in preferences. buildFeatureCountColumn produces one counting column
 * per feature option. readEnabledFeatures turns that single result row into a set of column names.
 * saveFeaturesEnabledByAnyClub persists the set.
 */
package velrato.android.common.domain.db.clubfeatures

import android.database.Cursor
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.model.club.feature.ClubFeatureOption

import javax.inject.Inject

class ClubFeatureDataMapper @Inject constructor() : DataMapper() {

    /**
     * The names of the features that at least one club enables, read from the single row of the
     * feature count query (a column per feature, see [buildFeatureCountColumn]). Closes the cursor.
     */
    fun readEnabledFeatures(cursor: Cursor): Set<String> {
        // A LinkedHashSet keeps the names in the query's column order.
        val enabled = LinkedHashSet<String>()
        cursor.use {
            // An empty cursor yields an empty set.
            if (it.moveToFirst()) {
                for (index in 0 until it.columnCount) {
                    if (it.getInt(index) > 0) enabled.add(it.getColumnName(index))
                }
            }
        }
        return enabled
    }

    /**
     * This overwrites any earlier set stored under the same preferences key.
     */
    fun saveFeaturesEnabledByAnyClub(features: Set<String>) {
        VelratoAppBase.prefs.putStringSet("club_features_enabled_by_any_club", features)
    }

    companion object {

        const val VERSION = 0

        /**
         * For an option named FOO, this yields `count(case when club_feature.name = 'FOO' AND
         * club_feature.enabled = 1 then 1 else null end) as FOO`. count skips NULLs, so only
         * enabled FOO rows are counted. The alias makes the column name equal to the option name,
         * which is what readEnabledFeatures collects.
         */
        fun buildFeatureCountColumn(option: ClubFeatureOption): String {
            val builder = StringBuilder()
            builder.append("count(case when ")
            builder.append(ClubFeatureTable.TABLE_NAME)
            builder.append(".")
            builder.append(ClubFeatureTable.COLUMN_NAME)
            builder.append(" = '")
            builder.append(option.name)
            builder.append("' AND ")
            builder.append(ClubFeatureTable.TABLE_NAME)
            builder.append(".")
            builder.append(ClubFeatureTable.COLUMN_ENABLED)
            builder.append(" = 1 then 1 else null end) as ")
            builder.append(option.name)
            return builder.toString()
        }
    }
}
