/*
 * Declares an empty logging helper class with no members.
 */
package com.dravanex.utils;

public class QNLefuLogger {

}
