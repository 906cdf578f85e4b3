/*
 * Implements Dagger's members injector for WorkoutsCardRetrieveInteractor; the empty injectMembers
 * leaves each interactor it receives exactly as it was built.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WorkoutsCardRetrieveInteractor_MembersInjector implements MembersInjector<WorkoutsCardRetrieveInteractor> {
  @Override
  public void injectMembers(WorkoutsCardRetrieveInteractor instance) {
  }
}
