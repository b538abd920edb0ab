// SDK stand-in.
package unnamed;

public enum ErrorReason {
    APP_NOT_FOREGROUND
}
