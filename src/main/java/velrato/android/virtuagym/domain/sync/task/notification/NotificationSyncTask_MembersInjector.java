package velrato.android.virtuagym.domain.sync.task.notification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * This injector declares no members, so nothing is injected into NotificationSyncTask here.
 */
@QualifierMetadata
@DaggerGenerated
public final class NotificationSyncTask_MembersInjector implements MembersInjector<NotificationSyncTask> {
  /** Injects nothing itself; the component's inject method sets the fields. */
  @Override
  public void injectMembers(NotificationSyncTask instance) {
  }
}
