/*
 * Supplies the member-injection step for the graph item view holder of the progress detail list,
 * and that step sets no fields on the holder.
 */
package velrato.android.features.progress.presentation.screen.detail.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProgressDetailGraphItemDelegateAdapter_ViewHolder_MembersInjector implements MembersInjector<ProgressDetailGraphItemDelegateAdapter.ViewHolder> {
  private ProgressDetailGraphItemDelegateAdapter_ViewHolder_MembersInjector() {
  }

  /**
   * Each call builds a new injector, and none is shared between callers.
   */
  public static MembersInjector<ProgressDetailGraphItemDelegateAdapter.ViewHolder> create() {
    return new ProgressDetailGraphItemDelegateAdapter_ViewHolder_MembersInjector();
  }

  /**
   * The body is empty, so even a null holder passes through without error.
   */
  @Override
  public void injectMembers(ProgressDetailGraphItemDelegateAdapter.ViewHolder instance) {
  }
}
