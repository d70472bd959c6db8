/*
 * Gets diagnostic notices and a result code with its object or exception.
 */
package profile;

public interface DiagnosticsCallback {
    void onDiagnostic();

    void onResult(int code, Object objectOrException);
}
