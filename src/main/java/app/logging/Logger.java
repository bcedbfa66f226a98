/*
 * A four-call logging contract: three message levels and flush.
 */
package app.logging;

/**
 * Offers debug, info and warn messages plus flush; there is no error method.
 */
public interface Logger {

    void debug(String message);

    void info(String message);

    void warn(String message);

    void flush();

}
