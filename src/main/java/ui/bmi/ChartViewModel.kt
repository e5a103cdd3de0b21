/*
 * Declares a view model that only inherits BaseViewModel's behaviour.
 */
package ui.bmi

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class ChartViewModel : BaseViewModel()
