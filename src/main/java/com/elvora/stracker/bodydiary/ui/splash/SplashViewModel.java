/*
 * Adds no state or behaviour to BaseViewModel; only runs its constructor.
 */
package com.elvora.stracker.bodydiary.ui.splash;

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel;

public final class SplashViewModel extends BaseViewModel {


    public SplashViewModel() {
         super();
    }



}
