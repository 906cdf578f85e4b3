/*
 * Implements Dagger member injection for NotificationItemPresenter with an empty injectMembers, so
 * any instance passed in, even null, is left unchanged.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NotificationItemPresenter_MembersInjector implements MembersInjector<NotificationItemPresenter> {
  @Override
  public void injectMembers(NotificationItemPresenter instance) {
  }
}
