/*
 * A view model that adds nothing to what BaseViewModel provides.
 */
package chartheader

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class ChartHeaderViewModel : BaseViewModel()
