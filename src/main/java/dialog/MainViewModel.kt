/*
 * A view model that adds nothing to BaseViewModel.
 */
package dialog

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class MainViewModel : BaseViewModel()
