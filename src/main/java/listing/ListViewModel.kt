/*
 * A view model that adds nothing to BaseViewModel.
 */
package listing

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class ListViewModel : BaseViewModel()
