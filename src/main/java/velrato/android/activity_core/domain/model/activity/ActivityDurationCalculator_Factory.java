/*
 * Dagger factory whose get method builds a new ActivityDurationCalculator on each call, using the
 * no-argument constructor.
 */
package velrato.android.activity_core.domain.model.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ActivityDurationCalculator_Factory implements Factory<ActivityDurationCalculator> {

    @Override
    public ActivityDurationCalculator get() {
        return new ActivityDurationCalculator();
    }

    public static final class InstanceHolder {
        /**
         * Shared factory created lazily: the JVM builds it only when InstanceHolder is first
         * touched, and class initialization runs that creation once.
         */
        public static final ActivityDurationCalculator_Factory INSTANCE = new ActivityDurationCalculator_Factory();
    }
}
