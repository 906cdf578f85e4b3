/*
 * Declares an empty class for tape measurement presentation, with no fields or methods.
 */
package com.dravanex.tape.decode;

public class TapeMeasurePresenter {

}
