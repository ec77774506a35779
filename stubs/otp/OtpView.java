/*
 * Stand-in for the one-time-code field of the verification screen (its library is not served here):
 * a text field that hands the code to its completion listener once all its digits are typed.
 */
package otp;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class OtpView extends EditText {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** Told the whole code once the field is full. */
    public interface OnOtpCompletionListener {
        void onOtpCompleted(String otp);
    }

    private final int length;
    private OnOtpCompletionListener listener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        length = attrs.getAttributeIntValue(ANDROID, "maxLength", 4);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null && s.length() == length) {
                    listener.onOtpCompleted(s.toString());
                }
            }
        });
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        this.listener = listener;
    }
}
