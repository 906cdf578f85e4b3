/*
 * Dagger factory for the player bus: get needs no dependencies and constructs a new instance on
 * every call, with no caching, so two calls give two distinct objects.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityPlayerBus_Factory implements Factory {
  @Override
  public final Object get() {
    return new ActivityPlayerBus();
  }

  // Its static block runs once, when this holder class is first initialized, and constructs one
  // factory.
  public static final class InstanceHolder {
    static {
      new ActivityPlayerBus_Factory();
    }
  }
}
