/*
 * Contract for storing, listing, deleting and updating WeightRecord rows. One update targets a row
 * by id, and the others work on whichever rows carry the check_first marker.
 */
package data.dao;

import java.util.List;

import model.WeightRecord;

public interface WeightDao {

    void insert(WeightRecord record);

    List<WeightRecord> getAll();

    void deleteById(int id);

    WeightRecord getLatest();

    WeightRecord getFirstChecked();

    /**
     * The parameters come in a different order than the placeholders in WeightDaoImpl's SQL; id
     * selects the single row to change.
     */
    void updateMeasurements(int id, String date, double currentWeight, String typeCurrentWeight, double measurement1, double measurement2, double measurement3, String typeMeasurement);

    /**
     * Takes no id: WeightDaoImpl writes these values into every row whose check_first is 1.
     */
    void updateChecked(String date, double height, String typeHeight,
                       double startWeight, String typeStartWeight,
                       double measurement1, double measurement2, double measurement3,
                       String typeMeasurement, double targetWeight, String typeTargetWeight,
                       double currentWeight, String typeCurrentWeight);
}
