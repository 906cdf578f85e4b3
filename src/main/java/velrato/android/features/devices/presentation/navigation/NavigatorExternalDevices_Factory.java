/*
 * Dagger factory for NavigatorExternalDevices; get() calls its no-argument constructor, so the
 * navigator takes nothing from the object graph.
 */
package velrato.android.features.devices.presentation.navigation;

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
public final class NavigatorExternalDevices_Factory implements Factory {
  // The Object return type comes from the raw Factory interface.
  @Override
  public final Object get() {
    new NavigatorExternalDevices();
    throw null;
  }
}
