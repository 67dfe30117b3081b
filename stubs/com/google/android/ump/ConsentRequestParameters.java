// Stand-in for Google's user-messaging-platform (consent) SDK, which is not served: only the members this
// app calls. Consent is not required here: an update succeeds, and ads may be requested.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
