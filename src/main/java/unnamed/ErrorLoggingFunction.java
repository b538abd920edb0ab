package unnamed;

public final class ErrorLoggingFunction
        implements ErrorMapper {

    public final String adapterName;

    public ErrorLoggingFunction(String adapterName) {
        this.adapterName = adapterName;
    }

    /**
     * Only the adapter name is logged, not the throwable. The method always returns null.
     */
    @Override
    public final Object apply(Object obj) {
        Throwable accident = (Throwable) obj;
        String valueOf = String.valueOf(adapterName);
        AppLog.error(valueOf.length() != 0 ? "Error calling adapter: ".concat(valueOf) : new String("Error calling adapter: "));
        return null;
    }

}
