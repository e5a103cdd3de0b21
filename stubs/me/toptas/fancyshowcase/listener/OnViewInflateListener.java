// Stand-in for the FancyShowCase library, which is not served here: told the custom view once it
// has been inflated into the overlay, so the app can wire its clicks.
package me.toptas.fancyshowcase.listener;

import android.view.View;

public interface OnViewInflateListener {
    void onViewInflated(View view);
}
