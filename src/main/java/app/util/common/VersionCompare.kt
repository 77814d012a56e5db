/*
 * Compares two dot-separated version strings segment by segment as integers and reports whether
 * version2 is newer.
 */
package app.util.common

public class VersionCompare {

    companion object {
        /**
         * For example, 1.2 against 1.3 returns true at index 1, while 1.2 against 1.2.1 stops
         * after two equal segments and returns false, since extra segments are never compared;
         * either argument null returns false.
         */
        fun isNewVersion(version1: String?, version2: String?): Boolean {
            if (version1 != null && version2 != null) {
                val vals1 = version1.split("\\.".toRegex()).toTypedArray()
                val vals2 = version2.split("\\.".toRegex()).toTypedArray()
                var i = 0
                // set index to first non-equal ordinal or length of shortest version string
                while (i < vals2.size && i < vals1.size) { // 如果相等的话就比较下一组的大小
                    val oldVersion: Int = vals1[i].toInt()
                    val newVersion: Int = vals2[i].toInt()
                    if (newVersion > oldVersion) { // 只要有其中一组比较大旧Return true
                        return true
                    }
                    if (newVersion < oldVersion) {
                        return false
                    }
                    i++
                }
                return false
            }
            return false
        }
    }
}
