/*
 * A view model that adds nothing to BaseViewModel.
 */
package intro

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class IntroViewModel : BaseViewModel()
