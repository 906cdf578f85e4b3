/*
 * Maps the stored length preference to a unit system: provideLengthUnitSystem returns METRIC when
 * the app preferences report isLengthMetric as true, and IMPERIAL otherwise.
 */
package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.domain.unitsystem.LengthUnitSystem;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnitModule_ProvideLengthUnitSystemFactory implements Factory
{
  public static LengthUnitSystem provideLengthUnitSystem(UnitModule instance)
  {
    // Calling getClass is only a null check, so a null module throws NullPointerException before
    // any preference is read.
    instance.getClass();
    VelratoAppBase.Companion companion = VelratoAppBase.Companion;
    companion.getClass();
    LengthUnitSystem result;
    if (VelratoAppBase.Companion.getPrefs().isLengthMetric()) {
      result = LengthUnitSystem.METRIC;
    } else {
      result = LengthUnitSystem.IMPERIAL;
    }
    // Both branches assign an enum constant, so this Dagger non-null check always passes here.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }

  @Override
  public final Object get() {
    provideLengthUnitSystem(null);
    throw null;
  }
}
