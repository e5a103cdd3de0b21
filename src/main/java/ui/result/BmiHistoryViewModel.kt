/*
 * An empty view model that relies entirely on BaseViewModel.
 */
package ui.result

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class BmiHistoryViewModel : BaseViewModel()
