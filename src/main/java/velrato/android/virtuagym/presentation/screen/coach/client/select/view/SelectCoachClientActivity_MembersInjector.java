/*
 * Gives Dagger a MembersInjector for SelectCoachClientActivity; injectMembers has an empty body,
 * so the activity passed to it comes out with no fields set.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SelectCoachClientActivity_MembersInjector implements MembersInjector<SelectCoachClientActivity> {
  @Override
    public final void injectMembers(SelectCoachClientActivity instance) {
  }
}
