/*
 * Implements Dagger's members injector for ActivateCoachClientCard; injectMembers has an empty
 * body, so nothing on the card is set through injection.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivateCoachClientCard_MembersInjector implements MembersInjector<ActivateCoachClientCard> {
  @Override
  public void injectMembers(ActivateCoachClientCard instance) {
  }
}
