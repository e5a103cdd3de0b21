package banner

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

/**
 * The model of layout_item_test: the message its binding shows.
 */
class BannerViewModel : BaseViewModel() {
    var message: String? = null
}
