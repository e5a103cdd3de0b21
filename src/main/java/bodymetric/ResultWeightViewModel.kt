/*
 * A view model that adds nothing to what BaseViewModel provides.
 */
package bodymetric

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class ResultWeightViewModel : BaseViewModel()
