// Stand-in for Kawa's kawa.lib.numbers, with only the members this app calls.
package kawa.lib;

import gnu.mapping.Procedure;
import gnu.math.IntNum;

public class numbers {
    /** An integer stays as it is; a real is rounded down and stays a real (975.0). */
    public static final Procedure floor = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            // Ratios come back inexact here, unlike Kawa.
            return args[0] instanceof IntNum ? args[0] : Math.floor(((Number) args[0]).doubleValue());
        }
    };
}
