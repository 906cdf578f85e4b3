/*
 * Dagger-generated members injector for BrideDexPresenter; injectMembers is empty, so calling it
 * injects no fields into the presenter.
 */
package velrato.android.virtuagym.presentation.screen.solranix.bridedex.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BrideDexPresenter_MembersInjector implements MembersInjector<BrideDexPresenter> {
  @Override
  public void injectMembers(BrideDexPresenter instance) {
  }
}
