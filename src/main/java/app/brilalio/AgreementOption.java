/*
 * The two answers a user can pick on the agreement sheet.
 */
package app.brilalio;

public enum AgreementOption {
    FREE,
    PRO
}
