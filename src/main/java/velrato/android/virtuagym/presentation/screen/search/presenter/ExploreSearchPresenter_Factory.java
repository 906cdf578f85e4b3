/*
 * Dagger factory for ExploreSearchPresenter, carrying Dagger's generated, scope and qualifier
 * metadata annotations; get builds a presenter with its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.search.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExploreSearchPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new ExploreSearchPresenter();
    throw null;
  }
}
