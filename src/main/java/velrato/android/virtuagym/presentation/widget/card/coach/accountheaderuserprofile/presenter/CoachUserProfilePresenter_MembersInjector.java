/*
 * Implements Dagger's members injector for CoachUserProfilePresenter; the empty injectMembers
 * means nothing is injected into a presenter after it has been constructed.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachUserProfilePresenter_MembersInjector implements MembersInjector<CoachUserProfilePresenter> {
  @Override
  public void injectMembers(CoachUserProfilePresenter instance) {
  }
}
