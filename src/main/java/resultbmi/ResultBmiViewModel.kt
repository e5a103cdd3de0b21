/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package resultbmi

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class ResultBmiViewModel : BaseViewModel()
