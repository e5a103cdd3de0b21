// Stand-in for MPAndroidChart, which is not served here: a small bar-chart replacement with
// the members the app's chart fragments call. The legend; only its on/off setting is kept (it is not
// drawn, and the app switches it off).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
