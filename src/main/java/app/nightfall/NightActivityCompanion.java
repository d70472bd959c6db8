package app.nightfall;

// NightActivity's companion object (NightActivity.sListener), read only to load the class.
public final class NightActivityCompanion extends NightListener {
}
