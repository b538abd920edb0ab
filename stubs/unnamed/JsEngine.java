// SDK stand-in.
package unnamed;

public class JsEngine {
    public boolean released;
    public void release() { released = true; }
}
