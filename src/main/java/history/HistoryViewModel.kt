/*
 * A view model that adds nothing to BaseViewModel.
 */
package history

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class HistoryViewModel : BaseViewModel()
