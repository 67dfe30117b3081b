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
    public final Object owner;

    public MultiActionClickListener(int i2, Object obj) {
        this.kind = i2;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.kind;
        Object owner = this.owner;
        switch (i2) {
            case 0:
                DirectChatActivity directChatActivity = (DirectChatActivity) owner;
                // Direct Chat's Send button for WhatsApp.
                Intrinsics.checkNotNullParameter(directChatActivity, "this$0");
                EditText editText = directChatActivity.editTextCarrierNumber;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextCarrierNumber");
                    throw null;
                }
                Editable carrierText = editText.getText();
                Intrinsics.checkNotNullExpressionValue(carrierText, "getText(...)");
                boolean z = !StringsKt.isBlank(carrierText);
                EditText editText2 = directChatActivity.edText;
                if (editText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("message");
                    throw null;
                }
                Editable messageText = editText2.getText();
                Intrinsics.checkNotNullExpressionValue(messageText, "getText(...)");
                if (z & !StringsKt.isBlank(messageText)) {
                    String fullNumber = directChatActivity.getCcp().getFullNumber();
                    Intrinsics.checkNotNullExpressionValue(fullNumber, "getFullNumber(...)");
                    EditText editText4 = directChatActivity.edText;
                    if (editText4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("message");
                        throw null;
                    }
                    directChatActivity.openWhatsApp(fullNumber, editText4.getText().toString(), "com.whatsapp");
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
