/*
 * A view model that adds nothing to BaseViewModel.
 */
package player

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class EditWeightViewModel : BaseViewModel()
