/*
 * Dagger members injector for CmaCustomRegistrationActivity; injectMembers has an empty body, so a
 * registration activity passed in keeps its fields unchanged.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CmaCustomRegistrationActivity_MembersInjector
    implements MembersInjector<CmaCustomRegistrationActivity> {
  @Override
  public void injectMembers(CmaCustomRegistrationActivity instance) {
  }
}
