package com.elvora.stracker.bodydiary.ui.splash;

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel;

/**
 * Adds no state or behaviour beyond BaseViewModel.
 */
public final class SplashScreen extends BaseViewModel {


    public SplashScreen() {
         super();
    }



}
