package velrato.android.common.domain.db.clubfeatures

import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.model.club.feature.ClubFeatureOption

import javax.inject.Inject

/**
 * Holds SQL fragments for reading club feature flags.
 */
class ClubFeatureDataMapper @Inject constructor() : DataMapper() {

    companion object {

        const val VERSION = 0

        /**
         * Builds an aggregate column counting enabled rows for one feature, aliased by the option
         * name, e.g. for an option named X: count(case when club_feature.name = 'X' AND
         * club_feature.enabled = 1 then 1 else null end) as X. Null branches are not counted, so
         * the result is 0 when no enabled row matches.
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
