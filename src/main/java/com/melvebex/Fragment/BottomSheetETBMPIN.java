/*
 * Collects a six-digit code in a non-cancelable bottom sheet whose six boxes are filled by a
 * custom on-screen keyboard instead of the system one. The keyboard reports through
 * getkeyboardCallBack whether every box is filled, and that call locks or unlocks the slide button
 * and sets allFieldsFilled, which the touch listener uses to block dragging. Completing the slide
 * joins the boxes into one string, passes it to authCallBack and dismisses the sheet. The cross
 * reports an error through cancelCallBack when one was given. FLAG_SECURE is set on the windows
 * while the sheet is built.
 */
package com.melvebex.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ncorti.slidetoact.SlideToActView;
import com.ui.consent.EditTextAppender;
import com.melvebex.R;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomCancelCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;

public class BottomSheetETBMPIN extends BottomSheetDialogFragment implements BottomSheetKeyBoardListner {

    /**
     * Written only by getkeyboardCallBack and read by the slide button's touch listener.
     */
    public boolean allFieldsFilled = false;
    public EditText editBox1, editBox2, editBox3, editBox4, editBox5, editBox6;
    public SlideToActView slideButton;
    public AuthenticationMpinCallBack authCallBack;
    public BottomCancelCallBack cancelCallBack;
    /**
     * Passed to the keyboard view with the six boxes.
     */
    public String title = "Authentication";

    /**
     * Used by the system when it re-creates the fragment.
     */
    public BottomSheetETBMPIN() {
    }

    /**
     * This form leaves cancelCallBack null, so the cross only dismisses.
     */
    public BottomSheetETBMPIN(Context context, AuthenticationMpinCallBack authenticationMpinCallBack) {
        authCallBack = authenticationMpinCallBack;
    }

    public BottomSheetETBMPIN(Context context, AuthenticationMpinCallBack authenticationMpinCallBack,
            BottomCancelCallBack bottomCancelCallBack) {
        authCallBack = authenticationMpinCallBack;
        this.cancelCallBack = bottomCancelCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
        // A sheet that the system re-creates has no callback to answer, so it closes.
        if (authCallBack == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // FLAG_SECURE goes on the host activity's window and on the sheet's own window, so the
        // screen cannot be captured while the code is entered. Nothing in this class clears it
        // after dismiss.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        View rootView = inflater.inflate(R.layout.bottom_sheet_etb_mpin, container, false);
        // Back presses and outside taps do not close the sheet, so the cross and a completed slide
        // are the only exits.
        setCancelable(false);

        editBox1 = rootView.findViewById(R.id.edit_box1);
        editBox2 = rootView.findViewById(R.id.edit_box2);
        editBox3 = rootView.findViewById(R.id.edit_box3);
        editBox4 = rootView.findViewById(R.id.edit_box4);
        editBox5 = rootView.findViewById(R.id.edit_box5);
        editBox6 = rootView.findViewById(R.id.edit_box6);
        slideButton = rootView.findViewById(R.id.example);
        ImageView cross = rootView.findViewById(R.id.img_cross);

        slideButton.setDuplicateParentStateEnabled(true);
        // The slider starts locked with the disabled colour until the keyboard reports all six
        // boxes filled.
        slideButton.setLocked(true);
        slideButton.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check covers sheets built with the two-argument constructor.
                if (cancelCallBack != null)
                    cancelCallBack.getBottomCallBack("error", "ETBMPIN not completed by customer", "DB035");
                dismiss();
            }
        });
        slideButton.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(@NonNull SlideToActView slideToActView) {
                // Boxes are joined in order 1 to 6, so entering 1,2,3,4,5,6 yields "123456"; box 6
                // is appended directly rather than through EditTextAppender.
                StringBuilder builder = EditTextAppender.appendText(editBox1, new StringBuilder());
                builder = EditTextAppender.appendText(editBox2, builder);
                builder = EditTextAppender.appendText(editBox3, builder);
                builder = EditTextAppender.appendText(editBox4, builder);
                String word = EditTextAppender.appendText(editBox5, builder)
                        .append(editBox6.getText().toString()).toString();
                authCallBack.getAuthenticationMpin(word);
                dismiss();
            }
        });
        slideButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the slider cannot be dragged while any box
                // is empty, in addition to setLocked.
                if (!allFieldsFilled) {
                    return true;
                }
                return false;
            }
        });

        BottomSheetKeyboardView keyboardView = rootView.findViewById(R.id.keyboard);

        final EditText edittext[] = {editBox1, editBox2, editBox3, editBox4, editBox5, editBox6};
        editBox1.setTextIsSelectable(true);
        // The keyboard writes through an input connection taken from the first box, and gets the
        // whole box array plus this listener so it can report fill state.
        InputConnection ic = editBox1.onCreateInputConnection(new EditorInfo());
        keyboardView.setInputConnection(ic);
        keyboardView.setDebitcardMpinBottom(edittext, title, this);
        // Keeps the system soft keyboard from appearing when the box gains focus, so input comes
        // only from the custom keyboard.
        editBox1.setShowSoftInputOnFocus(false);


        return rootView;
    }

    @Override
    public void getkeyboardCallBack(boolean isAllFileld) {
        // Lock state, outer colour and icon colour are always switched together so the slider
        // looks the way it behaves.
        if (isAllFileld) {
            slideButton.setLocked(false);
            slideButton.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
            slideButton.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
            allFieldsFilled = true;
        } else {
            allFieldsFilled = false;
            slideButton.setLocked(true);
            slideButton.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
            slideButton.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
        }
    }
}
