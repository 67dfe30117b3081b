package app.saver.support;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.DirectChatActivity;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.WhatsAppStatuses;

import inputs.EditTextHolder;
import inputs.PasswordToggleHolder;
import runtime.Checks;
import text.StringUtils;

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
                int i3 = DirectChatActivity.STATE;
                Checks.checkParameterNotNull(directChatActivity, "this$0");
                EditText editText = directChatActivity.editTextCarrierNumber;
                if (editText == null) {
                    Checks.throwUninitialized("editTextCarrierNumber");
                    throw null;
                }
                Editable carrierText = editText.getText();
                Checks.checkExpressionNotNull(carrierText, "getText(...)");
                boolean z = !StringUtils.isBlank(carrierText);
                EditText editText2 = directChatActivity.message;
                if (editText2 == null) {
                    Checks.throwUninitialized("message");
                    throw null;
                }
                Editable messageText = editText2.getText();
                Checks.checkExpressionNotNull(messageText, "getText(...)");
                if (z & !StringUtils.isBlank(messageText)) {
                    String fullNumber = directChatActivity.getCountryCodePicker().getFullNumber();
                    Checks.checkExpressionNotNull(fullNumber, "getFullNumber(...)");
                    EditText editText4 = directChatActivity.message;
                    if (editText4 == null) {
                        Checks.throwUninitialized("message");
                        throw null;
                    }
                    directChatActivity.openChat(fullNumber, editText4.getText().toString(), "com.whatsapp");
                } else {
                    Toast.makeText(directChatActivity, "Enter Text First", 1).show();
                }
                return;
            case 1:
                WhatsAppStatuses whatsAppStatuses = (WhatsAppStatuses) owner;
                int i4 = WhatsAppStatuses.DEFAULT_TAB;
                Checks.checkParameterNotNull(whatsAppStatuses, "this$0");
                whatsAppStatuses.onBackPressed();
                return;
            case 2:
                EditTextHolder editTextHolder = (EditTextHolder) owner;
                EditText editText3 = editTextHolder.editText;
                if (editText3 != null) {
                    Editable text = editText3.getText();
                    if (text != null) {
                        text.clear();
                    }
                    editTextHolder.refreshIconState();
                    return;
                }
                return;
            default:
                PasswordToggleHolder passwordToggleHolder = (PasswordToggleHolder) owner;
                TextView textView = passwordToggleHolder.textView;
                if (textView != null) {
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleHolder.textView;
                    boolean z2 = textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod);
                    if (z2) {
                        passwordToggleHolder.textView.setTransformationMethod(null);
                    } else {
                        passwordToggleHolder.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Keep the cursor where it was after toggling visibility
                    if (selectionEnd >= 0) {
                        passwordToggleHolder.textView.setSelection(selectionEnd);
                    }
                    passwordToggleHolder.refreshIconState();
                    return;
                }
                return;
        }
    }
}
