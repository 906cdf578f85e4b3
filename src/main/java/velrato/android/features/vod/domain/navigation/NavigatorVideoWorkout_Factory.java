/*
 * Dagger factory for NavigatorVideoWorkout; get returns a new instance on every call, with no
 * dependencies passed in.
 */
package velrato.android.features.vod.domain.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class NavigatorVideoWorkout_Factory implements Factory {
  @Override
  public final Object get() {
    return new NavigatorVideoWorkout();
  }
}
