package sdk.core.scale.callback;

/**
 * Holds the callbacks a scale configuration reports to.
 */
public class ScaleCallbackHolder {
}
