/*
 * Pins VersionCompare.isNewVersion, true only when the second version is newer than the first,
 * with parts compared as numbers from the left.
 */
package app.util.common

import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionCompareTest {
    @Test
    fun newerOnlyWhenTheFirstDifferingPartIsHigher() {
        assertTrue(VersionCompare.isNewVersion("1.2.10", "1.3"))
        // 9 against 10 is compared numerically, so 1.10 is newer; a text comparison would say
        // otherwise.
        assertTrue(VersionCompare.isNewVersion("1.9", "1.10"))
        assertFalse(VersionCompare.isNewVersion("1.3", "1.2.10"))
        assertFalse(VersionCompare.isNewVersion("1.2", "1.2"))
    }

    @Test
    fun unequalLengthsNullsAndBadParts() {
        // An extra trailing part alone does not count as newer.
        assertFalse(VersionCompare.isNewVersion("1.2", "1.2.1"))
        assertFalse(VersionCompare.isNewVersion(null, "1.2"))
        assertFalse(VersionCompare.isNewVersion("1.2", null))
        assertThrows(NumberFormatException::class.java) { VersionCompare.isNewVersion("1.a", "1.2") }
    }
}
