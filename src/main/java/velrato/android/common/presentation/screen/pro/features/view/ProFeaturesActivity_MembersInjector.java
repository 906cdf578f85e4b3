package velrato.android.common.presentation.screen.pro.features.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProFeaturesActivity_MembersInjector implements MembersInjector<ProFeaturesActivity> {
  /**
   * Sets no fields: the components fill ProFeaturesActivity's fields themselves.
   */
  @Override
  public void injectMembers(ProFeaturesActivity instance) {
  }
}
