/*
 * A view model that adds nothing to BaseViewModel.
 */
package pager

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class StatisticViewModel : BaseViewModel()
