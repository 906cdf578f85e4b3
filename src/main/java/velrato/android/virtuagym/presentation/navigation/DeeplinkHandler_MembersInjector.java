package velrato.android.virtuagym.presentation.navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for DeeplinkHandler; it declares no injected members.
 */
@DaggerGenerated
@QualifierMetadata
public final class DeeplinkHandler_MembersInjector implements MembersInjector<DeeplinkHandler> {
  /** Injects nothing itself; the component's inject method sets the fields. */
  @Override
  public void injectMembers(DeeplinkHandler instance) {
  }
}
