package home;

// Where a connect request comes from.
public enum ConnectSource {
    DEFAULT
}
