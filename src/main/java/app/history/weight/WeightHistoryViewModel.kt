/*
 * A view model that adds nothing to what BaseViewModel provides.
 */
package app.history.weight

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class WeightHistoryViewModel : BaseViewModel()
