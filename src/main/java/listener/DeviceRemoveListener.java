package listener;

/**
 * Asked by InputPwdView for a new code when the user taps "resend"; PhoneReplaceDialog answers it.
 */
public interface DeviceRemoveListener {
    void onResendCode();
}
