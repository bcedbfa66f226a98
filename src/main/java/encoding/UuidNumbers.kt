/*
 * One shared BigInteger offset for unsigned reading of 64-bit halves.
 */
package encoding

import java.math.BigInteger

/** 2^64: added to a negative UUID half to read it as unsigned. */
object UuidNumbers {
    /**
     * For example, a half of -1 becomes 18446744073709551615, the largest unsigned 64-bit value.
     */
    val HALF: BigInteger = BigInteger.ONE.shiftLeft(64)
}
