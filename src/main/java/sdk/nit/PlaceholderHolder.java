/*
 * An empty class that declares no fields, methods or constructors of its own.
 */
package sdk.nit;

public class PlaceholderHolder {
}
