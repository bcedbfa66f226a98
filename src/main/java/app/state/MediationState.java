/*
 * The four states a mediation check can report, two of them timeouts.
 */
package app.state;

public enum MediationState {
    INIT_TIMEOUT, LOAD_TIMEOUT, NOT_READY, READY
}
