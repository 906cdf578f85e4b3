package velrato.android.compose;

public final class BuildConfig {
}
