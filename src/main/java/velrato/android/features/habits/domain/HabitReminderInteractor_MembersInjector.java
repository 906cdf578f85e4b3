/*
 * Dagger members injector for HabitReminderInteractor; injectMembers has an empty body, so any
 * instance passed, including null, is left unchanged and nothing throws.
 */
package velrato.android.features.habits.domain;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HabitReminderInteractor_MembersInjector implements MembersInjector<HabitReminderInteractor> {
  @Override
  public void injectMembers(HabitReminderInteractor instance) {
  }
}
