/*
 * A view model with no members beyond those BaseViewModel provides.
 */
package settings

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class CalculateBmiViewModel : BaseViewModel()
