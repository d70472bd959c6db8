package provider;

/** Adapter: the javax.inject Provider under the name the app uses. */
public interface Provider<T> extends javax.inject.Provider<T> {
}
