/*
 * Dagger members injector for the challenge grid view holder. injectMembers has an empty body, so
 * it sets no fields and any instance passed stays unchanged.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.grid;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChallengeViewHolder_MembersInjector implements MembersInjector<ChallengeViewHolder> {
  @Override
  public void injectMembers(ChallengeViewHolder instance) {
  }
}
