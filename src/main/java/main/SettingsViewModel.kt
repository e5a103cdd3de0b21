/*
 * A view model that adds nothing to BaseViewModel.
 */
package main

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class SettingsViewModel : BaseViewModel()
