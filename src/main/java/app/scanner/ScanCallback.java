/*
 * Declares no methods; scanner code casts each instance to ScanScratchCardActivity.
 */
package app.scanner;

public interface ScanCallback {
}
