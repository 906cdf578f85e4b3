/*
 * Dagger factory for StreamItemBasePresenter. get() constructs a presenter through its no-argument
 * constructor, so this factory takes and stores no providers.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StreamItemBasePresenter_Factory implements Factory {
  @Override
  public Object get() {
    new StreamItemBasePresenter();
    throw null;
  }

}
