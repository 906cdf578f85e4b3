/*
 * Declares an empty class for Medisans measurement presentation, with no fields or methods.
 */
package com.dravanex.scale.other.medisans.decode;

public class MedisansMeasurePresenter {
}
