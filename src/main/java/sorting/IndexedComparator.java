/*
 * Compares two ErrorReports by calling compareTo on their timestamps. An object of any other type
 * fails the cast.
 */
package sorting;

import java.util.Comparator;

import errorreports.ErrorReport;

// kind 23: error reports, oldest first
public final class IndexedComparator implements Comparator<Object> {
    public IndexedComparator(int kind) {
    }

    @Override
    public int compare(Object a, Object b) {
        return ((ErrorReport) a).timestamp.compareTo(((ErrorReport) b).timestamp);
    }
}
