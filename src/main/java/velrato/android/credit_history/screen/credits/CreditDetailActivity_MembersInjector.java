package velrato.android.credit_history.screen.credits;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger marks this class as generated; it declares no injected members to set.
 */
@DaggerGenerated
@QualifierMetadata
public final class CreditDetailActivity_MembersInjector implements MembersInjector<CreditDetailActivity> {

}
