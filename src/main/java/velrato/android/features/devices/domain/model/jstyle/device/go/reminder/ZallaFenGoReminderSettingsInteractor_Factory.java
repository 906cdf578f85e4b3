package velrato.android.features.devices.domain.model.jstyle.device.go.reminder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZallaFenGoReminderSettingsInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    new ZallaFenGoReminderSettingsInteractor();
    // The created instance is never handed out; this factory always fails.
    throw null;
  }
}
