/*
 * Factory that, on each get call, pulls a TaskRunner and then a ClientHolder from its two
 * providers and builds a new SessionState from them. Nothing is cached between calls.
 */
package unnamed;

public final class SessionStateProvider implements ValueFactory {
  public final ValueProvider<TaskRunner> runnerProvider;
  public final ValueProvider<ClientHolder> clientHolderProvider;

  public SessionStateProvider(ValueProvider<TaskRunner> runnerProvider, ValueProvider<ClientHolder> clientHolderProvider) {
    this.runnerProvider = runnerProvider;
    this.clientHolderProvider = clientHolderProvider;
  }

  @Override
  public final Object get() {
    TaskRunner runner = this.runnerProvider.get();
    ClientHolder clientHolder = this.clientHolderProvider.get();
    return new SessionState(runner, clientHolder);
  }
}
