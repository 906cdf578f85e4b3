package velrato.android.virtuagym.presentation.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for the fitness base activity; it declares no injected members.
 */
@DaggerGenerated
@QualifierMetadata
public final class FitnessBaseActivity_MembersInjector implements MembersInjector<FitnessBaseActivity> {
  /** Injects nothing itself; the component's inject method sets the fields. */
  @Override
  public void injectMembers(FitnessBaseActivity instance) {
  }
}
