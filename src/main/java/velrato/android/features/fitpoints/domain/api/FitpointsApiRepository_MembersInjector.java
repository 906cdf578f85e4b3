/*
 * Dagger members injector for FitpointsApiRepository; with no injected fields declared,
 * injectMembers returns without touching the given instance.
 */
package velrato.android.features.fitpoints.domain.api;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FitpointsApiRepository_MembersInjector implements MembersInjector<FitpointsApiRepository> {
  @Override
  public void injectMembers(FitpointsApiRepository instance) {
  }

}
