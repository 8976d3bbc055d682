/*
 * Takes one log line as a tag and a message.
 */
package lib.common.core.callback;

public interface Logger {

    void log(String tag, String message);
}
