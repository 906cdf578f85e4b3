/*
 * Dagger members injector for EditClientBankActivity that carries no providers, as no activity
 * field is injected here.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EditClientBankActivity_MembersInjector implements MembersInjector<EditClientBankActivity> {
  /**
   * Empty body, so the passed activity comes out unchanged.
   */
  @Override
  public void injectMembers(EditClientBankActivity instance) {
  }
}
