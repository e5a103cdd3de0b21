package comparison

import java.util.Date

/**
 * Orders the dates parsed from the records' "MMM d, yyyy" texts from the earliest to the latest,
 * so the charts run left to right in time. A date that is null sorts first.
 */
object DateComparator : Comparator<Date?> {

    override fun compare(first: Date?, second: Date?): Int = compareValues(first, second)
}
