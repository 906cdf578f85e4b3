/*
 * Converts notifications between three forms: database cursor rows, network JSON models, and
 * ContentValues for writing rows. Both JSON paths go through the companion's
 * jsonModelToNotification, and toContentValues goes through notificationToContentValues, so the
 * companion functions work without an injected instance. Column names are string literals shared
 * by fromCursor and notificationToContentValues, so a renamed column must change in both.
 */
package velrato.android.virtuagym.domain.model.notification

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.domain.api.notification.jsonmodel.NotificationJsonModel
import javax.inject.Inject

class NotificationMapper @Inject constructor()
    : Mapper.CursorMapper<Notification>, Mapper.JsonModelMapper<NotificationJsonModel, Notification>, Mapper.ContentValuesMapper<Notification> {

    /**
     * The text columns are forced non-null with !!, so a row with a null guid, text, image or
     * deeplink throws a NullPointerException. The timestamp column is read as milliseconds.
     */
    override fun fromCursor(cursor: Cursor): Notification {
        return Notification(
                pushNotificationGuid = CursorHelper.getString(cursor, "push_notification_guid")!!,
                notificationText = CursorHelper.getString(cursor, "notification_text")!!,
                notificationImage = CursorHelper.getString(cursor, "notification_image")!!,
                deeplink = CursorHelper.getString(cursor, "deeplink")!!,
                viewed = CursorHelper.getBoolean(cursor, "viewed"),
                clicked = CursorHelper.getBoolean(cursor, "clicked"),
                deleted = CursorHelper.getBoolean(cursor, "deleted"),
                dirty = CursorHelper.getBoolean(cursor, "dirty"),
                timestamp = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "timestamp"))
        )
    }

    override fun fromJsonModel(jsonModel: NotificationJsonModel): Notification {
        return jsonModelToNotification(jsonModel)
    }

    /**
     * An empty list gives an empty list.
     */
    override fun fromJsonModels(jsonModels: List<NotificationJsonModel>): List<Notification> {
            return jsonModels.map {
                jsonModelToNotification(it)
            }
    }

    override fun toContentValues(notification: Notification): ContentValues {
        return notificationToContentValues(notification)
    }

    companion object {
        /**
         * dirty is always false for a notification built from JSON, whatever the model holds.
         * Viewed, clicked and deleted are copied as given, and the timestamp field is read as
         * milliseconds.
         */
        fun jsonModelToNotification(jsonModel: NotificationJsonModel): Notification {
            return Notification(
                    pushNotificationGuid = jsonModel.guid,
                    notificationText = jsonModel.text,
                    notificationImage = jsonModel.image,
                    deeplink = jsonModel.deeplink,
                    viewed = jsonModel.viewed,
                    clicked = jsonModel.clicked,
                    deleted = jsonModel.deleted,
                    dirty = false,
                    timestamp = Timestamp.Factory.fromMillis(jsonModel.timestamp)
            )
        }

        /**
         * Booleans are stored as 1 or 0, which fromCursor reads back through
         * CursorHelper.getBoolean. No row id is put, and the timestamp is written as milliseconds
         * to match fromCursor.
         */
        fun notificationToContentValues(notification: Notification): ContentValues {
            val contentValues = ContentValues()
            contentValues.put("push_notification_guid", notification.pushNotificationGuid)
            contentValues.put("notification_text", notification.notificationText)
            contentValues.put("notification_image", notification.notificationImage)
            contentValues.put("deeplink", notification.deeplink)
            contentValues.put("viewed", if (notification.viewed) 1 else 0)
            contentValues.put("clicked", if (notification.clicked) 1 else 0)
            contentValues.put("dirty", if (notification.dirty) 1 else 0)
            contentValues.put("timestamp", notification.timestamp.timeInMillis)
            contentValues.put("deleted", if (notification.deleted) 1 else 0)
            return contentValues
        }
    }
}
