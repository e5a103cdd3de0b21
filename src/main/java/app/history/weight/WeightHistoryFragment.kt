/*
 * Shows the weight history list screen. initViews loads every stored weight from the database,
 * reverses the order, and hands the list to WeightHistoryAdapter. When the list is empty, a sample
 * layout is shown instead, and initData makes tapping it show a short message. Tapping a record
 * opens EditWeightActivity with that record and its id in a Bundle.
 */
package app.history.weight

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FragmentHistoryWeightBinding
import app.bmi.ViewUtils
import com.elvora.stracker.bodydiary.R
import com.elvora.stracker.bodydiary.database.AppDatabase
import com.elvora.stracker.bodydiary.ui.base.BaseFragment
import com.elvora.stracker.bodydiary.ui.history.weight.edit_weight.EditWeightActivity
import model.WeightRecord

class WeightHistoryFragment : BaseFragment<WeightHistoryViewModel, FragmentHistoryWeightBinding>() {

    override fun getViewModelClass(): Class<WeightHistoryViewModel>
        = WeightHistoryViewModel::class.java

    override fun getLayoutId(): Int
        = R.layout.fragment_history_weight

    private var weights = mutableListOf<WeightRecord>()

    override fun initViews() {

        // The full table is read each time initViews runs. The !! throws if getInstance returns
        // null.
        weights = AppDatabase.getInstance(
            context
        )!!.weightDao.all
        // The list is reversed from the DAO's order. The adapter compares each row with the row
        // after it, so this order decides which two records each change is measured between.
        weights.reverse()

        // The sample card is visible only when there are no records.
        if (weights.isNotEmpty()) {
            dataBinding.layoutSampleWeight.setVisibility(View.GONE)
        } else {
            dataBinding.layoutSampleWeight.setVisibility(View.VISIBLE)
        }

        dataBinding.itemList.setHasFixedSize(true)
        dataBinding.itemList.setLayoutManager(GridLayoutManager(dataBinding.itemList.context, 1))
        weightAdapter = WeightHistoryAdapter(
            dataBinding.itemList.context, weights
        ) { item: WeightRecord, position: Int ->
            val bundle = Bundle()
            // The record is stored under "model weight" and its id under "id weight". These
            // literal keys must match whatever EditWeightActivity reads.
            bundle.putParcelable("model weight", item)
            bundle.putInt("id weight", item.id)
            openActivity(EditWeightActivity::class.java, bundle)
        }

        dataBinding.itemList.adapter = weightAdapter


    }

    override fun initData() {
        val layoutSampleWeight: ConstraintLayout = dataBinding.layoutSampleWeight

        ViewUtils.setOnClickAction(layoutSampleWeight) {
            Toast.makeText(
                requireContext(), getString(
                    R.string.sample_weight_message
                ), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * This is null until initViews creates the adapter.
     */
    private var weightAdapter: WeightHistoryAdapter? = null

}
