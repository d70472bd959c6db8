package contract;

import androidx.activity.result.ActivityResultCallback;

// The home screen's VPN-permission callback; its launcher is never launched, so it does nothing.
public final class ResultContractFactory implements ActivityResultCallback<Object> {
    public final int id;

    public ResultContractFactory(int id) {
        this.id = id;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
