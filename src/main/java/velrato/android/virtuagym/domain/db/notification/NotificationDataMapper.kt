package velrato.android.virtuagym.domain.db.notification

import javax.inject.Inject

/**
 * Has no members, so injecting it only provides an instance.
 */
class NotificationDataMapper @Inject constructor()
