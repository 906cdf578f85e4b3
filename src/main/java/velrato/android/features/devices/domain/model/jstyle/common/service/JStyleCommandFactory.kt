/*
 * Abstract base type with no members; subclasses supply all behaviour.
 */
package velrato.android.features.devices.domain.model.jstyle.common.service

abstract class JStyleCommandFactory
