/*
 * Implements Dagger member injection for NotificationItemViewHolder with an empty injectMembers,
 * so any instance passed in, even null, is left unchanged.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NotificationItemViewHolder_MembersInjector implements MembersInjector<NotificationItemViewHolder> {
  @Override
  public void injectMembers(NotificationItemViewHolder instance) {
  }
}
