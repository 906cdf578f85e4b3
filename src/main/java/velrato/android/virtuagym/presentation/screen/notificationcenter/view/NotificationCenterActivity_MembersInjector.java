/*
 * Implements Dagger member injection for NotificationCenterActivity with an empty injectMembers,
 * so any instance passed in, even null, is left unchanged.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NotificationCenterActivity_MembersInjector implements MembersInjector<NotificationCenterActivity> {
  @Override
  public void injectMembers(NotificationCenterActivity instance) {
  }
}
