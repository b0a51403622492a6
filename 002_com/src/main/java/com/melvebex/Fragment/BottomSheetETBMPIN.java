/*
 * Collects a six-digit MPIN in a bottom sheet that cannot be cancelled, and hands it to an
 * AuthenticationMpinCallBack once the user completes a slide gesture. onCreateView wires six
 * EditText boxes, an in-sheet BottomSheetKeyboardView and a SlideToActView. The keyboard view
 * receives the boxes and this fragment as its BottomSheetKeyBoardListner, and getkeyboardCallBack
 * then locks or unlocks the slider through the shared allFieldsFilled flag. The slide listener
 * joins the boxes, reports the result and dismisses the sheet. The cross button reports a cancel
 * through the optional BottomCancelCallBack and dismisses.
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
import com.melvebex.R;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomCancelCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;

public class BottomSheetETBMPIN extends BottomSheetDialogFragment implements BottomSheetKeyBoardListner {

    /**
     * Its only use here is being handed to the keyboard view together with the boxes.
     */
    public String title="Authentication";
    public EditText mpinBox1;
    public EditText mpinBox2;
    public EditText mpinBox3;
    public EditText mpinBox4;
    public EditText mpinBox5;
    public EditText mpinBox6;
    public SlideToActView slideButton;

    /**
     * The slider's touch listener reads it and only getkeyboardCallBack writes it; while it is
     * false every touch on the slider is consumed, so the slider cannot be dragged.
     */
    public boolean allFieldsFilled = false;

    public AuthenticationMpinCallBack authCallback;
    /**
     * This is optional: the two-argument constructor leaves it null, and the cross button then
     * only dismisses.
     */
    public BottomCancelCallBack cancelCallback;

    /**
     * Used by the system when it re-creates the fragment.
     */
    public BottomSheetETBMPIN() {
    }

    /**
     * The Context argument is not stored.
     */
    public BottomSheetETBMPIN(Context context, AuthenticationMpinCallBack authenticationMpinCallBack){
        this.authCallback = authenticationMpinCallBack;
    }

    public BottomSheetETBMPIN(Context context, AuthenticationMpinCallBack authenticationMpinCallBack, BottomCancelCallBack cancelCallBack){
        this.authCallback = authenticationMpinCallBack;
        this.cancelCallback = cancelCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
        // A sheet that the system re-creates has no callback to answer, so it closes.
        if (authCallback == null) {
            dismiss();
        }
    }


   @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Block screenshots while the MPIN is entered
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        View view = inflater.inflate(R.layout.bottom_sheet_etb_mpin, container, false);
        // With cancelable off, back presses and outside taps do not close the sheet, so it ends
        // only through the cross button or a completed slide.
        setCancelable(false);

        mpinBox1 = view.findViewById(R.id.edit_box1);
        mpinBox2 = view.findViewById(R.id.edit_box2);
        mpinBox3 = view.findViewById(R.id.edit_box3);
        mpinBox4 = view.findViewById(R.id.edit_box4);
        mpinBox5 = view.findViewById(R.id.edit_box5);
        mpinBox6 = view.findViewById(R.id.edit_box6);

        slideButton = (SlideToActView) view.findViewById(R.id.example);

        ImageView imgCross = view.findViewById(R.id.img_cross);


        slideButton.setDuplicateParentStateEnabled(true);
        // The slider starts locked and in the disabled color, matching allFieldsFilled's initial
        // false, until the keyboard reports that every box is filled.
        slideButton.setLocked(true);

        slideButton.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));

        imgCross.setOnClickListener(
                v -> {
                    // The three strings are passed through unchanged.
                    if (cancelCallback!=null)
                        cancelCallback.getBottomCallBack("error","ETBMPIN not completed by customer","DB035");
                    dismiss();
                });
        slideButton.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(@NonNull SlideToActView slideToActView) {

                // Box texts are joined in order 1 to 6, so "4","0","7","1","9","2" gives "407192".
                // An empty box adds nothing, which leaves a shorter string. The callback runs
                // before dismiss.
                StringBuilder sb = new StringBuilder();
                String mpin1 =
                        sb.append(mpinBox1.getText().toString())
                                .append(mpinBox2.getText().toString())
                                .append(mpinBox3.getText().toString())
                                .append(mpinBox4.getText().toString())
                                .append(mpinBox5.getText().toString())
                                .append(mpinBox6.getText().toString())
                                .toString();
                authCallback.getAuthenticationMpin(mpin1);
                dismiss();
            }
        });
        slideButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event before the slider sees it, so a drag works
                // only once allFieldsFilled is true.
                return !allFieldsFilled;
            }
        });


        EditText[] pinEntries = new EditText[]{
                mpinBox1, mpinBox2, mpinBox3, mpinBox4, mpinBox5, mpinBox6
        };



        BottomSheetKeyboardView keyboardView = (BottomSheetKeyboardView) view.findViewById(R.id.keyboard);
        mpinBox1.setTextIsSelectable(true);
        // The keyboard view types through mpinBox1's input connection. Turning off
        // setShowSoftInputOnFocus keeps the system keyboard from opening over the in-sheet one.
        InputConnection ic = mpinBox1.onCreateInputConnection(new EditorInfo());
        keyboardView.setInputConnection(ic);
        keyboardView.setDebitcardMpinBottom(pinEntries,title,this);
        mpinBox1.setShowSoftInputOnFocus(false);
        return view;
    }

    /**
     * True unlocks the slider and paints its outline and icon in the active color; false relocks
     * it in the disabled color. ContextCompat is called with getContext(), so the fragment must be
     * attached.
     */
    @Override
    public void getkeyboardCallBack(boolean isAllField )
    {

        if( isAllField)
        {
            slideButton.setLocked(false);
            slideButton.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
            slideButton.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
            allFieldsFilled = true;
        }
        else
        {
            allFieldsFilled = false;
            slideButton.setLocked(true);
            slideButton.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
            slideButton.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
        }



    }
}
