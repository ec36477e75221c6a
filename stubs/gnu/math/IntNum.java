// Stand-in for Kawa 1.x (gnu.math.IntNum): only the members this screen calls.
package gnu.math;

import java.math.BigInteger;

/** An exact integer of any size. */
public class IntNum extends Number {
    private final BigInteger value;

    private IntNum(final BigInteger value) {
        this.value = value;
    }

    public static IntNum make(final int value) {
        return new IntNum(BigInteger.valueOf(value));
    }

    /** From little-endian 32-bit words in two's complement: the last word carries the sign. */
    public static IntNum make(final int[] words) {
        BigInteger value = BigInteger.valueOf(words[words.length - 1]);
        for (int i = words.length - 2; i >= 0; i--) {
            value = value.shiftLeft(32).or(BigInteger.valueOf(words[i] & 0xFFFFFFFFL));
        }
        return new IntNum(value);
    }

    /** The low 32 bits. */
    @Override
    public int intValue() {
        return this.value.intValue();
    }

    @Override
    public long longValue() {
        return this.value.longValue();
    }

    @Override
    public float floatValue() {
        return this.value.floatValue();
    }

    @Override
    public double doubleValue() {
        return this.value.doubleValue();
    }

    @Override
    public String toString() {
        return this.value.toString();
    }
}
