/*
 * Callback interface with seven methods covering requests, responses, event selections, a flag,
 * status updates, resets and state changes.
 */
package unnamed;

/** Set of callbacks. */
public interface SessionCallbacks {
    void onRequest(RequestInfo request);

    void onResponse(ResponseInfo response);

    void onEvent(EventGroup group, EventSelection selection);

    void onFlag(boolean flag);

    void onStatus(StatusInfo status, Object object);

    void onReset();

    void onState(boolean flag, int state);
}
