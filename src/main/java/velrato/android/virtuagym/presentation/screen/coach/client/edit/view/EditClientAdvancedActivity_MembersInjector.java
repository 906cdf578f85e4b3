/*
 * Dagger members injector for EditClientAdvancedActivity; it keeps no providers because no field
 * of the activity is injected through it.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EditClientAdvancedActivity_MembersInjector implements MembersInjector<EditClientAdvancedActivity> {
  /**
   * Does no work, so calling it on any instance changes nothing.
   */
  @Override
  public void injectMembers(EditClientAdvancedActivity instance) {
  }
}
