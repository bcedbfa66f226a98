/*
 * Log severities in ascending ordinal order, with OFF last.
 */
package app.logging;

public enum LogLevel {

    DEBUG,
    INFO,
    WARN,
    ERROR,
    OFF

}
