/*
 * Shows the stored BMI history as a single-column list, or a sample layout instead when there are
 * no records. initViews loads every record from the database, sorts them and hands the list to
 * ResultBmiAdapter. Tapping a row recomputes that record's BMI and category and opens
 * ResultBMIActivity with the record's fields in a Bundle. initData only attaches a toast to the
 * sample layout.
 */
package ui.result

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import app.bmi.BmiUtils
import app.bmi.ViewUtils
import app.binding.FragmentHistoryBmiBinding
import com.elvora.stracker.bodydiary.database.AppDatabase
import com.elvora.stracker.bodydiary.ui.base.BaseFragment
import com.elvora.stracker.bodydiary.ui.result_bmi.ResultBMIActivity
import java.util.ArrayList
import model.BmiRecord
import com.elvora.stracker.bodydiary.R

class ResultBmiFragment : BaseFragment<BmiHistoryViewModel, FragmentHistoryBmiBinding>() {

    private var resultAdapter: ResultBmiAdapter? = null
    /**
     * This field stays empty until initViews replaces it with the records read from the database.
     */
    private var bmiList: MutableList<BmiRecord> = ArrayList()

    override fun getViewModelClass(): Class<BmiHistoryViewModel> = BmiHistoryViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_history_bmi

    override fun initViews() {
        // The result of getInstance is forced non-null, so a null instance throws
        // NullPointerException here.
        val appDatabase = AppDatabase.getInstance(requireContext())!!
        bmiList = appDatabase.bmiDao.getAll()
        // sort() uses BmiRecord's own ordering. That ordering decides the row order, and so also
        // which record the adapter treats as the next one for its difference column.
        bmiList.sort()
        bmiList.let {list ->
            if (list.isNotEmpty()) {
                dataBinding.layoutSample.visibility = View.GONE
            } else {
                dataBinding.layoutSample.visibility = View.VISIBLE
            }

            dataBinding.itemList.apply {
                // setHasFixedSize tells RecyclerView that adapter content changes do not alter its
                // own size. A GridLayoutManager with a span count of 1 lays the rows out in one
                // column.
                setHasFixedSize(true)
                layoutManager = GridLayoutManager(this.context, 1)
                // The click handler repeats the adapter's unit conversion and BMI calculation
                // instead of reading the row's text. It sends height and weight as stored, each
                // alongside its unit string, under keys that include spaces, which the receiving
                // activity has to use verbatim.
                resultAdapter = ResultBmiAdapter(this.context, list) { record, pos ->
                    val height = BmiUtils.normalizeHeight(context, record.typeHeight, record.height)
                    val weightInKg = BmiUtils.toKilograms(context, record.typeWeight, record.weight)
                    val bmiValue = BmiUtils.calculateBmi(weightInKg, height)

                    val typeBmi = BmiUtils.getBmiCategory(bmiValue)
                    val bundle = Bundle()
                    bundle.putString("gender", record.gender)
                    bundle.putInt("your age", record.age)
                    bundle.putString("date", record.date)
                    bundle.putDouble("your height", record.height)
                    bundle.putString("type height", record.typeHeight)
                    bundle.putDouble("your weight", record.weight)
                    bundle.putString("type weight", record.typeWeight)
                    bundle.putInt("type bmi", typeBmi)
                    bundle.putDouble("result bmi", bmiValue)
                    bundle.putInt("id delete", record.id)
                    openActivity(ResultBMIActivity::class.java, bundle)
                }
                adapter = resultAdapter
            }

        }


    }

    override fun initData() {
        // The sample layout is only visible when the history is empty, so this toast can only
        // appear then.
        ViewUtils.setOnClickAction(dataBinding.layoutSample) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.sampleClickMessage),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
