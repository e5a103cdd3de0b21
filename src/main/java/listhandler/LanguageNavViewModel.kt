/*
 * A view model that adds nothing to BaseViewModel.
 */
package listhandler

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class LanguageNavViewModel : BaseViewModel()
