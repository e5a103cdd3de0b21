/*
 * Contract for storing, reading back and deleting BmiRecord rows by integer id.
 */
package data.dao;

import java.util.List;

import model.BmiRecord;

public interface BmiDao {

    void insert(BmiRecord record);

    BmiRecord getLatest();

    int getLatestId();

    List<BmiRecord> getAll();

    void deleteById(int id);
}
