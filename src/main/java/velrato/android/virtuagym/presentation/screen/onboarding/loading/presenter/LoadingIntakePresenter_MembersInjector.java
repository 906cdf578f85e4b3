/*
 * Dagger members injector for LoadingIntakePresenter; injectMembers contains no statements, so the
 * presenter passed to it comes out unchanged.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.loading.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LoadingIntakePresenter_MembersInjector implements MembersInjector<LoadingIntakePresenter> {
  @Override
  public void injectMembers(LoadingIntakePresenter instance) {
  }
}
