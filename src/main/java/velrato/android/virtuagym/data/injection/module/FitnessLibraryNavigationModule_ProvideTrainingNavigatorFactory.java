/*
 * Dagger Factory whose get never returns, since it always throws.
 */
package velrato.android.virtuagym.data.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FitnessLibraryNavigationModule_ProvideTrainingNavigatorFactory
  implements Factory {
  @Override
  public final Object get() {
    // Java turns a thrown null into a NullPointerException.
    throw null;
  }
}
