// Stand-in for Razorpay's Checkout (billing is not rebuilt): nothing is paid. open() answers the
// calling activity, a PaymentResultListener, with onPaymentError on the main looper.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    public static void preload(Context context) {
    }

    public void setImage(int drawable) {
    }

    public void setKeyID(String keyId) {
    }

    public void open(Activity activity, JSONObject options) {
        final PaymentResultListener listener = (PaymentResultListener) activity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPaymentError(0, "{\"code\":0,\"description\":\"Payment not completed: no payment service in this build\"}");
            }
        });
    }
}
