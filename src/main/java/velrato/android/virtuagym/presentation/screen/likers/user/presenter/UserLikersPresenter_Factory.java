/*
 * Dagger factory for UserLikersPresenter; get constructs one with its no-argument constructor and
 * needs no injected dependencies.
 */
package velrato.android.virtuagym.presentation.screen.likers.user.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class UserLikersPresenter_Factory implements Factory {

  @Override
  public final Object get() {
    new UserLikersPresenter();
    throw null;
  }
}
