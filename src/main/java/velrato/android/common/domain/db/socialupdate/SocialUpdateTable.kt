/*
 * Defines the SQLite schema of the socialupdate table. onCreate builds it with every current
 * column through the DatabaseUtils table builder. onUpgrade adds, one schema version at a time,
 * the columns that each version introduced. Both methods take the table and column names from the
 * companion object. A new column must therefore be named there, added to the builder chain and
 * given an alter statement under its version.
 */
package velrato.android.common.domain.db.socialupdate

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class SocialUpdateTable : DatabaseTable {

    // Adds the columns introduced in the given schema version
    override fun onUpgrade(db: SQLiteDatabase, version: Int) {
        val table = tableName
        // Each version value matches at most one branch, and a version that is not listed changes
        // nothing. Branch order does not matter, so version 1 placed after 148 still runs only for
        // version 1. For example, version 13 issues two alter statements, adding image_width and
        // image_height as INTEGER columns.
        when (version) {
            // Version 12 adds the employee flag as a nullable INTEGER, which matches how onCreate
            // declares it without a constraint.
            12 -> db.execSQL("alter table $table add column $postedByEmployee INTEGER")
            13 -> {
                db.execSQL("alter table $table add column $imageWidth INTEGER")
                db.execSQL("alter table $table add column $imageHeight INTEGER")
            }
            // Version 148 adds images as TEXT, alongside the older single image column.
            148 -> db.execSQL("alter table $table add column $images TEXT")
            1 -> db.execSQL("alter table $table add column $messageId INTEGER")
        }
    }

    /**
     * Creates the table with all columns, including those that onUpgrade adds, so a fresh table
     * already matches the newest schema. SQLite rejects an alter that adds a column the table
     * already has, so the upgrade steps apply only to tables built by older schemas. NOT NULL
     * columns need a value on every insert. update_id is the only UNIQUE column, so a second row
     * with the same update id is refused.
     */
    override fun onCreate(db: SQLiteDatabase) {
        DatabaseUtils.tableBuilder(db, tableName)
                .addIdColumn()
                .addConstrainedColumn(streamType, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL).indexed2()
                .addConstrainedColumn(updateId, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.UNIQUE, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addConstrainedColumn(userAvatar, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addConstrainedColumn(userId, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addConstrainedColumn(userDisplayName, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addConstrainedColumn(nrComments, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addConstrainedColumn(nrLikes, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addConstrainedColumn(userLiked, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addConstrainedColumn(timestamp, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addConstrainedColumn(message, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addColumn(messageId, DatabaseUtils.TYPE.INTEGER)
                .addConstrainedColumn(updateOrder, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL).indexed2()
                .addConstrainedColumn(commentsAllowed, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addColumn(image, DatabaseUtils.TYPE.TEXT)
                .addColumn(images, DatabaseUtils.TYPE.TEXT)
                .addColumn(activityPreviews, DatabaseUtils.TYPE.TEXT)
                .addColumn(detailTitle, DatabaseUtils.TYPE.TEXT)
                .addColumn(detailSubtitle, DatabaseUtils.TYPE.TEXT)
                .addColumn(detailText, DatabaseUtils.TYPE.TEXT)
                .addColumn(detailImage, DatabaseUtils.TYPE.TEXT)
                .addColumn(appLink, DatabaseUtils.TYPE.TEXT)
                .addColumn(highlightedMsgText, DatabaseUtils.TYPE.TEXT)
                .addColumn(highlightedMsgAppLink, DatabaseUtils.TYPE.TEXT)
                .addColumn(comment, DatabaseUtils.TYPE.TEXT)
                .addColumn(commentUserId, DatabaseUtils.TYPE.INTEGER)
                .addColumn(commentUserAvatar, DatabaseUtils.TYPE.TEXT)
                .addColumn(commentUserDisplayName, DatabaseUtils.TYPE.TEXT)
                .addColumn(commentTimestamp, DatabaseUtils.TYPE.INTEGER)
                .addColumn(derivedFromMessage, DatabaseUtils.TYPE.INTEGER)
                .addColumn(imageWidth, DatabaseUtils.TYPE.INTEGER)
                .addColumn(imageHeight, DatabaseUtils.TYPE.INTEGER)
                .addColumn(postedByEmployee, DatabaseUtils.TYPE.INTEGER)
                .build()
    }

    companion object {

        /**
         * The table name used by onCreate and by every alter statement in onUpgrade.
         */
        val tableName = "socialupdate"
        val idColumn = "_id"

        val streamType = "stream_type"
        /**
         * Server update id. It is the only UNIQUE column, so each update is stored at most once.
         */
        val updateId = "update_id"
        val userAvatar = "user_avatar"
        val userId = "user_id"
        val userDisplayName = "user_displayname"
        val nrComments = "nr_comments"
        val nrLikes = "nr_likes"
        val userLiked = "user_liked"
        val timestamp = "timestamp"

        val message = "message"
        /**
         * A nullable INTEGER column that the version 1 upgrade adds to tables created before it.
         */
        val messageId = "message_id"
        /**
         * update_order and stream_type are the two columns that onCreate follows with indexed2().
         */
        val updateOrder = "update_order"
        val commentsAllowed = "comments_allowed"
        val image = "image"
        val images = "images"
        val activityPreviews = "activity_previews"
        val detailTitle = "detail_title"
        val detailSubtitle = "detail_subtitle"
        val detailText = "detail_text"
        val detailImage = "detail_image"
        val appLink = "app_link"
        val highlightedMsgText = "highlighted_msg_text"
        val highlightedMsgAppLink = "highlighted_msg_app_link"

        val comment = "comment"
        val commentUserId = "comment_user_id"
        val commentUserAvatar = "comment_user_avatar"
        val commentUserDisplayName = "comment_user_displayname"
        val commentTimestamp = "comment_timestamp"

        val derivedFromMessage = "derived_from_message"

        /**
         * Image size columns, both nullable INTEGERs added by the version 13 upgrade.
         */
        val imageWidth = "image_width"
        val imageHeight = "image_height"

        val postedByEmployee = "posted_by_employee"
    }
}
