/*
 * Dagger members injector for ActivityInstructionsActivity; injectMembers has an empty body, so
 * passing an activity sets no fields and changes nothing.
 */
package velrato.android.virtuagym.presentation.screen.activity.instructions.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityInstructionsActivity_MembersInjector implements MembersInjector<ActivityInstructionsActivity> {
  @Override
  public void injectMembers(ActivityInstructionsActivity instance) {
  }
}
