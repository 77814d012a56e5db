/*
 * Treats null and zero-length text alike as empty; whitespace counts as content.
 */
package app.util.common

object StringUtils {
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
