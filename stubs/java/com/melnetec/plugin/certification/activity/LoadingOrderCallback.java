package com.melnetec.plugin.certification.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnetec.plugin.certification.model.PayGateModel;

/**
 * Stand-in piece of the Melnetec certification-pay SDK: the answer to LoadingActivity's order
 * request. On success it opens the first-payment screen with the order; on failure it shows the
 * message with a back button (LoadingOrderBackListener).
 */
class LoadingOrderCallback
  implements BaseActivity.RequestCallback<PayGateModel>
{
  final LoadingActivity activity;

  LoadingOrderCallback(LoadingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSuccess(PayGateModel model)
  {
    Intent intent = new Intent(this.activity.mContext, CertificationFirstPayActivity.class);
    intent.putExtra("payGateModel", model);
    intent.putExtra("callback", this.activity.mCallback);
    this.activity.startActivity(intent);
    this.activity.finish();
  }

  @Override
  public void onFailure(String message)
  {
    LinearLayout layout = new LinearLayout(this.activity);
    layout.setOrientation(LinearLayout.VERTICAL);
    TextView messageView = new TextView(this.activity);
    messageView.setText(message);
    layout.addView(messageView);
    Button backButton = new Button(this.activity);
    backButton.setText("返回");
    backButton.setOnClickListener(new LoadingOrderBackListener(this));
    layout.addView(backButton);
    this.activity.setContentView(layout);
  }
}
