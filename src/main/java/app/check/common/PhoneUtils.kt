/*
 * Checks a nullable phone string against one fixed mobile-number pattern; null gives false.
 */
package app.check.common

object PhoneUtils {
    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    /** A mainland China mobile number: 11 digits, starting 13 to 19. */
    fun isValid(phone: String?): Boolean = phone != null && MOBILE.matches(phone)
}
