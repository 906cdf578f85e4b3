/*
 * Implements Dagger's members injector for ChallengeItemViewHolder; injectMembers does nothing, so
 * no field or method on the holder is filled in by injection.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChallengeItemViewHolder_MembersInjector implements MembersInjector<ChallengeItemViewHolder> {
  @Override
  public void injectMembers(ChallengeItemViewHolder instance) {
  }
}
