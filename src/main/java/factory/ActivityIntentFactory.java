/*
 * Builds the PendingIntent that opens the given activity, bringing an existing instance of it to
 * the front instead of stacking a new one.
 */
package factory;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import reflect.ClassRef;

// The notification's tap action: a PendingIntent that brings the given activity to the front.
public final class ActivityIntentFactory extends Lambda<PendingIntent> implements Function1<Context, PendingIntent> {
    private final ClassRef activityClass;

    /**
     * The arity argument is ignored; the superclass always receives 1, matching the single Context
     * parameter.
     */
    public ActivityIntentFactory(int arity, ClassRef activityClass) {
        super(1);
        this.activityClass = activityClass;
    }

    @Override
    public PendingIntent invoke(Context context) {
        Intent intent = new Intent(context, activityClass.javaClass())
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // With request code 0, no extras and no update flag, repeated calls for the same activity
        // match one another.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
