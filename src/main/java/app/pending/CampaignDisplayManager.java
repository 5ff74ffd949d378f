/*
 * Queues campaign identifiers and shows the campaigns one at a time on a dedicated handler thread.
 * enqueue adds identifiers without duplicates and calls displayNext. Under the queue lock,
 * displayNext checks foreground, pause and showing state for in-app campaigns, then posts a what-0
 * message carrying the polled identifier. handleMessage loads the campaign, cancels its pending
 * work or its geofence area, and either schedules a delayed launch task in taskHandler.tasks keyed
 * by identifier or sets an exact alarm for a local notification. The launch tasks remove their own
 * map entry when they run.
 */
package app.pending;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.lifecycle.foreground.ForegroundStateMonitor;
import com.dorbevex.android.internal.listener.FaSdkReceiver;

import app.geofence.GeofenceManager;
import integration.check.Logger;
import app.push.message.PushMessage;
import app.push.message.PushMessageStore;
import app.campaign.Campaign;
import app.campaign.NativeCampaign;
import app.campaign.TemplateCampaign;
import app.campaign.UrlCampaign;
import app.display.DisplayOptions.DisplayType;
import app.storage.CampaignRepository;
import api.request.CacheFolders;
import app.events.TaskHandler;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handler.Callback so handleMessage runs on the thread made in the constructor; what 0 displays a
 * campaign and what 1 re-checks the queue.
 */
public class CampaignDisplayManager implements Handler.Callback {

	public static final Logger log = new Logger(CampaignDisplayManager.class);

	/** Prevents more than one campaign from showing at a time */
	public final AtomicBoolean campaignShowing = new AtomicBoolean();

	/**
	 * Static, so one flag covers every instance; only in-app campaigns check it, local
	 * notifications go ahead while it is set.
	 */
	public static boolean campaignPaused;

	/**
	 * Identifiers of the campaigns waiting to be displayed.
	 */
	public final Queue<String> queue = new LinkedList<String>();

	public final Handler handler;
	public final Context context;
	public final ForegroundStateMonitor foregroundMonitor;
	public final PushMessageStore sender;
	public final TaskHandler taskHandler;
	public final CampaignRepository repository;
	public GeofenceManager inAppDispatcher;

	/**
	 * PendingIntents of scheduled local-notification alarms, by campaign identifier, kept so a
	 * later display of the same location-triggered campaign can cancel its alarm.
	 */
	public final Map<String, PendingIntent> alarmIntents = new HashMap<>();

	public CampaignDisplayManager(Context context, ForegroundStateMonitor foregroundMonitor,
								  PushMessageStore sender, TaskHandler tasks,
								  CampaignRepository repository,
								  GeofenceManager inAppDispatcher) {
		this.inAppDispatcher = inAppDispatcher;
		this.foregroundMonitor = foregroundMonitor;
		this.sender = sender;
		this.taskHandler = tasks;
		this.repository = repository;
		this.context = context;
		// A dedicated looper thread makes display messages run one after another, off the thread
		// that called enqueue or displayNext.
		HandlerThread thread = new HandlerThread(CampaignDisplayManager.class.getCanonicalName() + "Thread");
		thread.start();
		this.handler = new Handler(thread.getLooper(), this);
	}

	/**
	 * Flags an {@link Intent} with {@link Intent#FLAG_ACTIVITY_NEW_TASK} if
	 * <code>context</code> is an {@link Application} context, or ignores it
	 * otherwise.
	 *
	 * @param context the context to use for evaluating if the flag is needed
	 * @param intent  the intent to flag
	 * @return the {@link Intent} that was passed in, for convenience
	 */

	public static Intent withNewTaskFlag(Context context, Intent intent) {
		// A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. addFlags
		// keeps any flags already on the intent.
		if (context instanceof Application) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		return intent;
	}

	/**
	 * An empty list returns without calling displayNext. Identifiers already queued are skipped,
	 * so with A waiting, enqueuing [A, B] leaves the queue as A, B.
	 */
	public void enqueue(List<Campaign> campaigns) {
		if (campaigns.isEmpty()) {
			return;
		}

		synchronized (queue) {
			for (Campaign campaign : campaigns) {
				if (!queue.contains(campaign.identifier)) {
					log.debug("Adding campaign " + campaign.identifier + " to display queue");
					queue.add(campaign.identifier);
				}
			}
		}

		displayNext();
	}

	/**
	 * A null id falls back to the first campaign from getCampaigns(false), or null if there is
	 * none; a non-null id is looked up directly and may also give null.
	 */
	public final Campaign findCampaign(String campaignId) {
		Campaign campaign;
		if (campaignId == null) {
			List<Campaign> campaigns = this.repository.getCampaigns(false);
			if (campaigns.isEmpty()) {
				log.debug("No campaigns");
				campaign = null;
			} else {
				if (campaigns.size() > 1) {
					log.debug("More than one campaign ! Will only treat the first one");
				}
				campaign = campaigns.get(0);
			}
		} else {
			campaign = this.repository.getCampaign(campaignId);
		}
		return campaign;
	}

	/**
	 * Peeks first so a blocked in-app campaign stays at the head. Only a stored local notification
	 * skips the foreground, pause and showing checks; an unknown id or an empty queue is treated
	 * as in-app. With an empty queue that passes the checks, the message carries null and
	 * handleMessage falls back to findCampaign(null).
	 */
	public void displayNext() {
		String campaignId;
		synchronized (queue) {
			campaignId = queue.peek();
			log.debug("shouldDisplayCampaign() : campaignId = " + campaignId);
			boolean isLocaleNotification = false;
			if (campaignId != null) {
				Campaign campaign = repository.getCampaign(campaignId);
				if (campaign != null) {
					isLocaleNotification = campaign.type.equals(Campaign.CampaignType.LOCAL_NOTIFICATION);
				}
			}
			if (!isLocaleNotification) {
				if (!foregroundMonitor.foreground) {
					log.debug("shouldDisplayCampaign() : an in-app campaign could not be displayed while app is in background");
					return;
				}
				// While the display is paused (NorleNor.InApp.pauseCampaignDisplay), in-app
				// campaigns stay queued.
				if (campaignPaused) {
					log.debug("shouldDisplayCampaign() : campaigns are paused");
					return;
				}
				if (campaignShowing.get()) {
					log.debug("shouldDisplayCampaign() : a campaign is already displayed");
					return;
				}
			}
			// Polled inside the same lock as the peek, so no other caller can take the head in
			// between.
			campaignId = queue.poll();
		}
		// The identifier travels in the Bundle under the key that handleMessage reads back.
		Message msg = Message.obtain(handler, 0);
		Bundle data = new Bundle();
		data.putString("com.dorbevex.internal.CAMPAIGN_ID", campaignId);
		msg.setData(data);
		handler.sendMessage(msg);
	}

	@Override
	public boolean handleMessage(Message message) {
		int what = message.what;
		Bundle data = message.getData();
		log.debug("handleMessage:\n" + message);

		if (what == 0) {
			if (data != null) {
				String campaignId = data.getString("com.dorbevex.internal.CAMPAIGN_ID");
				Campaign campaign = findCampaign(campaignId);
				if (campaign == null) {
					log.debug("displayCampaign(" + campaignId + ") : no campaign found");
				} else {
					log.debug("displayCampaign(" + campaignId + ") : found campaign with identifier " + campaign.identifier);
					// For a location-triggered campaign, a still-pending launch or alarm of the
					// same identifier is cancelled and the stored copy is deleted, while the code
					// below keeps using the in-memory object; other campaigns have their geofence
					// area removed.
					if (campaign.hasLocationTriggers()) {
						// Whether a delayed display task of this campaign must be cancelled
						boolean cancelPendingTask = false;
						switch (campaign.type) {
							case IN_APP_TEMPLATE:
								TemplateCampaign templateCampaign = (TemplateCampaign) campaign;
								// Banner and embedded templates keep their pending task; every
								// other template display type cancels it.
								cancelPendingTask =
										!(templateCampaign.options.type == DisplayType.BANNER ||
												templateCampaign.options.type == DisplayType.EMBEDDED);
								break;
							case CLASSIC:
							case EVALUATION:
							case IN_APP_URL:
								cancelPendingTask = true;
								break;
							case LOCAL_NOTIFICATION:
								// Cancel schedule
								PendingIntent pendingIntent = alarmIntents.get(campaign.identifier);
								// The alarm is cancelled only when the user is opted in and an
								// intent was recorded for this identifier; the map entry is
								// dropped only after AlarmManager is obtained.
								if (Configuration.isOptedInToNotifications()
										&& pendingIntent != null) {
									AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
									if (alarmManager != null) {
										alarmManager.cancel(pendingIntent);
										alarmIntents.remove(campaign.identifier);
									}
								}
								break;
							// Any other type just tries the next queued campaign.
							default:
								displayNext();
								break;
						}
						if (cancelPendingTask) {
							Runnable runnable = taskHandler.tasks.get(campaign.identifier);
							if (runnable != null) {
								taskHandler.removeCallbacks(runnable);
								taskHandler.tasks.remove(campaign.identifier);
							}
						}
						repository.deleteCampaign(campaign);
					} else {
						inAppDispatcher.removeArea(campaign);
					}

					// Built for every type, but only the branches that call sender.saveMessage
					// store it.
					PushMessage pushMessage = campaign.createFollowMessage();

					switch (campaign.type) {
						case EVALUATION:
							sender.saveMessage(pushMessage);
							DialogLaunchTask dialogTask = new DialogLaunchTask(this, campaignId);
							taskHandler.tasks.put(campaignId, dialogTask);
							// delay is in seconds: a delay of 5 posts the task 5000 ms later, and
							// the 1000L literal keeps the product a long.
							taskHandler.postDelayed(dialogTask, campaign.delay * 1000L);
							break;
						case CLASSIC:
							sender.saveMessage(pushMessage);
							dialogTask = new DialogLaunchTask(this, campaignId);
							taskHandler.tasks.put(campaignId, dialogTask);
							taskHandler.postDelayed(dialogTask, campaign.delay * 1000L);
							break;

						case IN_APP_TEMPLATE:
							// A template not yet cached goes back to the tail of the queue if it
							// is missing from it, without calling displayNext; it waits for a
							// later enqueue or what-1 message.
							if (CacheFolders.isReady(campaign)) {
								TemplateCampaign templateCampaign = (TemplateCampaign) campaign;
								// Only modal templates are scheduled here; other display types get
								// no launch task from this method.
								if (templateCampaign.isModalDisplay()) {
									sender.saveMessage(pushMessage);
									InAppTemplateLaunchTask inAppTemplateLaunchTask = new InAppTemplateLaunchTask(this, templateCampaign);
									taskHandler.tasks.put(templateCampaign.identifier, inAppTemplateLaunchTask);
									taskHandler.postDelayed(inAppTemplateLaunchTask, templateCampaign.delay * 1000L);
								}
							} else {
								log.debug("displayCampaign() : InApp template not ready");
								synchronized (queue) {
									if (!queue.contains(campaign.identifier)) {
										log.debug("Adding campaign " + campaign.identifier + " to display queue");
										queue.add(campaign.identifier);
									}
								}
							}
							break;

						case IN_APP_URL:
							sender.saveMessage(pushMessage);
							UrlCampaign urlCampaign = (UrlCampaign) campaign;
							InAppUrlLaunchTask inAppUrlLaunchTask = new InAppUrlLaunchTask(this, urlCampaign);
							taskHandler.tasks.put(urlCampaign.identifier, inAppUrlLaunchTask);
							taskHandler.postDelayed(inAppUrlLaunchTask, campaign.delay * 1000L);
							break;

						case LOCAL_NOTIFICATION:
							// Without notification opt-in nothing is scheduled, but the queue is
							// still advanced below.
							if (Configuration.isOptedInToNotifications()) {
								NativeCampaign cpn = (NativeCampaign) campaign;
								Intent intent = FaSdkReceiver.buildIntent(context, "com.dorbevex.android.notification.locale");
								intent.putExtra("message", cpn.nativeId);

								// The request code is the identifier's hashCode(). With
								// FLAG_UPDATE_CURRENT, rescheduling the same campaign replaces the
								// intent's extras.
								PendingIntent pendingIntent = PendingIntent.getBroadcast(context, campaign.identifier.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT
										| (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
								// Example: a delay of 30 sets a wall-clock alarm 30000 ms after
								// now, waking the device if it sleeps.
								AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
								if (alarmManager != null) {
									long ts = System.currentTimeMillis();
									ts += campaign.delay * 1000L;
									alarmManager.setExact(AlarmManager.RTC_WAKEUP, ts, pendingIntent);
								}
								// Recorded even when AlarmManager is null, so a later cancel can
								// find an intent with no alarm behind it.
								alarmIntents.put(campaign.identifier, pendingIntent);

							} else {
								log.debug("displayCampaign() : push is not allowed");
							}
							// Local notifications do not occupy the display, so the next queued
							// campaign is tried right away. With none queued, displayNext would
							// pick this stored campaign again.
							synchronized (queue) {
								if (queue.isEmpty()) {
									break;
								}
							}
							displayNext();
							break;
					}
				}
			}
		} else if (1 == what) {
			// Re-runs the display checks for the head of the queue.
			displayNext();
		}
		// Every message is reported handled, including unknown what values.
		return true;
	}

}
