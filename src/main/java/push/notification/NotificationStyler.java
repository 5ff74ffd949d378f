/*
 * Chooses a notification style for a push from its title, its alert and an optional bitmap. On
 * Android N and later it fills collapsed and expanded custom layouts, in image or text variants,
 * and sets them with DecoratedCustomViewStyle so the system draws the header around them. Older
 * versions use BigPictureStyle with the alert as summary, or BigTextStyle when there is no bitmap.
 */
package push.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import com.norlenor.NorleNor;
import com.orange.myorange.ocd.R;

import app.push.PushData;

import androidx.core.app.NotificationCompat;

public class NotificationStyler {

	public final PushData campaign;
	public final Context context;
	
	public NotificationStyler(PushData cpn, Context ctx) {
		this.campaign = cpn;
		this.context = ctx;
	}

	public void applyNotificationStyle(NorleNor.NotificationBuilder builder, Bitmap bmp) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			RemoteViews notificationContent;
			RemoteViews notificationContentExpanded;
			// The same bitmap goes into both layouts under one view id, so each image layout needs
			// a notification_image view.
			if (bmp != null) {
				notificationContent = new RemoteViews(context.getPackageName(), R.layout.notification_image_normal_layout);
				notificationContentExpanded = new RemoteViews(context.getPackageName(), R.layout.notification_image_expanded_layout);
				notificationContent.setImageViewBitmap(R.id.notification_image, bmp);
				notificationContentExpanded.setImageViewBitmap(R.id.notification_image, bmp);
			} else {
				notificationContent = new RemoteViews(context.getPackageName(), R.layout.notification_text_normal_layout);
				notificationContentExpanded = new RemoteViews(context.getPackageName(), R.layout.notification_text_expanded_layout);
			}
			notificationContent.setTextViewText(R.id.notification_title, campaign.title);
			notificationContent.setTextViewText(R.id.notification_info, campaign.alert);

			// The expanded layouts use their own _expanded view ids for title and text.
			notificationContentExpanded.setTextViewText(R.id.notification_title_expanded, campaign.title);
			notificationContentExpanded.setTextViewText(R.id.notification_info_expanded, campaign.alert);

			NotificationCompat.DecoratedCustomViewStyle notificationStyle = new NotificationCompat.DecoratedCustomViewStyle();
			builder.setStyle(notificationStyle);
			builder.setCustomBigContentView(notificationContentExpanded);
			builder.setCustomContentView(notificationContent);
		} else if (bmp != null) {
			NotificationCompat.BigPictureStyle notificationStyleBigPicture = new NotificationCompat.BigPictureStyle();
			notificationStyleBigPicture.setSummaryText(campaign.alert);
			notificationStyleBigPicture.bigPicture(bmp);
			builder.setStyle(notificationStyleBigPicture);
		} else {
			NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle();
			notificationStyle.bigText(campaign.alert);
			builder.setStyle(notificationStyle);
		}
	}
}
