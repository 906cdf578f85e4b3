/*
 * Dagger factory for CmaCustomRegistrationPresenter, reached through the raw Factory interface;
 * its get() invokes the registration presenter's no-argument constructor each time it runs.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CmaCustomRegistrationPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new CmaCustomRegistrationPresenter();
    throw null;
  }
}
