/*
 * Dagger factory for CmaCustomLoginPresenter, reached through the raw Factory interface; its get()
 * invokes the login presenter's no-argument constructor each time it runs.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.login.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CmaCustomLoginPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new CmaCustomLoginPresenter();
    throw null;
  }
}
