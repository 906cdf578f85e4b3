/*
 * Dagger members injector for EditClientAddressActivity; it holds no providers, since nothing in
 * the activity is field-injected here.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EditClientAddressActivity_MembersInjector implements MembersInjector<EditClientAddressActivity> {
  /**
   * Assigns nothing, so the activity is left exactly as passed in.
   */
  @Override
  public void injectMembers(EditClientAddressActivity instance) {
  }
}
