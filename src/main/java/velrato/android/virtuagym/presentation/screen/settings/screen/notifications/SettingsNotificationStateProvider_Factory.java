/*
 * Dagger Factory for the notification settings state provider; get() creates nothing and always
 * throws, so it never returns a value.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsNotificationStateProvider_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
