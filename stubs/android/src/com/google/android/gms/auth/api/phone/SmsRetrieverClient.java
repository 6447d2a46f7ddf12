// Stand-in for com.google.android.gms.auth.api.phone.SmsRetrieverClient (play-services-auth-api-phone:
// the SMS consent is Google Play services' work, which Robolectric lacks): starting the consent
// succeeds, as on a device with Play services; the SMS_RETRIEVED broadcast and the consent screen's
// answer are then the host's part (under Robolectric: the test's).
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SmsRetrieverClient {
    SmsRetrieverClient() {
    }

    /**
     * The sender is ignored; the library only accepts SMS from it.
     */
    public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        return Tasks.forResult(null);
    }
}
