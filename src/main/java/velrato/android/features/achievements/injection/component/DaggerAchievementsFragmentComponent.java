/*
 * Declares an empty Dagger builder and an empty fragment component implementation for
 * achievements. Neither has members, so nothing is injected through them.
 */
package velrato.android.features.achievements.injection.component;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerAchievementsFragmentComponent {

    public static final class Builder {
    }

    public static final class AchievementsFragmentComponentImpl implements AchievementsFragmentComponent {
    }
}
