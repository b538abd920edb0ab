/*
 * Task that writes a debug line and then releases the JS engine it was given; each run calls
 * release again.
 */
package unnamed;

public final class RejectReferenceRunnable
        implements ReferenceTask {

    public final JsEngine jsEngine;

    public RejectReferenceRunnable(JsEngine jsEngine) {
        this.jsEngine = jsEngine;
    }

    @Override
    public final void run() {
        AppLog.debug("Rejecting reference for JS Engine.");
        jsEngine.release();
    }

}
