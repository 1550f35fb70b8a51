/*
 * Finish button handler for CertificationPayResultActivity. It maps the activity's state to a
 * callback code: "00" to -4, "01" to -3, "02" to -5 and "03" to 0. It then calls
 * CommonUtil.finishActivities and finishes the result screen.
 */
package com.melnetec.plugin.certification.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melnetec.plugin.certification.utils.CommonUtil;

class PayResultFinishListener
  implements View.OnClickListener
{
  final CertificationPayResultActivity activity;

  PayResultFinishListener(CertificationPayResultActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    // The literal comes first, so a null state fails every test; any state outside the four sends
    // nothing and leaves the screen open.
    if ("00".equals(this.activity.state))
    {
      this.activity.sendCallBack(-4);
      CommonUtil.finishActivities(this.activity.mContext);
      this.activity.finish();
    }
    else if ("01".equals(this.activity.state))
    {
      this.activity.sendCallBack(-3);
      CommonUtil.finishActivities(this.activity.mContext);
      this.activity.finish();
    }
    else if ("02".equals(this.activity.state))
    {
      this.activity.sendCallBack(-5);
      CommonUtil.finishActivities(this.activity.mContext);
      this.activity.finish();
    }
    else if ("03".equals(this.activity.state))
    {
      this.activity.sendCallBack(0);
      CommonUtil.finishActivities(this.activity.mContext);
      this.activity.finish();
    }
  }
}
