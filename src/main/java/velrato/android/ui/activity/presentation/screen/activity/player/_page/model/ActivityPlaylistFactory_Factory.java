/*
 * Dagger factory for the playlist factory type: each get call takes no dependencies and constructs
 * and returns a separate new instance.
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
public final class ActivityPlaylistFactory_Factory implements Factory {
  @Override
  public final Object get() {
    return new ActivityPlaylistFactory();
  }

  // The static block runs once per initialization of this holder class and builds one factory
  // object.
  public static final class InstanceHolder {
    static {
      new ActivityPlaylistFactory_Factory();
    }
  }
}
