package unnamed;

/** Type of a player field that nothing sets. */
public class CaptionHelper {
}
