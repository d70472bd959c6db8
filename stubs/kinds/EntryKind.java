// Stand-in for the shadowsocks core's service state enum, whose entries NightConstants caches.
package kinds;

public enum EntryKind {
    STOPPED, CONNECTING, CONNECTED, STOPPING
}
