/*
 * Reacts to the "select all" toggle on GetEncryptedAadhaarInfoActivity. It sets every consent item
 * in the activity's arrayList to the toggle's state and switches the label between "Select All"
 * and "Unselect All". It then redraws the list and decides from the text in edtAadhaarNo whether
 * the proceed button is enabled. This decision depends only on the entered number, not on which
 * items are checked.
 */
package com.melvebex;

import android.os.Build;
import android.widget.CompoundButton;

import com.melvebex.Modules.CustomerConsentList;

import java.util.Iterator;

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
    // While listenerBusy is set, one event is swallowed and the flag is cleared. The items, the
    // label and the button all stay as they were.
    if (!activity.listenerBusy) {
       if (isChecked)
      {
        // List.forEach needs API 24. On older versions the same update runs through an explicit
        // Iterator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
           activity.arrayList.forEach(c -> c.setIschecked(true));

        } else {
          Iterator iterator = activity.arrayList.iterator();
          while (iterator.hasNext())
          {
            CustomerConsentList observer = (CustomerConsentList)iterator.next();
            observer.setIschecked(true);
          }
        }

          activity.txtSelectAll.setText("Unselect All");
      }
      else
      {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
          activity.arrayList.forEach(c -> c.setIschecked(false));

        }
        else
        {
          Iterator iterator = activity.arrayList.iterator();
          while (iterator.hasNext())
          {
            CustomerConsentList observer = (CustomerConsentList)iterator.next();
            observer.setIschecked(false);
          }
        }

        activity.txtSelectAll.setText("Select All");
      }
      // Redraws the rows so each item's checkbox shows its new state.
      activity.sdkAadhaarConsentAdapter.notifyDataSetChanged();

      // A 14-character entry, such as "1234 5678 9012", has its spaces removed and the remaining
      // 12 digits checked by the validator before proceed is enabled.
      if ((activity.edtAadhaarNo.getText().toString().length() == 14) && (activity.aadhaarValidator.isValidAadhaarNumber(activity.edtAadhaarNo.getText().toString().trim().replaceAll(" ", "")))) {
        activity.proceed.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_active_color));
        activity.proceed.setEnabled(true);
        return;
      } else if (activity.edtAadhaarNo.getText().toString().length() == 19) {
        activity.proceed.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_active_color));
        activity.proceed.setEnabled(true);
      } else {
        activity.proceed.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_disable_color));
        activity.proceed.setEnabled(false);
      }
    } else {
      activity.listenerBusy = false;
    }
  }
}
