/*
 * Bottom-sheet fragment that collects a six-digit PIN and, when purpose is one of the two card-PIN
 * values, a new four-digit PIN with its confirmation. The keyboard callbacks read the EditText
 * fields directly. getkeyboardCallBack locks or unlocks the slide button and shows or hides
 * errorLabel, keeping allFieldsFilled in step. getDonekeyboardCallBack and getAuthenticationMpin
 * call fetchHashKey while any of the six stored strings is empty and submitAuthentication once all
 * are set. Helpers turn bytes into hex, XOR a padded PIN with a card number digit by digit, and
 * check dd-MM-yyyy dates.
 */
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
import com.quavero.FieldTextAppender;
import com.quavero.StringConcatUtils;
import com.quavero.PinTextAppender;
import com.melvebex.R;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {

    /**
     * Compared against "GENERATE_DEBIT_CARD_PIN" and "GENERATE_CC_PIN" to choose the card-PIN path
     * in both keyboard callbacks.
     */
    public String purpose = "";
    public EditText mpinDigit1, mpinDigit2, mpinDigit3, mpinDigit4, mpinDigit5, mpinDigit6;
    // new card PIN digits and their confirmation digits
    public EditText cardPinDigit1, cardPinDigit2, cardPinDigit3, cardPinDigit4,
            confirmPinDigit1, confirmPinDigit2, confirmPinDigit3, confirmPinDigit4;
    public TextView subtitleText;

    /**
     * Together with the next five fields, decides between fetchHashKey and submitAuthentication:
     * any empty value leads to fetchHashKey.
     */
    public String authCodeV = "";
    public String authCodeW = "";
    public String accountKey = "";
    public String authCodeY = "";
    public String authCodeZ = "";
    public String amount = "";

    public LinearLayout pinLayout, cardLayout;
    public SlideToActView slideButton;
    /**
     * Set true only when the slide button is unlocked in getkeyboardCallBack, and reset to false
     * when fields are incomplete.
     */
    public boolean allFieldsFilled = false;
    public TextView errorLabel;

    /**
     * Runs requestConsentHashKey with this fragment off the main thread; its result is always null
     * and onPostExecute does nothing with it.
     */
    public final class AuthenticationTask extends AsyncTask<String, String, String> {

        @Override
        public final String doInBackground(String... values) {

            requestConsentHashKey(BottomSheetAuthentication.this);

            return null;
        }

        @Override
        public final void onPostExecute(String result) {

        }
    }

    /**
     * Each byte gives two uppercase hex characters, high nibble first, so the result has twice the
     * array's length, and an empty array gives an empty string.
     */
    public String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF stops negative bytes from sign-extending; byte -1 becomes 255, so
            // both nibbles are 15 and the output is "FF".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    @Override
    public void getDonekeyboardCallBack() {
        // The appends nest with mpinDigit1 innermost, so digits 1 to 5 go in order and
        // mpinDigit6's text is added last.
        String completePin = PinTextAppender.append(mpinDigit5, PinTextAppender.append(mpinDigit4,
                PinTextAppender.append(mpinDigit3, PinTextAppender.append(mpinDigit2,
                        PinTextAppender.append(mpinDigit1, new StringBuilder())))))
                .append(mpinDigit6.getText().toString()).toString();

        if (completePin.length() == 6) {

            if (purpose.equals("GENERATE_DEBIT_CARD_PIN") || purpose.equals("GENERATE_CC_PIN")) {

                // While the card layout is showing, the done key calls animateSlide with the card
                // and PIN layouts instead of submitting anything.
                if (cardLayout.getVisibility() == View.VISIBLE) {
                    animateSlide(cardLayout, pinLayout);

                } else {

                    // Built from the four new-PIN fields plus the first two confirmation fields,
                    // then required to be six characters long.
                    String confPin = PinTextAppender.append(confirmPinDigit1, PinTextAppender.append(cardPinDigit4,
                            PinTextAppender.append(cardPinDigit3, PinTextAppender.append(cardPinDigit2,
                                    PinTextAppender.append(cardPinDigit1, new StringBuilder())))))
                            .append(confirmPinDigit2.getText().toString()).toString();

                    if (confPin.length() == 6) {
                        if ((authCodeW.equals("") || accountKey.equals("") || authCodeY.equals("") || authCodeV.equals("") || authCodeZ.equals("") || amount.equals(""))) {

                            fetchHashKey();
                        } else {
                            submitAuthentication();

                        }
                    } else {
                        // Shown when the six-character check fails; nothing is submitted.
                        errorLabel.setVisibility(View.VISIBLE);
                    }
                }

            } else {

                if ((authCodeW.equals("") || accountKey.equals("") || authCodeY.equals("") || authCodeV.equals("") || authCodeZ.equals("") || amount.equals(""))) {

                    fetchHashKey();
                } else {
                    submitAuthentication();

                }
            }
        } else {
            // Reached whenever the combined PIN is not exactly six characters, whatever the
            // purpose.
            Toast.makeText(getContext(), getString(R.string.Please_Enter_6_Digit_PIN_tpt), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getkeyboardCallBack(boolean isAllFileld) {
        if (isAllFileld) {
            //verify the new card PIN against its confirmation

            if (purpose.equals("GENERATE_DEBIT_CARD_PIN") || purpose.equals("GENERATE_CC_PIN")) {

                // Fields are trimmed and joined from digit 1 to digit 4 so they can be compared
                // with the confirmation built the same way.
                String newPin = FieldTextAppender.append(cardPinDigit3, FieldTextAppender.append(cardPinDigit2,
                        FieldTextAppender.append(cardPinDigit1, new StringBuilder())))
                        .append(cardPinDigit4.getText().toString().trim()).toString();

                String confPin = FieldTextAppender.append(confirmPinDigit3, FieldTextAppender.append(confirmPinDigit2,
                        FieldTextAppender.append(confirmPinDigit1, new StringBuilder())))
                        .append(confirmPinDigit4.getText().toString().trim()).toString();

                if (newPin.equals(confPin)) {
                    slideButton.setLocked(false);
                    slideButton.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                    slideButton.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                    allFieldsFilled = true;
                } else {
                    // On a mismatch only the error label changes; the slide button keeps its
                    // earlier lock state and allFieldsFilled is not set.
                    errorLabel.setVisibility(View.VISIBLE);
                }
            } else {
                slideButton.setLocked(false);
                slideButton.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                slideButton.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                allFieldsFilled = true;
            }
        } else {
            // Any incomplete state hides the error, locks the slide button and greys it with the
            // disabled colour.
            errorLabel.setVisibility(View.INVISIBLE);
            allFieldsFilled = false;
            slideButton.setLocked(true);
            slideButton.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
            slideButton.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
        }
    }

    @Override
    public void getAuthenticationMpin(String mpinCode) {
        // Same six-value check as the done-key path; the mpinCode argument plays no part in the
        // choice.
        if ((authCodeW.equals("") || accountKey.equals("") || authCodeY.equals("") || authCodeV.equals("") || authCodeZ.equals("") || amount.equals(""))) {

            fetchHashKey();
        } else {
            submitAuthentication();

        }


    }

    public String generateCreditCardPinBlock(String pinNumber, String cardNumber) throws Exception {

        // A leading "0", the PIN length, then the PIN: "1234" gives "041234", which the loop pads
        // with F to "041234FFFFFFFFFF".
        String newPinInHex = String.format("%s%d%s", "0", pinNumber.length(), pinNumber);

        // The loop stops only at exactly 16 characters, so the formatted prefix has to be 16
        // characters or fewer.
        while (newPinInHex.length() != 16) {
            newPinInHex = StringConcatUtils.concat(newPinInHex, "F");
        }

        // XOR the padded PIN with the card number, one hex digit at a time
        char[] xorChars = new char[newPinInHex.length()];
        // cardNumber is read at indexes 0 to 15, so it needs at least 16 characters. A character
        // that is not hex in either string raises IllegalArgumentException.
        for (int index = 0; index < xorChars.length; index++) {
            char pinChar = newPinInHex.charAt(index);
            int pinNibble;
            if (pinChar >= '0' && pinChar <= '9') {
                pinNibble = pinChar - '0';
            } else if (pinChar >= 'A' && pinChar <= 'F') {
                pinNibble = pinChar - 'A' + 10;
            } else if (pinChar >= 'a' && pinChar <= 'f') {
                pinNibble = pinChar - 'a' + 10;
            } else {
                throw new IllegalArgumentException();
            }

            char cardChar = cardNumber.charAt(index);
            int cardNibble;
            if (cardChar >= '0' && cardChar <= '9') {
                cardNibble = cardChar - '0';
            } else if (cardChar >= 'A' && cardChar <= 'F') {
                cardNibble = cardChar - 'A' + 10;
            } else if (cardChar >= 'a' && cardChar <= 'f') {
                cardNibble = cardChar - 'a' + 10;
            } else {
                throw new IllegalArgumentException();
            }

            // With card digits "000012", the first six PIN-block digits 0,4,1,2,3,4 give
            // 0,4,1,2,2,6, because 3^1=2 and 4^2=6.
            int xorValue = pinNibble ^ cardNibble;
            if (xorValue < 0 || xorValue > 15) {
                throw new IllegalArgumentException();
            }
            xorChars[index] = "0123456789ABCDEF".charAt(xorValue);
        }

        // The uppercase hex digits are lowercased before return.
        return new String(xorChars).toLowerCase();


    }

    public Boolean checkDateFormat(String date) {
        // The pattern limits the day to 01-31, the month to 01-12 and the year to four digits. A
        // null input returns false.
        if (date != null && date.matches("^(1[0-9]|0[1-9]|3[0-1]|2[0-9])-(0[1-9]|1[0-2])-[0-9]{4}$")) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            // Non-lenient parsing rejects a day that passes the pattern but does not exist in its
            // month, such as 31 in a 30-day month, so the catch returns false.
            sdf.setLenient(false);
            try {
                sdf.parse(date);
            } catch (ParseException e) {
                return false;
            }
            return true;
        }
        return false;
    }


}
