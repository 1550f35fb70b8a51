package com.melnetec.plugin.certification.utils;

/**
 * Stand-in for the Melnetec certification-pay SDK's Constants: the payment gateway address.
 */
public class Constants {

    private Constants() {
    }

    public static String getBaseUrl() {
        return "https://mapi.melnetec.com";
    }
}
