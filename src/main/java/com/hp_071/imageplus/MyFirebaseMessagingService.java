/*
 * Turns incoming messages that carry a notification part into a system notification showing the
 * message body, which opens MainActivity when tapped. Every notification is posted with id 0, so
 * each new one replaces the previous one.
 */
package com.hp_071.imageplus;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    @Override
    public void onMessageReceived(RemoteMessage message)
    {
        // A message with only a data payload has no notification part and no body to show.
        if (message.getNotification() == null) {
            return;
        }
        Intent intent = new Intent(this,MainActivity.class);
        // CLEAR_TOP closes any screens above an existing MainActivity in the task instead of
        // stacking them under it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT makes this pending intent usable only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentText(message.getNotification().getBody())
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.cmeraicon)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.notify(0, builder.build());



    }


}
