// Stand-in for Razorpay's PaymentResultListener (billing is not rebuilt): what an activity that
// opens the Checkout implements to hear the outcome.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentID);

    void onPaymentError(int code, String response);
}
