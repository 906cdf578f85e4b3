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
    new ZallaFenPulse();
    // The created instance is never handed out; this factory always fails.
    throw null;
  }
}
