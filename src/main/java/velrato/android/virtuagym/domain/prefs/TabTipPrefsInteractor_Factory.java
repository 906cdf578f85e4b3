/*
 * Dagger factory that supplies TabTipPrefsInteractor objects through get, which calls the
 * no-argument constructor and resolves no dependencies.
 */
package velrato.android.virtuagym.domain.prefs;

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
public final class TabTipPrefsInteractor_Factory implements Factory<TabTipPrefsInteractor> {
  @Override
  public TabTipPrefsInteractor get() {
    // Nothing is cached here, so two calls to get never return the same interactor object.
    return new TabTipPrefsInteractor();
  }

  public static final class InstanceHolder {
    private static final TabTipPrefsInteractor_Factory INSTANCE = new TabTipPrefsInteractor_Factory();
  }
}
