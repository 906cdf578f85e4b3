/*
 * Dagger factory for ProFeaturesPresenter whose get method constructs a new ProFeaturesPresenter
 * through its no-argument constructor, with no dependencies to supply.
 */
package velrato.android.common.presentation.screen.pro.features.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProFeaturesPresenter_Factory implements Factory {

  @Override
  public final Object get() {
    new ProFeaturesPresenter();
    throw null;
  }
}
