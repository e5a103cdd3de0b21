/*
 * Defines the navigation callbacks a host offers its screens: starting an activity with an
 * optional Bundle, switching fragments, and receiving fragment resume and injection requests. The
 * one-argument showActivity and the NavigatorDefaults bridge both end in the two-argument form,
 * passing null when no bundle is given.
 */
package com.elvora.stracker.bodydiary.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import navigation.NavigationFragment;

public interface ActivityNavigator {
    abstract class NavigatorDefaults{
        // Default-argument bridge: bit 2 of defaultMask means the bundle was omitted
        public static void showActivity(ActivityNavigator activityNavigator,Class activity,Bundle data, int defaultMask, Object marker){
        // A non-null marker means an unsupported super call, so it throws before any navigation
        // happens.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showActivity");
        }
        activityNavigator.showActivity(activity,(defaultMask & 2) != 0 ? null : data);
    }
    }
    static void navigateTo(Activity activity, Class target) {
        activity.startActivity(new Intent(activity, target));
    }

    void showActivity(Class activity,Bundle bundle);

    default void showActivity(Class activity) {
        showActivity(activity, null);
    }

    default void switchFragment(NavigationFragment fragment, Bundle bundle, boolean addToBackStack) {
    }

    default void onFragmentResumed(BaseFragment fragment) {
    }

    void fragmentRequestInject(BaseFragment fragment);
}
