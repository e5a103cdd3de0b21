/*
 * An empty BaseViewModel subclass that ViewModelFactory can also create.
 */
package textpairalt

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class TextPairAltViewModel : BaseViewModel()
