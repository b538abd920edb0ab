/*
 * Factory that fetches a Client from its provider on each get call and wraps it in a new
 * ClientHolder.
 */
package unnamed;

public final class ClientProvider implements ValueFactory {
  public final ValueProvider<Client> clientProvider;

  public ClientProvider(ValueProvider<Client> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public final Object get() {
    Client client = this.clientProvider.get();
    return new ClientHolder(client);
  }
}
