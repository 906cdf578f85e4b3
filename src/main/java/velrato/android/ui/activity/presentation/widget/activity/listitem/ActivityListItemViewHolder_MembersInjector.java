/*
 * Dagger MembersInjector for ActivityListItemViewHolder; the empty injectMembers leaves any view
 * holder passed to it exactly as it was, with nothing injected.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityListItemViewHolder_MembersInjector implements MembersInjector<ActivityListItemViewHolder> {

  @Override
  public void injectMembers(ActivityListItemViewHolder instance) {
  }
}
