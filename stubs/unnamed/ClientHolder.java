// SDK stand-in.
package unnamed;

public class ClientHolder {
    public final Client client;
    public ClientHolder(Client c) { client = c; }
}
