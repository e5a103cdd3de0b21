/*
 * A view model that adds nothing to BaseViewModel.
 */
package form

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class AddWeightViewModel : BaseViewModel()
