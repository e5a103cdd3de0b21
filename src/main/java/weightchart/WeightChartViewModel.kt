/*
 * Declares a view model whose behaviour all comes from BaseViewModel.
 */
package weightchart

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class WeightChartViewModel : BaseViewModel()
