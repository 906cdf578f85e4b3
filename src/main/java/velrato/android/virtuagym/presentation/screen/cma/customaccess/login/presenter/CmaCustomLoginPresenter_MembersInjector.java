/*
 * Dagger members injector for CmaCustomLoginPresenter; injectMembers has an empty body, so a login
 * presenter passed in keeps its fields unchanged.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.login.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CmaCustomLoginPresenter_MembersInjector
    implements MembersInjector<CmaCustomLoginPresenter> {
  @Override
  public void injectMembers(CmaCustomLoginPresenter instance) {
  }
}
