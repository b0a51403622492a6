package com.melvebex.Fragment;

import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.R;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {

    public TextView titleText;


    public EditText editBox1,confirmPinEditText,accountNoInput, confirmMpinField,editBox5,amountInput;

    public EditText altPinDigit1, altPinDigit2, altPinDigit3, altPinDigit4;
    public EditText altPinDigit5, altPinDigit6, altPinDigit7, altPinDigit8;

    public LinearLayout formLayout,pinLayout;

    public boolean allFieldsFilled = false;
    public TextView confirmPinErrorText;
    public String customerIdValue = "";
    public String cachedStatus = "";
    public String accountKeyValue = "";
    public String accountNumber2 = "";
    public String cardNumber2 = "";
    public String amount = "";
    public String purpose = "";


    public SlideToActView slideToAct;
    /**
     * Turns each byte into two uppercase hex characters, high nibble first. An empty array gives
     * an empty string.
     */
    public String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF keeps a negative byte from sign-extending. Byte -1 becomes 255,
            // which gives "FF".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }



    //    ===================Authentication Fragment Listener/ Confirmation PIN===================================
    @Override
    public void getDonekeyboardCallBack() {
        // The six entry boxes each hold one digit, so a joined length of 6 means the whole PIN is
        // entered. Any other length only shows a toast.
        if((editBox1.getText().toString()+confirmPinEditText.getText().toString()+accountNoInput.getText().toString()+confirmMpinField.getText().toString()+editBox5.getText().toString()+amountInput.getText().toString()).length() ==6){
            if (purpose.equals("GENERATE_DEBIT_CARD_PIN") || purpose.equals("GENERATE_CC_PIN")) {
                // For PIN generation the first Done moves from the form to the PIN layout. A later
                // Done goes on only once six digits are entered.
                if (formLayout.getVisibility() == View.VISIBLE) {
                    slideTransition(formLayout, pinLayout);
                } else if ((altPinDigit1.getText().toString() + altPinDigit2.getText().toString() +
                        altPinDigit3.getText().toString() + altPinDigit4.getText().toString() +
                        altPinDigit5.getText().toString() + altPinDigit6.getText().toString()).length() == 6) {
                    // If any cached value is still empty, fetchHashKey runs instead of
                    // submitAuthentication.
                    if (cachedStatus.equals("") || accountKeyValue.equals("") || accountNumber2.equals("") || customerIdValue.equals("") || cardNumber2.equals("") || amount.equals("")) {
                        fetchHashKey();
                    } else {
                        submitAuthentication();
                    }
                } else {
                    confirmPinErrorText.setVisibility(View.VISIBLE);
                }
            } else {
                if (cachedStatus.equals("") || accountKeyValue.equals("") || accountNumber2.equals("") || customerIdValue.equals("") || cardNumber2.equals("") || amount.equals("")) {
                    fetchHashKey();
                } else {
                    submitAuthentication();
                }
            }
        }else{
            Toast.makeText(getContext(), getString(R.string.Please_Enter_6_Digit_PIN_tpt), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getkeyboardCallBack(boolean isAllFileld) {
        if (isAllFileld) {
            if (purpose.equals("GENERATE_DEBIT_CARD_PIN") || purpose.equals("GENERATE_CC_PIN")) {
                String part1 = (altPinDigit1.getText().toString().trim() + altPinDigit2.getText().toString().trim() +
                        altPinDigit3.getText().toString().trim() + altPinDigit4.getText().toString().trim());

                String part2 = (altPinDigit5.getText().toString().trim() + altPinDigit6.getText().toString().trim() +
                        altPinDigit7.getText().toString().trim() + altPinDigit8.getText().toString().trim());

                // For PIN generation, the first four digits must equal the second four before the
                // slider unlocks. On a mismatch the slider stays locked and the error text is
                // shown.
                if (part1.equals(part2)) {
                    slideToAct.setLocked(false);
                    slideToAct.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                    slideToAct.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                    allFieldsFilled = true;
                } else {
                    confirmPinErrorText.setVisibility(View.VISIBLE);
                }
            } else {
                slideToAct.setLocked(false);
                slideToAct.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                slideToAct.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                allFieldsFilled = true;
            }
        } else {
            // When a field is cleared, the error is hidden and the slider is locked and greyed
            // again.
            confirmPinErrorText.setVisibility(View.INVISIBLE);
            allFieldsFilled = false;
            slideToAct.setLocked(true);
            slideToAct.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
            slideToAct.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
        }
    }

    @Override
    public void getAuthenticationMpin(String enterMpin) {
        if (cachedStatus.equals("") || accountKeyValue.equals("") || accountNumber2.equals("") || customerIdValue.equals("") || cardNumber2.equals("") || amount.equals("")) {
            fetchHashKey();
        } else {
            submitAuthentication();
        }
    }

    public String generateCreditCardPinBlock(String pin, String cardNumber) throws Exception {

        // Construct the Clear PIN Block (16 hex digits)
        String prefix = "0";

        // The clear block is "0", then the PIN length as one decimal digit, then the PIN, padded
        // with F to 16 hex digits. For example, PIN "1234" gives "041234FFFFFFFFFF". The loop
        // below only stops at exactly 16 characters, so the formatted prefix must not exceed 16.
        String clearPinBlock = String.format("%s%d%s", prefix, pin.length(), pin);

        while (clearPinBlock.length() != 16) {
            clearPinBlock = clearPinBlock + "F";
        }

        return xorHex(clearPinBlock, cardNumber);
    }

    public Boolean checkDateFormat(String date) {
        if (date != null) {
            // Regular expression for DD-MM-YYYY format
            String regex = "^(1[0-9]|0[1-9]|3[0-1]|2[0-9])-(0[1-9]|1[0-2])-[0-9]{4}$";
            // Null input or input that does not match the DD-MM-YYYY shape returns false before
            // any parsing. A ParseException also returns false.
            if (date.matches(regex)) {
                String DATE_FORMAT = "DD-MM-YYYY";
                SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
                try {
                    sdf.parse(date);
                    return true;
                } catch (ParseException ex) {
                    return false;
                }
            } else return false;
        } else return false;
    }








    public final void startBackgroundTask() {
        new BackgroundTask().execute(null, null, null);
    }
}
