/*
 * Click handler for one pay-option row: it stores the row's option as the activity's selected
 * option and then resets every row's radio button, checking those whose option type equals the
 * selected type.
 */
package com.solbetia.duobao.ui.account.recharge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.solbetia.duobao.beans.PayOption;

class ReChargeActivity$1
  implements View.OnClickListener
{
  final ReChargeActivity activity;
  final PayOption option;

  ReChargeActivity$1(ReChargeActivity activity, PayOption option)
  {
    this.activity = activity;
    this.option = option;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.selectedOption = this.option;
    // Relies on child i of payOptionGroup being the row built from payOptions index i, with its
    // RadioButton as the row's first child.
    for (int i = 0; i < this.activity.payOptionGroup.getChildCount(); i++)
    {
      LinearLayout row = (LinearLayout)this.activity.payOptionGroup.getChildAt(i);
      RadioButton button = (RadioButton)row.getChildAt(0);
      button.setChecked(this.activity.payOptions.get(i).type == this.activity.selectedOption.type);
    }
  }
}
