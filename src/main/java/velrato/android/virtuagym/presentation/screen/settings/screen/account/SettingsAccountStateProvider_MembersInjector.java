/*
 * Dagger members injector for SettingsAccountStateProvider; injectMembers takes an instance and
 * leaves it untouched, so this step sets no fields.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingsAccountStateProvider_MembersInjector implements MembersInjector<SettingsAccountStateProvider> {
  @Override
  public void injectMembers(SettingsAccountStateProvider instance) {
  }
}
