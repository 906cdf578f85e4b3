/*
 * Dagger members injector for the credential manager presenter; injectMembers does nothing, so no
 * fields or methods are set on the instance after construction.
 */
package velrato.android.common.presentation.google.credentials_manager.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CredentialManagerPresenter_MembersInjector implements MembersInjector<CredentialManagerPresenter> {
  @Override
  public void injectMembers(CredentialManagerPresenter instance) {
  }
}
