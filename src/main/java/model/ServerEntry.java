/*
 * Holds the chosen server's details behind one final reference.
 */
package model;

// The selected server.
public final class ServerEntry {
    public final ServerInfo info;

    public ServerEntry(ServerInfo info) {
        this.info = info;
    }
}
