package auth;

import com.facebook.login.DeviceAuthDialog;

/**
 * The Facebook SDK's device-login dialog, owner of the auth dialog (RewardDialog type 2).
 */
public class AuthDialogOwner extends DeviceAuthDialog {
}
