/*
 * Dagger members injector for the nested StreamItemDefaultViewHolder class inside
 * StreamItemDefaultDelegateAdapter. injectMembers sets nothing on the holder it receives.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class StreamItemDefaultDelegateAdapter_StreamItemDefaultViewHolder_MembersInjector implements MembersInjector<StreamItemDefaultDelegateAdapter.StreamItemDefaultViewHolder> {
  @Override
  public void injectMembers(StreamItemDefaultDelegateAdapter.StreamItemDefaultViewHolder instance) {
  }
}
