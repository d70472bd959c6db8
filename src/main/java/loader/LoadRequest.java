package loader;

/** A load request; passed around and stored only. */
public class LoadRequest {
}
