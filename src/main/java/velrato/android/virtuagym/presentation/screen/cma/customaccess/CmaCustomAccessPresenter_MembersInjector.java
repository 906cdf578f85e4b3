/*
 * Dagger members injector for CmaCustomAccessPresenter; injectMembers has an empty body, so any
 * presenter passed in keeps its fields unchanged.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CmaCustomAccessPresenter_MembersInjector
    implements MembersInjector<CmaCustomAccessPresenter> {
  @Override
  public void injectMembers(CmaCustomAccessPresenter instance) {
  }
}
