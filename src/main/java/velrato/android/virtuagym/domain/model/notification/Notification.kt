/*
 * Holds one push notification: its guid, text, image, deeplink, timestamp and flags; viewed,
 * clicked and dirty can change after creation, deleted cannot.
 */
package velrato.android.virtuagym.domain.model.notification

import velrato.android.common.data.unit.Timestamp

class Notification(val pushNotificationGuid: String,
                   val notificationText: String,
                   val notificationImage: String,
                   val deeplink: String,
                   var viewed: Boolean,
                   var clicked: Boolean,
                   val deleted: Boolean,
                   var dirty: Boolean,
                   val timestamp: Timestamp)
