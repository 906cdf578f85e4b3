package velrato.android.features.devices.domain.model.jstyle.device.go.reminder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ZallaFenGoForwardReminderInteractor; it keeps no fields, so one factory can
 * serve every request.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZallaFenGoForwardReminderInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    new ZallaFenGoForwardReminderInteractor();
    // The created instance is never handed out; this factory always fails.
    throw null;
  }
}
