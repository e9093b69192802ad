package com.daldanex.androidapp.sensis.core;

import java.util.Comparator;
import java.util.Map;

/**
 * Keys must be Strings present in the map with Integer values. A missing key unboxes null and
 * throws.
 */
class MapValueComparator implements Comparator
{

    Map map;
 
    public MapValueComparator(Map map) {
        this.map = map;
    }
 
    // Orders keys by descending value; never returns 0 so keys with equal values are all kept
    public int compareByValue(String keyA, String keyB) 
    {
        if ((Integer) map.get(keyA) >= (Integer) map.get(keyB)) {
            return -1;
        } else {
            return 1;
        }
    }
 
    @Override
    public int compare(Object a, Object b) {
 
        return compareByValue((String) a, (String) b);

    }
}
