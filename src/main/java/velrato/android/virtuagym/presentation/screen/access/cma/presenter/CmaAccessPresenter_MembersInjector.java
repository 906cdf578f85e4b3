/*
 * Dagger member injector for CmaAccessPresenter; injectMembers has an empty body, so passing an
 * instance sets none of its fields.
 */
package velrato.android.virtuagym.presentation.screen.access.cma.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CmaAccessPresenter_MembersInjector implements MembersInjector<CmaAccessPresenter> {
  @Override
  public void injectMembers(CmaAccessPresenter instance) {
  }
}
