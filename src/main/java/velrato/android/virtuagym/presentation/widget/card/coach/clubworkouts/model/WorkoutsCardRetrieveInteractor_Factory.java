/*
 * Supplies WorkoutsCardRetrieveInteractor to Dagger without any dependencies. Every get call runs
 * the no-argument constructor and returns a separate interactor, because no instance is cached.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutsCardRetrieveInteractor_Factory implements Factory<WorkoutsCardRetrieveInteractor> {
  @Override
  public final WorkoutsCardRetrieveInteractor get() {
    // Constructs and returns the interactor.
    return new WorkoutsCardRetrieveInteractor();
  }
}
