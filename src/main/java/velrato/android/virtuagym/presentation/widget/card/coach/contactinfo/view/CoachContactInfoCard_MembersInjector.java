/*
 * Implements Dagger's members injector for CoachContactInfoCard; injectMembers does nothing, so a
 * card handed to it is left exactly as it was.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachContactInfoCard_MembersInjector implements MembersInjector<CoachContactInfoCard> {
  @Override
  public void injectMembers(CoachContactInfoCard instance) {
  }
}
