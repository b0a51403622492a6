/*
 * Bottom sheet that collects a six-box PIN typed on an in-sheet keyboard and submits it with a
 * slide-to-act control. The keyboard view is given the six boxes and this fragment, and it reports
 * through getkeyboardCallBack whether every box is filled. That callback locks or unlocks the
 * slider and sets isAllFilled, which the slider's touch listener reads. When the slide completes,
 * the six boxes are joined in order and passed to the AuthenticationMpinCallBack, and the sheet is
 * dismissed. Focus, touch and backspace handling for the boxes is handled by separate listener
 * classes, each of which receives this fragment.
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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.callbacks.MpinFocusChangeListener;
import com.melvebex.callbacks.MpinTouchListener;
import com.melvebex.callbacks.PinBoxBBackspaceListener;
import com.melvebex.callbacks.PinBoxCBackspaceListener;
import com.melvebex.callbacks.PinBoxDBackspaceListener;
import com.melvebex.callbacks.PinBoxEBackspaceListener;
import com.melvebex.callbacks.PinBoxFBackspaceListener;
import com.melvebex.R;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;

public class BottomSheetDebitCardSetMpin extends BottomSheetDialogFragment implements BottomSheetKeyBoardListner {
    /**
     * Set only by the three-argument constructor; the slide-complete handler calls it.
     */
    public AuthenticationMpinCallBack authenticationCallback;
    public EditText pinBox1;
    public EditText pinBox2;
    public EditText pinBox3;
    public EditText pinBox4;
    public EditText pinBox5;
    public EditText pinBox6;
    public SlideToActView slideButton;
    /**
     * Mirrors the slider's lock state; getkeyboardCallBack writes it and the slider's touch
     * listener reads it.
     */
    public boolean isAllFilled = false;
    /**
     * Passed to the keyboard view together with the boxes.
     */
    public String title = "Authentication";


    public BottomSheetDebitCardSetMpin(Context context, AuthenticationMpinCallBack authenticationActivity, String s) {
        this.authenticationCallback = authenticationActivity;
    }

    public BottomSheetDebitCardSetMpin(Context context) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // FLAG_SECURE is set on the host activity's window and on the sheet's dialog window, and
        // this class never clears it.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        View rootView = inflater.inflate(R.layout.bottom_sheet_debitcard_setmpin, container, false);
        // Not cancelable, so back presses and taps outside the sheet do not close it; the cross
        // icon and a completed slide are the ways out.
        setCancelable(false);
        pinBox1 = rootView.findViewById(R.id.edit_box1);
        pinBox2 = rootView.findViewById(R.id.edit_box2);
        pinBox3 = rootView.findViewById(R.id.edit_box3);
        pinBox4 = rootView.findViewById(R.id.edit_box4);
        pinBox5 = rootView.findViewById(R.id.edit_box5);
        pinBox6 = rootView.findViewById(R.id.edit_box6);
        slideButton = rootView.findViewById(R.id.example);
        ImageView img_cross = rootView.findViewById(R.id.img_cross);
        // The slider starts locked and in the disabled color until the keyboard reports that all
        // boxes are filled.
        slideButton.setDuplicateParentStateEnabled(true);
        slideButton.setLocked(true);
        slideButton.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));


        img_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        slideButton.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(@NonNull SlideToActView slideView) {
                // Joins the boxes in order 1 to 6; for example boxes holding 1, 2, 3, 4, 5 and 6
                // give "123456".
                String mpin = pinBox1.getText().toString() + pinBox2.getText().toString() + pinBox3.getText().toString() + pinBox4.getText().toString() + pinBox5.getText().toString() + pinBox6.getText().toString();
                authenticationCallback.getAuthenticationMpin(mpin);

                // The callback runs before dismiss, so the PIN is delivered while the sheet still
                // exists.
                dismiss();
            }
        });


        // The slider consumes touches until all PIN boxes are filled
        slideButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isAllFilled) {
                    // Returning true consumes the event, so the slider cannot be dragged; false
                    // lets SlideToActView handle the touch as usual.
                    return true;
                } else {

                    return false;
                }
            }
        });


        // Only pinBox1 takes input at the start; boxes 2 to 6 begin disabled.
        pinBox2.setEnabled(false);
        pinBox3.setEnabled(false);
        pinBox4.setEnabled(false);
        pinBox5.setEnabled(false);
        pinBox6.setEnabled(false);

        // The cursor is hidden in all six boxes.
        pinBox1.setCursorVisible(false);
        pinBox2.setCursorVisible(false);
        pinBox3.setCursorVisible(false);
        pinBox4.setCursorVisible(false);
        pinBox5.setCursorVisible(false);
        pinBox6.setCursorVisible(false);

        // The order of this array sets the order in which the keyboard view treats the boxes.
        final EditText[] editText = {pinBox1, pinBox2, pinBox3, pinBox4, pinBox5, pinBox6};

        // pinBox1 alone gets the touch and focus listeners, and each of boxes 2 to 6 gets its own
        // backspace key listener class; every listener receives this fragment so it can reach the
        // public box fields.
        pinBox1.setOnTouchListener(new MpinTouchListener(this));

        pinBox1.setOnFocusChangeListener(new MpinFocusChangeListener(this));

        pinBox2.setOnKeyListener((new PinBoxBBackspaceListener(this)));

        pinBox3.setOnKeyListener((new PinBoxCBackspaceListener(this)));

        pinBox4.setOnKeyListener((new PinBoxDBackspaceListener(this)));

        pinBox5.setOnKeyListener((new PinBoxEBackspaceListener(this)));

        pinBox6.setOnKeyListener((new PinBoxFBackspaceListener(this)));

        BottomSheetKeyboardView keyboardView = rootView.findViewById(R.id.keyboard);
        pinBox1.setTextIsSelectable(true);
        // The input connection is made from pinBox1 with an empty EditorInfo and given to the
        // keyboard view, so in-sheet key presses are sent through pinBox1's connection.
        InputConnection ic = pinBox1.onCreateInputConnection(new EditorInfo());
        keyboardView.setInputConnection(ic);
        keyboardView.setDebitcardMpinBottom(editText, title, this);
        // Stops the system soft keyboard from opening on focus, so only the in-sheet keyboard is
        // used.
        pinBox1.setShowSoftInputOnFocus(false);


        return rootView;
    }


    @Override
    public void getkeyboardCallBack(boolean isAllFileld) {
        // true unlocks the slider and colors it active; false locks it again, so clearing a box
        // after all were filled relocks the slider.
        if (isAllFileld) {
            slideButton.setLocked(false);
            slideButton.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
            slideButton.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
            isAllFilled = true;
        } else {
            isAllFilled=false;
            slideButton.setLocked(true);
            slideButton.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
            slideButton.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
        }
    }
}
