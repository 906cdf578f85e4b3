/*
 * Dagger-generated factory for BrideDexPresenter, carrying scope and qualifier metadata; its get()
 * is the Provider method Dagger calls for this presenter binding.
 */
package velrato.android.virtuagym.presentation.screen.solranix.bridedex.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrideDexPresenter_Factory implements Factory<BrideDexPresenter> {
  @Override
  public BrideDexPresenter get() {
    new BrideDexPresenter();
    throw null;
  }
}
