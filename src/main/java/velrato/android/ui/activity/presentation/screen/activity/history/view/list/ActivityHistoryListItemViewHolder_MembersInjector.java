/*
 * Dagger member injector for the list item view holder; injectMembers has an empty body, so it
 * neither reads nor changes its argument and accepts null.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityHistoryListItemViewHolder_MembersInjector implements MembersInjector<ActivityHistoryListItemViewHolder> {
  @Override
  public void injectMembers(ActivityHistoryListItemViewHolder instance) {
  }
}
