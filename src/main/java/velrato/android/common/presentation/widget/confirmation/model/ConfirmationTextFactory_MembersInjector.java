/*
 * Dagger members injector for ConfirmationTextFactory; injectMembers does nothing, so neither a
 * fresh nor an already used instance is changed by it.
 */
package velrato.android.common.presentation.widget.confirmation.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ConfirmationTextFactory_MembersInjector implements MembersInjector<ConfirmationTextFactory> {
  @Override
  public void injectMembers(ConfirmationTextFactory instance) {
    }
}
