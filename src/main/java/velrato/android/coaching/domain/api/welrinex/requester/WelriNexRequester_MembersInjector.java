package velrato.android.coaching.domain.api.welrinex.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for WelriNexRequester; it has no fields or methods to inject.
 */
@QualifierMetadata
@DaggerGenerated
public final class WelriNexRequester_MembersInjector implements MembersInjector<WelriNexRequester> {
  /**
   * This does nothing, so the instance passed in is left exactly as it was given.
   */
  @Override
  public final void injectMembers(final WelriNexRequester instance) {
  }
}
