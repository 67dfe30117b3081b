/*
 * Shares one click class between two screens by kind. Kind 0 is Direct Chat's send action: it
 * requires non-blank text in both the number field and the message field, then passes the picker's
 * full number and the message to DirectChatActivity.openWhatsApp with the "com.whatsapp" package.
 * Kind 1 makes the statuses screen go back. Any other kind does nothing. The owner must be the
 * activity class that its kind expects.
 */
package app.saver.support;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.DirectChatActivity;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.WhatsAppStatuses;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Untyped so either activity fits. The cast in onClick throws ClassCastException if the owner
     * does not match the kind.
     */
    public final Object owner;

    public MultiActionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object owner = this.owner;
        // Kinds other than 0 and 1 fall out of the switch and do nothing.
        switch (kind) {
            case 0:
                DirectChatActivity directChatActivity = (DirectChatActivity) owner;
                // Direct Chat's Send button for WhatsApp.
                Intrinsics.checkNotNullParameter(directChatActivity, "this$0");
                EditText numberInput = directChatActivity.editTextCarrierNumber;
                // The lateinit field has not been set yet. The call throws
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                if (numberInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextCarrierNumber");
                    throw null;
                }
                Editable carrierText = numberInput.getText();
                Intrinsics.checkNotNullExpressionValue(carrierText, "getText(...)");
                // isBlank treats whitespace-only input like empty input. For example, "  " counts
                // as no number.
                boolean hasNumber = !StringsKt.isBlank(carrierText);
                EditText messageInput = directChatActivity.edText;
                if (messageInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("message");
                    throw null;
                }
                Editable messageText = messageInput.getText();
                Intrinsics.checkNotNullExpressionValue(messageText, "getText(...)");
                // The non-short-circuit & is harmless here because the operands are plain booleans
                // with no side effects. Both must be true, or the toast is shown.
                if (hasNumber & !StringsKt.isBlank(messageText)) {
                    // The number sent comes from the picker returned by getCcp(), not from the raw
                    // field text checked above.
                    String fullNumber = directChatActivity.getCcp().getFullNumber();
                    Intrinsics.checkNotNullExpressionValue(fullNumber, "getFullNumber(...)");
                    EditText messageInputToSend = directChatActivity.edText;
                    if (messageInputToSend == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("message");
                        throw null;
                    }
                    // The message is read from edText again at send time.
                    directChatActivity.openWhatsApp(fullNumber, messageInputToSend.getText().toString(), "com.whatsapp");
                } else {
                    Toast.makeText(directChatActivity, "Enter Text First", Toast.LENGTH_LONG).show();
                }
                return;
            case 1:
                WhatsAppStatuses whatsAppStatuses = (WhatsAppStatuses) owner;
                // The statuses screen's back arrow.
                Intrinsics.checkNotNullParameter(whatsAppStatuses, "this$0");
                whatsAppStatuses.onBackPressed();
                return;
        }
    }
}
