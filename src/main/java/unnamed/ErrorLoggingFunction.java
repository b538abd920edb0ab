/*
 * Error mapper that logs the adapter name it was built with and maps every input to null, never
 * looking at the input.
 */
package unnamed;

public final class ErrorLoggingFunction
        implements ErrorMapper {

    public final String adapterName;

    public ErrorLoggingFunction(String adapterName) {
        this.adapterName = adapterName;
    }

    @Override
    public final Object apply(Object obj) {
        AppLog.error("Error calling adapter: " + adapterName);
        return null;
    }

}
