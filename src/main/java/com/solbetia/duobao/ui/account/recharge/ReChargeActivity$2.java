/*
 * Handles the Alipay result message posted to the activity's alipayHandler. It maps the result
 * status to an outcome code, shows a toast for some statuses, passes the outcome to
 * onPaymentResult and records it with the recharge amount for statistics.
 */
package com.solbetia.duobao.ui.account.recharge;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.solbetia.duobao.R;
import com.solbetia.duobao.base.payutil.TbResult;
import com.solbetia.duobao.components.stat.UmengHelper;

class ReChargeActivity$2
  implements Handler.Callback
{
  final ReChargeActivity activity;

  ReChargeActivity$2(ReChargeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean handleMessage(Message msg)
  {
    // Messages with any other what value are ignored.
    if (msg.what == 1)
    {
      String status = new TbResult((String)msg.obj).resultStatus;
      // Unless the status is 9000, the statistic string carries the raw status. For example, 6001
      // gives code -2 and "-1,ret: 6001", and onPaymentResult then only shows a toast and leaves
      // the screen open.
      String statResult = "-1,ret: " + status;
      int code = -1;
      if (TextUtils.equals(status, "9000"))
      {
        statResult = "0";
        code = 0;
      }
      else if (TextUtils.equals(status, "8000"))
      {
        Toast.makeText(this.activity, this.activity.getString(R.string.db_pay_alipay_doing), Toast.LENGTH_SHORT).show();
      }
      else if (TextUtils.equals(status, "6001"))
      {
        code = -2;
      }
      else if (TextUtils.equals(status, "6002"))
      {
        Toast.makeText(this.activity, this.activity.getString(R.string.db_pay_alipay_network_fail), Toast.LENGTH_SHORT).show();
      }
      else if (TextUtils.equals(status, "4000"))
      {
        Toast.makeText(this.activity, this.activity.getString(R.string.db_pay_alipay_fail), Toast.LENGTH_SHORT).show();
      }
      else
      {
        Toast.makeText(this.activity, this.activity.getString(R.string.db_pay_alipay_unknow), Toast.LENGTH_SHORT).show();
      }
      // parseInt needs the status to be a decimal integer string.
      this.activity.onPaymentResult(code, Integer.parseInt(status));
      UmengHelper.recordRechargeResult(this.activity, this.activity.rechargeAmount, "alipay", statResult);
    }
    // Returning false lets the Handler's own handleMessage run after this callback.
    return false;
  }
}
