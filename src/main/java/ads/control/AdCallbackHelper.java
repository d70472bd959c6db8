/*
 * Routes the ad SDK's full-screen content callbacks back to the controller that showed the ad. A
 * click sends the controller's click report, while a close or a failed show fires the controller's
 * pending fail callback and then clears it. Both switch branches do the same thing, so the mode
 * passed in does not change behaviour.
 */
package ads.control;

import adsdk.ScreenContentListener;

import com.google.android.gms.internal.ads.zx0;

/**
 * Forwards full-screen content callbacks (click, close, error)
 * to an {@link AppOpenAdController}.
 */
public final class AdCallbackHelper extends ScreenContentListener {
    /**
     * Set to 0 or 1 by AppOpenAdController.show to match that controller's own mode; every
     * callback takes the same path for either value.
     */
    public final int mode;
    /**
     * Declared as the base type, but every callback casts it to AppOpenAdController.
     */
    public final AdController controller;

    public AdCallbackHelper(AdController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void clicked() {
        switch (this.mode) {
            case 0: {
                ((AppOpenAdController) this.controller).onClick();
                return;
            }
            default: {
                ((AppOpenAdController) this.controller).onClick();
                return;
            }
        }
    }

    @Override
    public final void closed() {
        switch (this.mode) {
            case 0: {
                ((AppOpenAdController) this.controller).clearCallback();
                return;
            }
            default: {
                ((AppOpenAdController) this.controller).clearCallback();
                return;
            }
        }
    }

    /**
     * A failed show is handled the same way as a close: the fail callback still fires once with -1
     * and is then dropped.
     */
    @Override
    public final void showFailed(zx0 error) {
        switch (this.mode) {
            case 0: {
                ((AppOpenAdController) this.controller).clearCallback();
                return;
            }
            default: {
                ((AppOpenAdController) this.controller).clearCallback();
                return;
            }
        }
    }
}
