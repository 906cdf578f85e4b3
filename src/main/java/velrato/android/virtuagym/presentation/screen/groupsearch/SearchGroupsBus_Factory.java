/*
 * Dagger Factory that builds a new SearchGroupsBus on every get() call, using the no-argument
 * constructor and no dependencies.
 */
package velrato.android.virtuagym.presentation.screen.groupsearch;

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
public final class SearchGroupsBus_Factory implements Factory {
  @Override
  public final Object get() {
    return new SearchGroupsBus();
  }

  // Loading this holder class runs its static block, which builds one factory at that moment.
  public static final class InstanceHolder {
    static {
      new SearchGroupsBus_Factory();
    }
  }
}
