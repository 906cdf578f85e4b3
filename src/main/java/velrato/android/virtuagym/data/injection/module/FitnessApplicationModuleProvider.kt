package velrato.android.virtuagym.data.injection.module

/**
 * Holds only an empty companion object and declares no members of its own.
 */
class FitnessApplicationModuleProvider {
    companion object
}
