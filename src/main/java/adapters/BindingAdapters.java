package adapters;

import android.widget.TextView;

/**
 * Static helpers that bindings call to put model values into views.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void setText(TextView view, String text) {
        view.setText(text);
    }
}
