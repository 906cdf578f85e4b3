/*
 * Dagger factory for StreamItemLikersPresenter; get constructs one with its no-argument
 * constructor and needs no injected dependencies.
 */
package velrato.android.virtuagym.presentation.screen.likers.stream.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class StreamItemLikersPresenter_Factory implements Factory {

  @Override
  public final Object get() {
    new StreamItemLikersPresenter();
    throw null;
  }
}
