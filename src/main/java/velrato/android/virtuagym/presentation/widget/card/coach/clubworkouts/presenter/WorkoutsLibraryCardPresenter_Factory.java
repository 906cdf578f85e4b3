/*
 * Supplies WorkoutsLibraryCardPresenter to Dagger with no dependencies; get constructs a new
 * presenter on each call and keeps no reference to it afterwards.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutsLibraryCardPresenter_Factory implements Factory<WorkoutsLibraryCardPresenter> {
  @Override
  public final WorkoutsLibraryCardPresenter get() {
    // Constructs and returns the presenter.
    return new WorkoutsLibraryCardPresenter();
  }
}
