/*
 * Dagger members injector for BodyCompositionPresenter; injectMembers leaves the instance
 * untouched, so no fields or methods are set on it after construction.
 */
package velrato.android.features.progress.presentation.bodycomposition.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BodyCompositionPresenter_MembersInjector implements MembersInjector<BodyCompositionPresenter> {
  @Override
  public void injectMembers(BodyCompositionPresenter instance) {
  }
}
