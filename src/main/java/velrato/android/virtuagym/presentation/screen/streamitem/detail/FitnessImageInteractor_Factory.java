/*
 * Dagger-generated Factory tied to FitnessImageInteractor; get constructs a new interactor with
 * its no-argument constructor each time it is called.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FitnessImageInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    // the created instance is never handed out
    new FitnessImageInteractor();
    throw null;
  }
}
