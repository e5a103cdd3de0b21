/*
 * Abstract WeightDao base whose only code is a static helper returning the immutable shared
 * Collections.emptyList().
 */
package data.dao;

import java.util.Collections;
import java.util.List;

public abstract class AbstractWeightRecordDao implements WeightDao {
    public static List emptyRecords() {
        return Collections.emptyList();
    }
}
