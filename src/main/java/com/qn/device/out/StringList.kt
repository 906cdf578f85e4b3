/*
 * Declares a module-internal ArrayList of String with no added behaviour.
 */
package com.qn.device.out

import java.util.ArrayList

internal class StringList : ArrayList<String>()
