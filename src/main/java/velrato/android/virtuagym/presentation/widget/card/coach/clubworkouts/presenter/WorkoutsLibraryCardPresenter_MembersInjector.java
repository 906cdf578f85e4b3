/*
 * Implements Dagger's members injector for WorkoutsLibraryCardPresenter; injectMembers has no
 * statements, so nothing is injected into the presenter after construction.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WorkoutsLibraryCardPresenter_MembersInjector implements MembersInjector<WorkoutsLibraryCardPresenter> {
  @Override
  public void injectMembers(WorkoutsLibraryCardPresenter instance) {
  }
}
