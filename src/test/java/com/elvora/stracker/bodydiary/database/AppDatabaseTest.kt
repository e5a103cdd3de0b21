/*
 * Exercises AppDatabase's BMI and weight DAOs directly, under a plain Application instead of the
 * manifest's App. Rows are written through the same insert, update, query and delete calls the
 * screens make, then read back by id and field.
 */
package com.elvora.stracker.bodydiary.database

import android.app.Application
import model.BmiRecord
import model.WeightRecord
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    @Test
    fun storesBmiAndWeightRecordsThroughTheScreensDaoCalls() {
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())!!

        db.bmiDao.insert(BmiRecord("Male", 30, "Mar 5, 2021", 180.0, "cm", 81.5, "kg"))
        val bmi = db.bmiDao.getLatest()
        assertEquals(listOf(bmi.id), db.bmiDao.getAll().map { it.id })
        assertEquals("Male" to 81.5, bmi.gender to bmi.weight)

        db.weightDao.insert(WeightRecord("Mar 5, 2021", 180.0, "cm", 90.0, "kg", 1.0, 2.0, 3.0, "cm", 75.0, "kg", 90.0, "kg", 1))
        db.weightDao.insert(WeightRecord("Mar 9, 2021", 0.0, "cm", 0.0, "kg", 4.0, 5.0, 6.0, "cm", 75.0, "kg", 88.0, "kg", 0))
        // The update targets the row marked checkFirst 1: its date becomes "Mar 6, 2021" and its
        // target 70.0, and the mark stays 1.
        db.weightDao.updateChecked("Mar 6, 2021", 181.0, "cm", 91.0, "kg", 1.0, 2.0, 3.0, "cm", 70.0, "kg", 91.0, "kg")
        val first = db.weightDao.getFirstChecked()
        assertEquals(listOf("Mar 6, 2021", 70.0, 1), listOf(first.date, first.targetWeight, first.checkFirst))
        // The latest row is both the last inserted and the later date, so this check does not
        // separate those two orders.
        assertEquals(88.0, db.weightDao.getLatest().currentWeight, 0.0)

        db.weightDao.deleteById(db.weightDao.getLatest().id)
        // Deleting the latest leaves only the first row's id.
        assertEquals(listOf(first.id), db.weightDao.getAll().map { it.id })
    }
}
