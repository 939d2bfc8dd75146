// Stand-in for Kawa's gnu.kawa.functions.MultiplyOp, with only the members this app calls.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.math.IntNum;

/** $St is Scheme's *: integers multiply to an integer, anything with a real to a real. */
public class MultiplyOp extends Procedure {
    public static final MultiplyOp $St = new MultiplyOp();

    @Override
    public Object applyN(Object[] args) {
        boolean exact = true;
        long product = 1;
        double realProduct = 1;
        for (Object arg : args) {
            Number number = (Number) arg;
            exact &= number instanceof IntNum;
            // Integers multiply in a long and wrap on overflow, unlike Kawa's IntNum, which grows
            // without bound.
            product *= number.longValue();
            realProduct *= number.doubleValue();
        }
        return exact ? IntNum.make(product) : realProduct;
    }
}
