/*
 * Dagger members injector for FitnessPreloader whose injectMembers body is empty, so passing any
 * instance, even null, changes nothing.
 */
package velrato.android.virtuagym.domain.preload;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FitnessPreloader_MembersInjector implements MembersInjector<FitnessPreloader> {
  @Override
  public void injectMembers(FitnessPreloader instance) {
  }
}
