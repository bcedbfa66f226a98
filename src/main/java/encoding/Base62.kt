/*
 * One shared BigInteger divisor, so base-62 conversions need not rebuild it.
 */
package encoding

import java.math.BigInteger

/** The radix of the device ids DeviceIdProvider generates. */
object Base62 {
    val BASE: BigInteger = BigInteger.valueOf(62)
}
