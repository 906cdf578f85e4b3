package velrato.android.virtuagym.domain.access;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for FitnessSessionHandler; it declares no injection methods of its own.
 */
@QualifierMetadata
@DaggerGenerated
public final class FitnessSessionHandler_MembersInjector implements
        MembersInjector<FitnessSessionHandler> {
  /** Injects nothing itself; the component's inject method sets the fields. */
  @Override
  public void injectMembers(FitnessSessionHandler instance) {
  }
}
