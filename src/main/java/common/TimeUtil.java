/*
 * Passes on TecentUtil's text of the current time in seconds, for code in this package.
 */
package common;

import com.sollalor.network.utils.TecentUtil;

public class TimeUtil {

    /**
     * The current time in seconds since the epoch, as text.
     */
    public static String currentTime() {
        return TecentUtil.getTimeStr();
    }
}
