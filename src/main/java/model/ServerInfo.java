package model;

// Location and address of a server.
public final class ServerInfo {
    public final String location;
    public final String ip;

    public ServerInfo(String location, String ip) {
        this.location = location;
        this.ip = ip;
    }
}
