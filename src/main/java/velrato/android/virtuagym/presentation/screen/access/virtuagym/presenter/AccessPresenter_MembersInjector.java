/*
 * Dagger member injector for AccessPresenter whose injectMembers does nothing, so no field of the
 * presenter is set through it.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AccessPresenter_MembersInjector implements MembersInjector<AccessPresenter> {
  @Override
  public void injectMembers(AccessPresenter instance) {
  }
}
