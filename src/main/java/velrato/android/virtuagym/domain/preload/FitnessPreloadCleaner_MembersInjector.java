/*
 * Dagger members injector for FitnessPreloadCleaner whose injectMembers body is empty, so passing
 * any instance, even null, changes nothing.
 */
package velrato.android.virtuagym.domain.preload;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FitnessPreloadCleaner_MembersInjector implements MembersInjector<FitnessPreloadCleaner> {
  @Override
  public void injectMembers(FitnessPreloadCleaner instance) {
  }
}
