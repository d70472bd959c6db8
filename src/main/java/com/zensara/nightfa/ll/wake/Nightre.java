package com.zensara.nightfa.ll.wake;

// The "Os_Nightfall" wake config, parsed by Gson; the app reads none of its fields.
public final class Nightre {
}
