/*
 * Dagger factory for HeartRateSessionStateHelper; get() calls the helper's no-argument
 * constructor, so it takes nothing from the graph.
 */
package velrato.android.features.devices.presentation.heartratebox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeartRateSessionStateHelper_Factory implements Factory {
  // Typed Object because the class implements the raw Factory interface.
  @Override
  public final Object get() {
    new HeartRateSessionStateHelper();
    throw null;
  }
}
