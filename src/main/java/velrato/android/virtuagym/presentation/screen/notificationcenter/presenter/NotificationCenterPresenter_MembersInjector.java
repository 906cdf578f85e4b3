/*
 * Implements Dagger member injection for NotificationCenterPresenter with an empty injectMembers,
 * so any instance passed in, even null, is left unchanged.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NotificationCenterPresenter_MembersInjector implements MembersInjector<NotificationCenterPresenter> {
  @Override
  public void injectMembers(NotificationCenterPresenter instance) {
  }
}
