package player

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class PlayerViewModel : BaseViewModel()
