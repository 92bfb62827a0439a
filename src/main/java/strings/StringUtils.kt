/*
 * A null-tolerant emptiness check: null and "" both count as empty.
 */
package strings

object StringUtils {
    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean = str.isNullOrEmpty()
}
