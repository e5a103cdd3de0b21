/*
 * A view model that adds nothing to BaseViewModel.
 */
package pages

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class LanguageViewModel : BaseViewModel()
