package velrato.android.virtuagym.data.notification

/**
 * Singleton object with no members, so it creates no channels itself.
 */
object NotificationChannelCreator
