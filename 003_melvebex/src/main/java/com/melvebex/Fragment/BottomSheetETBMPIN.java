/*
 * Shows a non-cancelable bottom sheet with six edit boxes, filled from a keyboard view inside the
 * sheet, and a slide control that submits what was entered. The keyboard view receives the boxes
 * and this fragment as its listener, and it reports through getkeyboardCallBack whether every box
 * is filled. That report locks or unlocks the slider and sets allFieldsFilled, which the slider's
 * touch listener reads to block drags. Finishing the slide joins the six boxes in order, hands the
 * result to authCallBack and closes the sheet. The cross icon reports an error through
 * cancelCallBack when one is set, then closes the sheet.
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

public class BottomSheetETBMPIN  extends BottomSheetDialogFragment implements BottomSheetKeyBoardListner {
    /**
     * Starts locked and is unlocked only from getkeyboardCallBack once all boxes are filled.
     */
    public SlideToActView slideToAct;
    /**
     * Mirrors the slider's lock state; the touch listener consumes touches while this is false.
     */
    public boolean allFieldsFilled=false;
    /**
     * Receives the joined digits when the slide completes; onCreate dismisses the sheet when this
     * is null.
     */
    public AuthenticationMpinCallBack authCallBack;
    public EditText editBox1,editBox2,editBox3,editBox4,editBox5,editBox6;
    /**
     * Passed unchanged to the keyboard view when it is bound to the boxes.
     */
    public String authType="Authentication";
    /**
     * Optional; when null, the cross icon closes the sheet without reporting anything.
     */
    public BottomCancelCallBack cancelCallBack;

    /**
     * Used by the system when it re-creates the fragment.
     */
    public BottomSheetETBMPIN() {
    }

    /**
     * Sets only the success callback, so cancelCallBack stays null and the cross icon just
     * dismisses.
     */
    public BottomSheetETBMPIN(Context context, AuthenticationMpinCallBack callBack){
        authCallBack=callBack;
    }

    public BottomSheetETBMPIN(Context context, AuthenticationMpinCallBack callBack, BottomCancelCallBack cancelCallBack){
        this.authCallBack=callBack;
        this.cancelCallBack=cancelCallBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = BottomSheetDialogFragment.STYLE_NORMAL;
        setStyle(style, R.style.custom_bottom_sheet_dialog_theme_tpt);
        // A sheet that the system re-creates has no callback to answer, so it closes.
        if (authCallBack == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // FLAG_SECURE is set on the host activity's window and on the sheet's own dialog window.
        // It keeps the windows' content out of screenshots and screen recordings.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        final View v =  inflater.inflate(R.layout.bottom_sheet_etb_mpin,container,false);
        // Back presses and outside taps do not close the sheet; only the cross icon or a completed
        // slide do.
        setCancelable(false);
        editBox1 =  v.findViewById(R.id.edit_box1);
        editBox2 =  v.findViewById(R.id.edit_box2);
        editBox3 =  v.findViewById(R.id.edit_box3);
        editBox4 =  v.findViewById(R.id.edit_box4);
        editBox5 =  v.findViewById(R.id.edit_box5);
        editBox6 =  v.findViewById(R.id.edit_box6);
        slideToAct =v.findViewById(R.id.example);
        ImageView imgCross=v.findViewById(R.id.img_cross);
        slideToAct.setDuplicateParentStateEnabled(true);
        // Locked with the disabled colour at first, because no box is filled when the view is
        // created.
        slideToAct.setLocked(true);
        slideToAct.setOuterColor(ContextCompat.getColor(getContext(),R.color.tpt_slide_disable_color));

        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cancelCallBack!=null)
                {
                    // Reports an error status, message and code to the caller before the sheet
                    // closes.
                    cancelCallBack.getBottomCallBack("error", "ETBMPIN not completed by customer", "DB035");

                }
                dismiss();
            }
        });
        slideToAct.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(@NonNull SlideToActView slideToActView) {
                // Joins the boxes in order 1 to 6; boxes holding 4, 7, 0, 2, 9, 1 give "470291".
                String etbMpin = editBox1.getText().toString()+ editBox2.getText().toString()+editBox3.getText().toString()+editBox4.getText().toString()+editBox5.getText().toString()+editBox6.getText().toString();
                // The sheet is dismissed only after the callback returns, so the caller gets the
                // value while the sheet is still attached.
                authCallBack.getAuthenticationMpin(etbMpin);
                dismiss();
            }
        });
        slideToAct.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
              // Returning true consumes the touch, so the slider cannot be dragged while any box
              // is empty, in addition to setLocked.
              return !allFieldsFilled;
            }
        });

        // The order of this array sets the order in which the keyboard view fills and clears the
        // boxes.
        EditText editViewsList[]=new EditText[]{editBox1,editBox2,editBox3,editBox4,editBox5,editBox6};
        BottomSheetKeyboardView keyboard = v.findViewById(R.id.keyboard);
        editBox1.setTextIsSelectable(true);
        // The keyboard's input connection is built from editBox1 only; the keyboard view handles
        // moving between the other boxes through the array.
        InputConnection ic = editBox1.onCreateInputConnection(new EditorInfo());
        keyboard.setInputConnection(ic);
        keyboard.setDebitcardMpinBottom(editViewsList,authType,this);// Keyboard binding
        // Stops the system soft keyboard from opening on focus, so only the keyboard inside the
        // sheet types into the boxes.
        editBox1.setShowSoftInputOnFocus(false);

        return v;
    }

    @Override
    public void getkeyboardCallBack(boolean isAllFileld) {
        if (isAllFileld)
        {
            slideToAct.setLocked(false);
            slideToAct.setOuterColor(ContextCompat.getColor(getContext(),R.color.tpt_btn_active_color));
            slideToAct.setIconColor(ContextCompat.getColor(getContext(),R.color.tpt_btn_active_color));

            allFieldsFilled=true;

        } else {
            allFieldsFilled=false;
            slideToAct.setLocked(true);
            slideToAct.setOuterColor(ContextCompat.getColor(getContext(),R.color.tpt_slide_disable_color));
            slideToAct.setIconColor(ContextCompat.getColor(getContext(),R.color.tpt_slide_disable_color));
        }
    }
}
