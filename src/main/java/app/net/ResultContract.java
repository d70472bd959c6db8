/*
 * Wraps VpnService.prepare as an ActivityResultContract, so a launcher can ask for VPN consent
 * with no input and get back whether it was granted.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.activity.result.contract.ActivityResultContract;

// Asks for the VPN permission (VpnService.prepare); the result says whether it is granted.
public final class ResultContract extends ActivityResultContract<Void, Boolean> {
    @Override
    public Intent createIntent(Context context, Void input) {
        return VpnService.prepare(context);
    }

    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context context, Void input) {
        // prepare returns null once consent exists, so the launch ends at once with true;
        // returning null here sends the launch on to createIntent.
        return VpnService.prepare(context) == null ? new SynchronousResult<>(true) : null;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK;
    }
}
