/*
 * Meets Dagger's MembersInjector contract for ProFeaturesPresenter with an empty injectMembers, so
 * calling it on any instance, even null, has no effect.
 */
package velrato.android.common.presentation.screen.pro.features.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProFeaturesPresenter_MembersInjector implements MembersInjector<ProFeaturesPresenter> {
  /**
   * Sets no fields: the components fill ProFeaturesPresenter's fields themselves.
   */
  @Override
  public void injectMembers(ProFeaturesPresenter instance) {
  }
}
