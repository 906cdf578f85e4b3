/*
 * Supplies ActivityLibraryCardPresenter to Dagger with no dependencies. Each call to get builds a
 * new presenter through the no-argument constructor; the factory stores no previous instance.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityLibraryCardPresenter_Factory implements Factory<ActivityLibraryCardPresenter> {
  @Override
  public final ActivityLibraryCardPresenter get() {
    // Constructs and returns the presenter.
    return new ActivityLibraryCardPresenter();
  }
}
