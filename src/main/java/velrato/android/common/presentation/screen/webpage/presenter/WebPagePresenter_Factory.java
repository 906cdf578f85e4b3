/*
 * Dagger factory for WebPagePresenter whose get method constructs a new WebPagePresenter through
 * its no-argument constructor, with no dependencies to supply.
 */
package velrato.android.common.presentation.screen.webpage.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WebPagePresenter_Factory implements Factory {

  @Override
  public final Object get() {
    new WebPagePresenter();
    throw null;
  }
}
