package velrato.android.features.devices.domain.model.pulse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZallaFenPulse_Factory implements Factory {
  @Override
  public final Object get() {
    // The created instance is handed out to the caller.
    return new ZallaFenPulse();
  }
}
