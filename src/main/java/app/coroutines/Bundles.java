/*
 * Turns the app's KeyValue pairs into kotlin Pairs, in the same order, so androidx's bundleOf can
 * build a Bundle from them.
 */
package app.coroutines;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import runtime.KeyValue;

/**
 * bundleOf over the app's key/value pairs.
 */
public final class Bundles {
    public static Bundle bundleOf(KeyValue... pairs) {
        Pair[] real = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            // Each value must be a type that bundleOf accepts, or bundleOf throws.
            real[i] = new Pair(pairs[i].first, pairs[i].second);
        }
        return BundleKt.bundleOf(real);
    }
}
