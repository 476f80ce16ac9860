/*
 * Turns each incoming Firebase Cloud Messaging message that has a notification payload into a
 * system notification. The title and body become a notification that opens SplashActivity when
 * tapped, posted on the "Default" channel. On Android 8.0 and later that channel is created first.
 */
package com.dalnovel.streetcricketscorer.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.SplashActivity;

public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Data-only messages have no notification part and stop here, so the later
        // getNotification() calls never see null.
        if(remoteMessage.getNotification()==null) return;
        String body=remoteMessage.getNotification().getBody();
        Intent intent=new Intent(this, SplashActivity.class);
        // Android 12 and later require FLAG_IMMUTABLE; FLAG_UPDATE_CURRENT refreshes an existing
        // request-code-0 intent rather than keeping the old one.
        PendingIntent pendingIntent=PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notificationBuilder=new NotificationCompat.Builder(this,"Default").setSmallIcon(R.drawable.logo)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setContentTitle(remoteMessage.getNotification().getTitle())
                .setContentText(body)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(),R.drawable.logo))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager=(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Log.d("msgServices",String.valueOf(body));
        // Channels exist only from API 26; the builder's "Default" ID must match the channel
        // created here, and recreating an existing channel is harmless.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        {
            NotificationChannel notificationChannel=new NotificationChannel("Default","Default channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);

        }
        // The fixed ID 0 makes each new message replace the notification still shown instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);

    }

}
