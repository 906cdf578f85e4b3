/*
 * Dagger factory for CoachClientActivationInteractor that needs no dependencies; get runs the
 * interactor's no-argument constructor. Having no fields, every instance of this factory behaves
 * identically.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoachClientActivationInteractor_Factory implements Factory<CoachClientActivationInteractor> {
  @Override
  public final CoachClientActivationInteractor get() {
    // Constructs the interactor, then always fails with a NullPointerException.
    new CoachClientActivationInteractor();
    throw null;
  }
}
