/*
 * Dagger members injector for CmaCustomRegistrationPresenter; injectMembers has an empty body, so
 * a registration presenter passed in keeps its fields unchanged.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CmaCustomRegistrationPresenter_MembersInjector
    implements MembersInjector<CmaCustomRegistrationPresenter> {
  @Override
  public void injectMembers(CmaCustomRegistrationPresenter instance) {
  }
}
