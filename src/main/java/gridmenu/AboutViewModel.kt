/*
 * A view model that adds nothing to BaseViewModel.
 */
package gridmenu

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class AboutViewModel : BaseViewModel()
