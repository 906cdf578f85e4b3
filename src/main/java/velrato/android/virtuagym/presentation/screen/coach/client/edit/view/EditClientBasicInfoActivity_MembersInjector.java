/*
 * Dagger members injector for EditClientBasicInfoActivity; it has no providers since the activity
 * gets no field injection from it.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EditClientBasicInfoActivity_MembersInjector implements MembersInjector<EditClientBasicInfoActivity> {
  /**
   * Sets no fields, so the instance is returned to the caller untouched.
   */
  @Override
  public void injectMembers(EditClientBasicInfoActivity instance) {
  }
}
