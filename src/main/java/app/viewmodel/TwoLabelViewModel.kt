/*
 * A view model that adds nothing to what BaseViewModel provides.
 */
package app.viewmodel

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class TwoLabelViewModel : BaseViewModel()
