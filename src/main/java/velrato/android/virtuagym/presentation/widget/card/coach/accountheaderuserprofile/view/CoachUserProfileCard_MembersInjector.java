/*
 * Implements Dagger's members injector for CoachUserProfileCard; injectMembers has no statements,
 * so a card handed to it keeps all of its current state.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachUserProfileCard_MembersInjector implements MembersInjector<CoachUserProfileCard> {
  @Override
  public void injectMembers(CoachUserProfileCard instance) {
  }
}
