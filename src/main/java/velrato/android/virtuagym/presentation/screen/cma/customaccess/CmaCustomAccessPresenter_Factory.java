/*
 * Dagger factory for CmaCustomAccessPresenter, reached through the raw Factory interface; its
 * get() invokes the presenter's no-argument constructor each time it runs.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CmaCustomAccessPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new CmaCustomAccessPresenter();
    throw null;
  }
}
