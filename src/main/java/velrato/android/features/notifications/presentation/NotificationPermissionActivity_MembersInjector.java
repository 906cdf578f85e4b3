/*
 * Dagger MembersInjector for NotificationPermissionActivity; injectMembers returns at once and
 * changes nothing on the activity it receives.
 */
package velrato.android.features.notifications.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NotificationPermissionActivity_MembersInjector implements MembersInjector<NotificationPermissionActivity> {
  @Override
  public void injectMembers(NotificationPermissionActivity instance) {
    // No members to inject.
  }
}
