/*
 * Wraps one package name in a typed value with no behaviour.
 */
package velrato.android.common.data

class AppPackage(val packageName: String)
