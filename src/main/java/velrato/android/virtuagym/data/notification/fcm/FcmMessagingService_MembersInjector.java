package velrato.android.virtuagym.data.notification.fcm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for FcmMessagingService; it declares no injection methods of its own.
 */
@QualifierMetadata
@DaggerGenerated
public final class FcmMessagingService_MembersInjector implements
        MembersInjector<FcmMessagingService> {
  /** Injects nothing itself; the component's inject method sets the fields. */
  @Override
  public void injectMembers(FcmMessagingService instance) {
  }
}
