/*
 * Opens CertificationChooseBankActivity for a result under request code 10022, passing the
 * merchantId of the activity's PayGateModel. The result comes back through the activity's
 * onActivityResult.
 */
package com.melnetec.plugin.certification.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class FirstPayChooseBankListener
  implements View.OnClickListener
{
  final CertificationFirstPayActivity activity;

  FirstPayChooseBankListener(CertificationFirstPayActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    Intent intent = new Intent(this.activity.mContext, CertificationChooseBankActivity.class);
    intent.putExtra("merchantId", this.activity.payGateModel.merchantId);
    // The bank list is sent only when it holds at least one entry; otherwise no bankList extra is
    // set.
    if ((this.activity.bankList != null) && (this.activity.bankList.size() > 0))
      intent.putParcelableArrayListExtra("bankList", this.activity.bankList);
    this.activity.startActivityForResult(intent, 10022);
  }
}
