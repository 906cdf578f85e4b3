// Stand-in for MPAndroidChart (com.github.mikephil.charting; no registry reached here serves it),
// written from the calls of the app's charts: the legend; the app's charts switch it off, so it draws nothing.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
