/*
 * Dagger MembersInjector for NotificationRepository; injectMembers has an empty body, so an
 * instance passed through it stays exactly as its constructor left it.
 */
package velrato.android.virtuagym.domain.db.notification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationRepository_MembersInjector implements MembersInjector<NotificationRepository> {
  @Override
  public void injectMembers(NotificationRepository instance) {
  }
}
