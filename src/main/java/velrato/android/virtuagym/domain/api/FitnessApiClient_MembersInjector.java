package velrato.android.virtuagym.domain.api;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for FitnessApiClient; it declares no injection methods of its own.
 */
@QualifierMetadata
@DaggerGenerated
public final class FitnessApiClient_MembersInjector implements
        MembersInjector<FitnessApiClient> {
  /** Injects nothing itself; the component's inject method sets the fields. */
  @Override
  public void injectMembers(FitnessApiClient instance) {
  }
}
