// Stand-in for Google's user-messaging-platform (consent) SDK, which is not served: only the members this
// app calls. Consent is not required here: an update succeeds, and ads may be requested.
package com.google.android.ump;

/** Why a consent update failed; the stand-in never fails. */
public final class FormError {
    private FormError() {
    }
}
