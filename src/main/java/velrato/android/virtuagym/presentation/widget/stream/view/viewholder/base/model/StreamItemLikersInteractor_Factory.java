/*
 * Dagger factory for StreamItemLikersInteractor. get() constructs an interactor through its
 * no-argument constructor, so this factory needs no providers.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StreamItemLikersInteractor_Factory implements Factory {
  @Override
  public Object get() {
    new StreamItemLikersInteractor();
    throw null;
  }

}
