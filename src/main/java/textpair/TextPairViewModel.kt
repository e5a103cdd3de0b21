/*
 * Declares an empty BaseViewModel subclass that ViewModelFactory can create.
 */
package textpair

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class TextPairViewModel : BaseViewModel()
