/*
 * A view model that adds nothing to BaseViewModel.
 */
package picker

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class ProfileViewModel : BaseViewModel()
