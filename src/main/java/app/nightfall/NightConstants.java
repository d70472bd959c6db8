/*
 * Holds every EntryKind value, wrapped into an EntryList by EntriesFactory once when the class
 * loads.
 */
package app.nightfall;

import enumentries.EntryList;

import enums.EntriesFactory;

import kinds.EntryKind;

public abstract class NightConstants {
    public static final EntryList entries = EntriesFactory.of(EntryKind.values());
}
