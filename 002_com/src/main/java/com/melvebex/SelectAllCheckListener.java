package com.melvebex;

import android.os.Build;
import android.widget.CompoundButton;

import com.melvebex.Modules.CustomerConsentList;

import java.util.Iterator;

/**
 * Select-all toggle for the consent checkboxes on the Aadhaar screen. It also decides whether
 * proceed is enabled.
 */
public final class SelectAllCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  public final GetEncryptedAadhaarInfoActivity activity;
  
  public SelectAllCheckListener(GetEncryptedAadhaarInfoActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    // While callbackRunning is set, one event is swallowed and the flag is cleared. The items, the
    // label and the button all stay as they were.
    if (!activity.callbackRunning) {
       if (isChecked)
      {
        // Iterable.forEach needs API 24. Older devices take the iterator path, which does the same
        // thing.
        if (Build.VERSION.SDK_INT >= 24) {
           activity.consentList.forEach(c -> ((CustomerConsentList) c).setIschecked(true));

        } else {
          Iterator iterator = activity.consentList.iterator();
          while (iterator.hasNext())
          {
            CustomerConsentList observer = (CustomerConsentList)iterator.next();
            observer.setIschecked(true);
          }
        }

          activity.selectAllText.setText("Unselect All");
      }
      else
      {
        if (Build.VERSION.SDK_INT >= 24)
        {
          activity.consentList.forEach(c -> ((CustomerConsentList) c).setIschecked(false));

        }
        else
        {
          Iterator iterator = activity.consentList.iterator();
          while (iterator.hasNext())
          {
            CustomerConsentList observer = (CustomerConsentList)iterator.next();
            observer.setIschecked(false);
          }
        }

        activity.selectAllText.setText("Select All");
      }
      // Tells the adapter to redraw every row so each checkbox shows its new state.
      activity.consentAdapter.notifyDataSetChanged();

      // The length check counts spaces, but the validator gets the text with spaces removed.
      // Length 19 enables proceed without any validator check. The checkbox states don't affect
      // this decision.
      if ((activity.aadhaarNumberField.getText().toString().length() == 14) && (activity.aadhaarValidator.isValidAadhaarNumber(activity.aadhaarNumberField.getText().toString().trim().replaceAll(" ", "")))) {
        activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_active_color));
        activity.proceedButton.setEnabled(true);
        return;
      } else if (activity.aadhaarNumberField.getText().toString().length() == 19) {
        activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_active_color));
        activity.proceedButton.setEnabled(true);
      } else {
        activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_disable_color));
        activity.proceedButton.setEnabled(false);
      }
    } else {
      activity.callbackRunning = false;
    }
  }
}
