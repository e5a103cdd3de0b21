// Stand-in for MPAndroidChart, which is not served here: the value formatter the chart fragments
// give their left (BMI / weight) axis, kept under the only name the app uses for it. It writes
// the labels in the plain ValueFormatter form.
package I2;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class d_2 extends ValueFormatter {
}
