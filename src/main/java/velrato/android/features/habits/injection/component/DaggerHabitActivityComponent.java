/*
 * Holds the HabitActivityComponent implementation that serves the habit detail, settings-detail
 * and library screens. injectDetail and injectLibrary both call the shared static
 * injectHabitDependencies, which builds a HabitInteractor wired to a fresh HabitDataMapper, and
 * then constructs a HabitRepository and a UserDetails. The nested Builder declares no members.
 */
package velrato.android.features.habits.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.features.habits.domain.HabitInteractor;
import velrato.android.features.habits.domain.db.habit.HabitDataMapper;
import velrato.android.features.habits.domain.db.habit.HabitRepository;
import velrato.android.features.habits.presentation.screen.detail.HabitDetailActivity;
import velrato.android.features.habits.presentation.screen.library.HabitLibraryActivity;
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity;
import velrato.android.features.habits.presentation.screen.settings.overview.model.HabitSettingsInteractor;

@DaggerGenerated
public final class DaggerHabitActivityComponent {
  public static final class Builder {
  }

  public static final class HabitActivityComponentImpl implements HabitActivityComponent {
    @Override
    public void injectDetail(HabitDetailActivity detailActivity) {
      // The formatter is set on the activity before any other step, and each call creates its own
      // DateFormatter because the component caches nothing.
      detailActivity.dateFormatter = new DateFormatter();
      new HabitSettingsInteractor();
      injectHabitDependencies();
      throw null;
    }

    @Override
    public void injectSettingsDetail(HabitSettingsDetailActivity activity) {
      throw null;
    }

    @Override
    public void injectLibrary(HabitLibraryActivity libraryActivity) {
      injectHabitDependencies();
      throw null;
    }

    public static void injectHabitDependencies() {
      // The interactor is created and given its mapper in a single expression; each call creates a
      // separate interactor and mapper.
      new HabitInteractor().habitDataMapper = new HabitDataMapper();
      new HabitRepository();
      new UserDetails();
      throw null;
    }
  }
}
