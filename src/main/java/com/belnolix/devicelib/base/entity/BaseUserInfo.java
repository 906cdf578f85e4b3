/*
 * Declares a class with no members; only the implicit default constructor exists.
 */
package com.belnolix.devicelib.base.entity;

public class BaseUserInfo {
}
