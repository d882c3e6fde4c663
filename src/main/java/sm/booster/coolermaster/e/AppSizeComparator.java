/*
 * Orders AppStorageItem objects by size, largest first. The raw Comparator casts both arguments,
 * so any other element type throws ClassCastException.
 */
package sm.booster.coolermaster.e;

import java.util.Comparator;

import sm.booster.coolermaster.f.AppStorageItem;

public class AppSizeComparator implements Comparator {
    @Override
    public int compare(Object o, Object o2) {
        return compareBySizeDesc((AppStorageItem) o,(AppStorageItem) o2);
    }

    /**
     * Example: sizes 500 and 200 give -1, so 500 sorts first; equal sizes give 0.
     */
    public int compareBySizeDesc(AppStorageItem item1, AppStorageItem item2) {
        int size1 = item1.getSize();
        int size2 = item2.getSize();
        if (size1 > size2) {
            return -1;
        } else if (size1 < size2) {
            return 1;
        } else {
            return 0;
        }
    }
}
