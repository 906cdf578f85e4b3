/*
 * Dagger members injector for AccessFragmentPresenter. injectMembers sets nothing, so injecting an
 * instance has no effect on its state.
 */
package velrato.android.virtuagym.presentation.widget.splashscreen.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AccessFragmentPresenter_MembersInjector implements MembersInjector<AccessFragmentPresenter> {
  @Override
  public void injectMembers(AccessFragmentPresenter instance) {
  }
}
