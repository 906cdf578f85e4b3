/*
 * Dagger members injector for CmaCustomLoginActivity; injectMembers has an empty body, so an
 * activity passed in keeps its fields unchanged.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CmaCustomLoginActivity_MembersInjector
    implements MembersInjector<CmaCustomLoginActivity> {
  @Override
  public void injectMembers(CmaCustomLoginActivity instance) {
  }
}
