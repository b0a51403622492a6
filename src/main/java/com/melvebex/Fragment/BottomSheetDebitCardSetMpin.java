/*
 * Collects a six-digit MPIN for debit card set-up in a bottom sheet that cannot be cancelled, and
 * sends the joined digits to an AuthenticationMpinCallBack once the user completes a slide. The
 * callback comes from the three-argument constructor or, failing that, from the host in onAttach.
 * onCreateView disables boxes 2 to 6, hides every cursor, attaches listeners to the boxes, and
 * gives the in-sheet keyboard view the boxes and this fragment. getkeyboardCallBack then locks or
 * unlocks the slider through the shared allFieldsFilled flag, which the slider's touch listener
 * reads.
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
import com.quavero.DebitCardMpinBackspaceListener;
import com.quavero.NoOpTouchListenerTwo;
import com.quavero.EmptyFocusListener;
import com.quavero.DebitCardPin1KeyListener;
import com.quavero.DebitCardPin2KeyListener;
import com.quavero.DebitCardPin3KeyListener;
import com.quavero.DebitCardPin4KeyListener;
import com.melvebex.R;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;

public class BottomSheetDebitCardSetMpin extends BottomSheetDialogFragment implements BottomSheetKeyBoardListner {

    public String title="Authentication";
    public EditText mpinBox1;
    public EditText mpinBox2;
    public EditText mpinBox3;
    public EditText mpinBox4;
    public EditText mpinBox5;
    public EditText mpinBox6;
    public SlideToActView slideButton;

    /**
     * While this is false the slider's touch listener consumes every event, so the slider cannot
     * be dragged.
     */
    public boolean allFieldsFilled = false;

    public AuthenticationMpinCallBack authCallback;
    public static int sharedCounter;

    public BottomSheetDebitCardSetMpin(){}

    /**
     * The Context is ignored and authCallback stays null here; onAttach may fill it later.
     */
    public BottomSheetDebitCardSetMpin(Context context){}

    /**
     * Only the callback is kept; neither the context nor check is used.
     */
    public BottomSheetDebitCardSetMpin(Context context, AuthenticationMpinCallBack authenticationActivity, String check){
        this.authCallback = authenticationActivity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A callback given to the constructor takes priority. Otherwise the host Context is used
        // if it implements AuthenticationMpinCallBack, which also covers a sheet the system
        // re-creates through the no-argument constructor. If neither applies, authCallback stays
        // null.
        if (authCallback == null && context instanceof AuthenticationMpinCallBack) {
            authCallback = (AuthenticationMpinCallBack) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Block screenshots while the MPIN is entered
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }


        View view = inflater.inflate(R.layout.bottom_sheet_debitcard_setmpin, container, false);
        // Back presses and outside taps do not close the sheet, so only the cross button or a
        // completed slide ends it.
        setCancelable(false);

        mpinBox1 = view.findViewById(R.id.edit_box1);
        mpinBox2 = view.findViewById(R.id.edit_box2);
        mpinBox3 = view.findViewById(R.id.edit_box3);
        mpinBox4 = view.findViewById(R.id.edit_box4);
        mpinBox5 = view.findViewById(R.id.edit_box5);
        mpinBox6 = view.findViewById(R.id.edit_box6);

        slideButton = view.findViewById(R.id.example);

        ImageView imgCross = view.findViewById(R.id.img_cross);


        slideButton.setDuplicateParentStateEnabled(true);
        slideButton.setLocked(true);

        slideButton.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));

        // Unlike the slide, the cross button closes the sheet without telling any callback.
        imgCross.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
        slideButton.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(@NonNull SlideToActView slideToActView) {

                // Boxes are joined in order 1 to 6, so "5","5","1","0","3","8" gives "551038".
                // Empty boxes add nothing. The callback is invoked before dismiss.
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
                // Returning true consumes the touch before the slider handles it, so the slider
                // moves only after allFieldsFilled turns true.
                return !allFieldsFilled;
            }
        });



        // Only box 1 is enabled at the start; no line of this class re-enables boxes 2 to 6.
        mpinBox2.setEnabled(false);
        mpinBox3.setEnabled(false);
        mpinBox4.setEnabled(false);
        mpinBox5.setEnabled(false);
        mpinBox6.setEnabled(false);

        mpinBox1.setCursorVisible(false);
        mpinBox2.setCursorVisible(false);
        mpinBox3.setCursorVisible(false);
        mpinBox4.setCursorVisible(false);
        mpinBox5.setCursorVisible(false);
        mpinBox6.setCursorVisible(false);

        EditText[] pinEntries = new EditText[]{
                mpinBox1, mpinBox2, mpinBox3, mpinBox4, mpinBox5, mpinBox6
        };



        // Box 1 gets touch and focus listeners, and each of boxes 2 to 6 gets its own key listener
        // built with this fragment, through which those listeners can reach its public box fields.
        mpinBox1.setOnTouchListener(new NoOpTouchListenerTwo());
        mpinBox1.setOnFocusChangeListener(new EmptyFocusListener());
        mpinBox2.setOnKeyListener(new DebitCardPin1KeyListener(this));
        mpinBox3.setOnKeyListener(new DebitCardPin2KeyListener(this));
        mpinBox4.setOnKeyListener(new DebitCardPin3KeyListener(this));
        mpinBox5.setOnKeyListener(new DebitCardPin4KeyListener(this));
        mpinBox6.setOnKeyListener(new DebitCardMpinBackspaceListener(this));



        BottomSheetKeyboardView keyboardView = view.findViewById(R.id.keyboard);
        mpinBox1.setTextIsSelectable(true);
        // The keyboard view writes through box 1's input connection; disabling
        // setShowSoftInputOnFocus keeps the system keyboard closed.
        InputConnection ic = mpinBox1.onCreateInputConnection(new EditorInfo());
        keyboardView.setInputConnection(ic);
        keyboardView.setDebitcardMpinBottom(pinEntries,title,this);
        mpinBox1.setShowSoftInputOnFocus(false);
        return view;
    }

    /**
     * True unlocks the slider and sets its outline and icon to the active color; false relocks it
     * in the disabled color. getContext() is used, so the fragment must still be attached.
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
