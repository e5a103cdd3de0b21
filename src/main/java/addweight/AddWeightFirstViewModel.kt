/*
 * Declares a view model that adds no members of its own to BaseViewModel.
 */
package addweight

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class AddWeightFirstViewModel : BaseViewModel()
