package velrato.android.virtuagym.domain.sync.task.notification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * This injector declares no members, so nothing is injected into DownloadNotifications here.
 */
@QualifierMetadata
@DaggerGenerated
public final class DownloadNotifications_MembersInjector implements MembersInjector<DownloadNotifications> {
  /** Injects nothing itself; the component's inject method sets the fields. */
  @Override
  public void injectMembers(DownloadNotifications instance) {
  }
}
