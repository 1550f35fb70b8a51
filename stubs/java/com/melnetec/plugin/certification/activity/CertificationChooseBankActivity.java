package com.melnetec.plugin.certification.activity;

/**
 * Stand-in for the Melnetec certification-pay SDK's bank choice screen. The first-pay screen opens
 * it for a result (extras "merchantId" and "bankList"); the stand-in has no bank list of its own.
 */
public class CertificationChooseBankActivity extends BaseActivity {
}
