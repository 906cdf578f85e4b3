/*
 * Dagger members injector for ReplaceNotifications whose injectMembers body is empty, so passing
 * any instance, even null, changes nothing.
 */
package velrato.android.virtuagym.domain.db.notification.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReplaceNotifications_MembersInjector implements MembersInjector<ReplaceNotifications> {
  @Override
  public void injectMembers(ReplaceNotifications instance) {
  }
}
