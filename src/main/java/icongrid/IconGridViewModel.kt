/*
 * A view model that adds nothing to BaseViewModel.
 */
package icongrid

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class IconGridViewModel : BaseViewModel()
