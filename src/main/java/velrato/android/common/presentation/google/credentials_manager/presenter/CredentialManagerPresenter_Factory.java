/*
 * Dagger factory for the credential manager presenter, which takes no dependencies; get() never
 * returns normally, so any path that asks it for a presenter ends in an exception.
 */
package velrato.android.common.presentation.google.credentials_manager.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mark an unscoped, unqualified binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CredentialManagerPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    // Builds the instance, then always fails with a NullPointerException.
    new CredentialManagerPresenter();
    throw null;
  }
}
