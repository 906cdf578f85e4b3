/*
 * Gives Dagger a MembersInjector for CoachHomeAccountFragment; injectMembers contains no
 * statements, so the fragment it gets keeps all its current field values.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.account.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachHomeAccountFragment_MembersInjector implements MembersInjector<CoachHomeAccountFragment> {
  @Override
    public final void injectMembers(CoachHomeAccountFragment instance) {
  }
}
