/*
 * Dagger MembersInjector for ActivityItemMapper; injectMembers is empty, so a mapper passed in
 * receives no injected members.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityItemMapper_MembersInjector implements MembersInjector<ActivityItemMapper> {

  @Override
  public void injectMembers(ActivityItemMapper instance) {
  }
}
