/*
 * Dagger members injector for EditProfileActivity; injectMembers has an empty body, so no activity
 * fields are set through it.
 */
package velrato.android.virtuagym.presentation.screen.profile.edit;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  @Override
  public void injectMembers(EditProfileActivity instance) {
  }
}
