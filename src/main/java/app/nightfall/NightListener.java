package app.nightfall;

// NightActivity's companion, as the dialogs and ConnectionActivity read it (NightActivity.sListener).
public class NightListener {
}
