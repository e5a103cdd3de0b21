package pager

import com.elvora.stracker.bodydiary.ui.base.BaseViewModel

class PagerViewModel : BaseViewModel()
