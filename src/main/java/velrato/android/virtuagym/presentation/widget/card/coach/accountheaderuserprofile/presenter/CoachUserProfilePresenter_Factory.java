/*
 * Supplies CoachUserProfilePresenter to Dagger without any dependencies. Each get call runs the
 * no-argument constructor and returns a new presenter, since the factory keeps no instance between
 * calls.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoachUserProfilePresenter_Factory implements Factory<CoachUserProfilePresenter> {
  @Override
  public final CoachUserProfilePresenter get() {
    // Constructs and returns the presenter.
    return new CoachUserProfilePresenter();
  }
}
