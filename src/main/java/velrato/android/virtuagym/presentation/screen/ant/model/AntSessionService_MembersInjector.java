/*
 * Dagger members injector for AntSessionService; injectMembers has an empty body, so injecting a
 * service instance sets nothing.
 */
package velrato.android.virtuagym.presentation.screen.ant.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AntSessionService_MembersInjector implements MembersInjector<AntSessionService> {
  @Override
  public void injectMembers(AntSessionService instance) {
  }
}
