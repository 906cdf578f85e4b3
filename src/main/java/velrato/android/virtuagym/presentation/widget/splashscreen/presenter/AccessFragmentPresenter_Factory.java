/*
 * Dagger factory for AccessFragmentPresenter. get() constructs a presenter through its no-argument
 * constructor, so the factory holds no providers at all.
 */
package velrato.android.virtuagym.presentation.widget.splashscreen.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccessFragmentPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new AccessFragmentPresenter();
    throw null;
  }

}
