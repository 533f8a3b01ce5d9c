/*
 * Base for loggers that write timestamped, tagged lines at info level through one shared Log4j
 * logger, with an enabled flag that only subclasses can change.
 */
package tracking;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.NotNull;

public abstract class BaseLogger {

    protected static final @NotNull DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT);

    private static final @NotNull Logger LOGGER = LogManager.getLogger();

    private boolean enabled = false;

    public boolean isEnabled() {
        return this.enabled;
    }

    protected void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Fills format with params and then prefixes the time and a BM-AC tag, so log("%d hits", 3)
     * gives "<time> [BM-AC] 3 hits"; a mismatched format throws from String.format.
     */
    public void log(@NotNull String format, Object... params) {
        String content = String.format(format, params);
        String append = String.format("%s [%s] %s",
                DATE_FORMAT.format(Calendar.getInstance().getTime()),
                "BM-AC",
                content
        );
        LOGGER.info(append);
    }

}
