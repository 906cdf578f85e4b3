package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member injector for StreamItemBaseViewHolder; it declares no injected members here.
 */
@QualifierMetadata
@DaggerGenerated
public final class StreamItemBaseViewHolder_MembersInjector implements MembersInjector<StreamItemBaseViewHolder> {
  @Override
  public void injectMembers(StreamItemBaseViewHolder instance) {
  }
}
