/*
 * Walks each entry screen and sheet of the SDK on a 360 × 740 dp screen with native graphics,
 * touching the controls a user would, and checks every visible control along the way. check
 * gathers the visible view tree and keeps clickable views, EditTexts and CompoundButtons. It
 * scrolls each one into view and records a fault if it has no size, runs past the display, or a
 * hit test at its middle lands elsewhere. Faults go to one shared list, so a single run reports
 * all of them. The screens come from other test classes' helpers, given this test's backend by
 * hand.
 */
package com.melvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;
import com.melvebex.Fragment.BottomShowDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import backend.BankBackend;

/** Each way in, on a 360 × 740 dp phone, followed by touch: every control on the way shows and takes a touch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {
    BankBackend bank;
    /**
     * Filled by check across every screen of the single test and joined, one fault per line, into
     * the failure message at the end.
     */
    final List<String> faults = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        bank = TestHost.startBank();
        TestHost.phone();
    }

    @After
    public void tearDown() {
        bank.stop();
    }

    @Test
    public void everyControlOnTheWayInShowsAndTakesATouch() throws Exception {
        GetCustomerConsentActivityTest consent = new GetCustomerConsentActivityTest();
        consent.bank = bank;
        GetCustomerConsentActivity customer = consent.consentShown("9876543210");
        check(customer);
        RecyclerView list = customer.findViewById(R.id.rcyconsenttext);
        // Ticks the first consent row's checkbox and proceeds; the screen must then finish with
        // RESULT_OK.
        touch(list.getChildAt(0).findViewById(R.id.checkbox));
        touch(customer.findViewById(R.id.btnProcced));
        TestHost.await(customer::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(customer).getResultCode());

        GetEncryptedAadhaarInfoActivityTest aadhaarTest = new GetEncryptedAadhaarInfoActivityTest();
        aadhaarTest.bank = bank;
        GetEncryptedAadhaarInfoActivity aadhaar = aadhaarTest.shown("ON_BOARDING");
        check(aadhaar);
        touch(aadhaar.imgLang);
        // Touching imgLang shows the language sheet under tag bottomLanguageAdapter; it is cast to
        // DialogFragment so that check can reach its dialog window.
        DialogFragment language = (DialogFragment) aadhaar.getSupportFragmentManager().findFragmentByTag("bottomLanguageAdapter");
        check(language);
        RecyclerView languages = language.requireView().findViewById(R.id.rcylanglist);
        // Picks the second language row and saves it; the assertion expects that row to set the
        // label to Hindi.
        touch(languages.getChildAt(1).findViewById(R.id.radioButton));
        touch(language.requireView().findViewById(R.id.lnrSave));
        assertEquals("Hindi", aadhaar.textView.getText().toString());

        ETBCustomerConsentActivityTest etb = new ETBCustomerConsentActivityTest();
        etb.bank = bank;
        check(etb.start(bank.seal(ETBCustomerConsentActivityTest.ACCOUNTS).toString()));

        CreateSrActivityTest sr = new CreateSrActivityTest();
        sr.bank = bank;
        CreateSrActivity form = sr.startForTheCustomer();
        check(form);
        // Touching lnrAform shows lnrA2View, so the form is checked again to cover the controls
        // that appear.
        touch(form.activityCreateSrBinding.lnrAform);
        assertEquals(View.VISIBLE, form.activityCreateSrBinding.lnrA2View.getVisibility());
        check(form);
        touch(form.activityCreateSrBinding.btnOk);
        touch(form.activityCreateSrBinding.checkbox1);
        check(CreateSrActivityTest.shown(form, BottomShowDetails.class));
        check(sr.toTheMpinSheet());
        check(sr.activity);

        BottomSheetAuthenticationTest authentication = new BottomSheetAuthenticationTest();
        authentication.bank = bank;
        check(authentication.open("ADD_BENE", BottomSheetAuthenticationTest.BENE));

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.SdkTheme);
        BottomSheetSetPinTest setPin = new BottomSheetSetPinTest();
        setPin.bank = bank;
        setPin.host = host;
        check(setPin.open(BottomSheetAuthenticationTest.DEVICE_TOKEN));
        // The MPIN callback does nothing, because this sheet is only shown and checked.
        BottomSheetDebitCardSetMpin debitMpin = new BottomSheetDebitCardSetMpin(host, mpin -> { }, "Set MPIN");
        debitMpin.show(host.getSupportFragmentManager(), "mpin");
        shadowOf(Looper.getMainLooper()).idle();
        check(debitMpin);

        CardSheetsTest cards = new CardSheetsTest();
        cards.bank = bank;
        cards.host = host;
        check(cards.cardShown("FETCH_DEBIT_CARD_DETAILS"));
        check(cards.debitCardShown());
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    void check(Activity activity) {
        // Checks the whole decor view and names faults by the activity's class.
        check(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
    }

    void check(DialogFragment sheet) {
        // Idles first, since a DialogFragment's dialog is built in queued fragment work;
        // requireDialog throws if there is still none.
        shadowOf(Looper.getMainLooper()).idle();
        check(sheet.requireDialog().getWindow().getDecorView(), sheet.getClass().getSimpleName());
    }

    /** Each control that shows lies whole on the screen and is the view that a touch at its middle reaches. */
    void check(View root, String screen) {
        // Lets pending layout and queued work settle before any position is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> views = new ArrayList<>();
        collect(root, views);
        int[] window = new int[2];
        // window holds the root's screen offset, used below to turn screen positions into the
        // window positions that hit expects.
        root.getLocationOnScreen(window);
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        for (View view : views) {
            // The Material dialog's touch_outside view lies behind the sheet, so a touch at its
            // middle would reach sheet content and count as a fault.
            if (view.getId() == com.google.android.material.R.id.touch_outside) {
                continue;
            }
            // Views that take no click and are neither text fields nor check or radio buttons are
            // not checked.
            if (!view.isClickable() && !(view instanceof EditText) && !(view instanceof CompoundButton)) {
                continue;
            }
            // Asks the ancestors to scroll the whole view onto the screen at once (immediate is
            // true), so a control below a scroll's fold is judged where a user would scroll it.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            String name = screen + " " + name(view) + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "×" + view.getHeight();
            // A zero width or height is a fault before any bounds test. Otherwise the view must
            // fit in the display: with widthPixels 1080, a view at x 1000 that is 100 wide ends at
            // 1100 and is off the screen.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + ": 0 px");
            } else if (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > width || at[1] + view.getHeight() > height) {
                faults.add(name + ": off the screen");
            } else {
                // Hit-tests the middle in window coordinates. A view at screen 40,300 sized
                // 100×48, in a root at screen 0,24, is tested at 40+50, 300-24+24 = 90,300.
                View hit = hit(root, at[0] - window[0] + view.getWidth() / 2, at[1] - window[1] + view.getHeight() / 2);
                // A hit on a clickable view nested inside the checked view also counts as reaching
                // it, through isInside.
                if (hit == null || (hit != view && !isInside(hit, view))) {
                    faults.add(name + ": a touch reaches " + (hit == null ? "nothing" : name(hit)));
                }
            }
        }
    }

    static void collect(View view, List<View> into) {
        // This is a pre-order walk that stops at any view not VISIBLE, so nothing inside a gone or
        // invisible group is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        into.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), into);
            }
        }
    }

    /** The view that takes a touch at x, y of the window: the topmost clickable view there. */
    static View hit(View view, int x, int y) {
        // An invisible view takes no touch, neither itself nor through its children.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The point must lie in the view's window rectangle; the right and bottom edges count as
        // outside.
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from the last one, which draws on top, and the first hit wins, so
            // the deepest clickable view under the point answers.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // With no clickable child under the point, the view answers itself only if it is
        // clickable; null lets the parent try itself.
        return view.isClickable() ? view : null;
    }

    static boolean isInside(View view, View parent) {
        // Climbs parents until a non-View ends the chain. This is true only for a strict ancestor,
        // so a view is not inside itself.
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == parent) {
                return true;
            }
        }
        return false;
    }

    static String name(View view) {
        // A view with no id (NO_ID, -1) is named by its class, and any other view by its resource
        // entry name.
        return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
    }

    /** A finger down and up on the middle of the view, handed to its window. */
    void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The middle in window coordinates, with half pixels kept as floats.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Both events go to the root view and share down time t, so the window's own dispatch
        // picks the target, as hit models it.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // Idles so that click handlers, and any sheet they open, run before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
