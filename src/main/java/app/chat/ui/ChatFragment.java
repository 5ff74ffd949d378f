package app.chat.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mitanix.dimelosdk.main.AttachmentActivity;
import com.mitanix.dimelosdk.main.ConnectionChangeReceiver;
import com.mitanix.dimelosdk.main.StartAndValidateAttachmentProvider;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orange.myorange.ocd.R;

import app.chat.ChatUtils;
import app.ui.ChatHost;
import app.ui.ScreenFragment;
import app.ui.animation2.ViewAnimations;
import app.maps.DeviceCapabilities;
import app.image.ImageResult;
import app.chat.model.Attachment;
import app.chat.model.ChatEventSource;
import app.chat.model.ChatMessage;
import app.chat.model.DraftMessage;
import app.chat.model.LocationData;
import app.chat.model.MessageFilter;
import app.chat.support.FileDownloadTask;
import app.chat.support.CursorAdapter;
import app.chat.support.GalleryAdapter;
import app.chat.support.GalleryLoaderCallbacks;
import app.chat.support.SpacingItemDecoration;
import app.chat.support.TimeoutTrigger;
import app.chat.support.TypefaceBinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Communication screen View.
 */
public class ChatFragment extends Fragment implements ChatHost {

    /**
     * Static, so one flag is shared by every chat fragment in the process; openAttachment sets it
     * to block a second open while a viewer is starting, and only onResume sets it back to FALSE.
     */
    public static Boolean attachmentOpen = Boolean.FALSE;
    /**
     * Static dialog shared across instances, created lazily by openAttachment when no app can open
     * a file and the download path is used; onActivityResult dismisses it when a non-OK result
     * arrives for request code 5.
     */
    public static ProgressDialog progressDialog;
    /**
     * The attachment menu loader manager class
     */
    public GalleryLoaderCallbacks attachmentMenu;
    /**
     * Selected images
     */
    public ArrayList<String> selectedImagePaths;
    /**
     * Taken from the retained fragment in onCreate; its networkClient owns the message, session
     * and user stores that nearly every method reads. onDestroy sets it to null, which is what
     * makes isUnavailable return true for late callbacks.
     */
    public Mitanix.Config chatSession;
    /**
     * Created in onViewCreated and set to null in onDestroy, so posted runnables that touch it
     * must run while the fragment is alive.
     */
    public RecyclerView messageList;
    public FloatingActionButton openGalleryFab;
    /**
     * A ChatAdapter over the store's own message list; the store does not notify it directly,
     * adapterObserver forwards each store change to it on the main thread.
     */
    public RecyclerView.Adapter adapter;
    /**
     * May be set by the host before the view exists; onViewCreated merges it with resource
     * defaults, onDestroyView clears it, and getStyle recreates an empty one on demand.
     */
    @Nullable
    public ChatStyle style;
    /**
     * Is send button enabled
     */
    public boolean sendButtonEnabled = false;
    /**
     * Set when onViewCreated restores a saved scroll position, so the next
     * adapterObserver.onChanged pass does not jump to the last message; that pass resets it to
     * false, so it suppresses exactly one jump.
     */
    public boolean scrollPending;
    /**
     * Scroll state captured in onPause and consumed once by onResume or restoreScrollState, which
     * both set it back to null after applying it.
     */
    public Parcelable scrollState;
    /**
     * Timer created once in onCreate; its timeout reloads history when the screen is visible and
     * otherwise re-arms itself. sendCallback sets and clears its cancelled flag, and onPause
     * removes its pending runnable directly through its handler.
     */
    public TimeoutTrigger scheduler;
    public EditText messageField;
    public View inputBar;
    /**
     * Main-looper handler created lazily by postAdapterUpdate and used only for the delayed
     * mark-as-read task.
     */
    public Handler handler;
    /**
     * Gallery list view
     */
    public RecyclerView galleryListView;
    /**
     * The mark-as-read task currently waiting on handler; postAdapterUpdate removes and replaces
     * it on each update, so a burst of updates leads to one call 500 ms after the last of them.
     */
    public Runnable hideFooterRunnable;
    /**
     * Vertical manager created in onViewCreated with stackFromEnd on; the scroll listener,
     * onResume and onChanged toggle stackFromEnd depending on where the first row sits.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Callbacks and posted runnables check this first because network responses and main-thread
     * posts can arrive after the fragment was destroyed or its activity began finishing.
     */
    public static boolean isUnavailable(ChatFragment chatFragment) {
        return chatFragment.chatSession == null || chatFragment.getActivity() == null || chatFragment.getActivity().isFinishing();
    }

    /**
     * Uses historyCallback rather than latestCallback, so a reload can page further back while
     * unread messages remain and then re-arms the scheduler.
     */
    public static void requestHistoryReload(ChatFragment chatFragment) {
        chatFragment.chatSession.networkClient.fetchLatestMessages(20, chatFragment.historyCallback);
    }

    /**
     * The scheduler is null after onDestroy, so late callbacks pass through this guard instead of
     * touching it directly.
     */
    public static void notifyScheduler(ChatFragment chatFragment) {
        if (chatFragment.scheduler != null) {
            chatFragment.scheduler.schedule();
        }
    }

    /**
     * When no enabled color was set in code (-2), it looks up a color resource by name in the host
     * app's package; getIdentifier returns 0 when none exists, and the icon is then shown
     * untinted.
     */
    public static void updateSendButtonIcon(ChatFragment chatFragment, ImageView imageView, int resource) {
        if (chatFragment.getStyle().sendButtonEnabledColor == -2) {
            int colorId = chatFragment.getResources().getIdentifier("mitanix_send_button_enabled_color",
                    "color", chatFragment.getContext().getPackageName());
            if (colorId != 0) {
                imageView.setImageDrawable(ChatUtils.loadTintedDrawableByName(imageView.getContext(), resource, colorId));
            } else {
                imageView.setImageDrawable(ChatUtils.loadDrawable(imageView.getContext(), resource));
            }
        } else {
            imageView.setImageDrawable(ChatUtils.loadTintedDrawable(imageView.getContext(), resource, chatFragment.getStyle().sendButtonEnabledColor));
        }

    }

    /**
     * A nested fragment launches through its parent so the result is delivered to the parent's
     * onActivityResult; the three attachment listeners all launch through this method.
     */
    public static void startForResult(ChatFragment chatFragment, Intent intent, int requestCode) {
        @Nullable Fragment parent = chatFragment.getParentFragment();
        if (parent != null) {
            parent.startActivityForResult(intent, requestCode);
        } else {
            chatFragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Applies the state saved in onPause once, then drops it so a later onResume does not restore
     * it again.
     */
    public static void restoreScrollState(ChatFragment chatFragment) {
        Parcelable scrollState = chatFragment.scrollState;
        if (scrollState != null) {
            chatFragment.layoutManager.onRestoreInstanceState(scrollState);
            chatFragment.scrollState = null;
        }
    }

    /**
     * Enables or disables the send button depending on the typed text and the selected images
     */
    public void updateSendButton() {
        // Called from the text watcher and the gallery selection listener, which can fire after
        // the view is gone; findViewById below would then fail.
        if (getView() == null) {
            return;
        }

        int newLength = messageField.getText().length();

        View sendButton = getView().findViewById(R.id.mitanix_send_button);
        ImageView imageView = getView().findViewById(R.id.mitanix_send_button_image_view);

        // Selected images enable sending regardless of text. Animations run only on a state
        // change, tracked by sendButtonEnabled: typing "a" into an empty field with no images
        // animates to enabled, typing "b" does nothing, and deleting both letters animates back to
        // disabled.
        if (selectedImagePaths.size() > 0) {
            if (!sendButtonEnabled) {
                ViewAnimations.scaleDownAndRun(sendButton, new Runnable() {
                    @Override
                    public void run() {
                        updateSendButtonIcon(ChatFragment.this, imageView, R.drawable.mitanix_send_button);
                    }
                });
                sendButtonEnabled = true;
            }
        } else if (selectedImagePaths.size() == 0) {

            if (newLength > 0) {
                if (!sendButtonEnabled) {
                    ViewAnimations.scaleDownAndRun(sendButton, new Runnable() {
                        @Override
                        public void run() {
                            updateSendButtonIcon(ChatFragment.this, imageView, R.drawable.mitanix_send_button);
                        }
                    });
                    sendButtonEnabled = true;

                }
            } else {
                if (sendButtonEnabled) {
                    ViewAnimations.scaleDownAndRun(sendButton, new Runnable() {
                        @Override
                        public void run() {
                            // The disabled icon always uses sendButtonDisabledColor; when that is
                            // -2, loadTintedDrawable leaves the drawable untinted.
                            imageView.setImageDrawable(ChatUtils.loadTintedDrawable(imageView.getContext(), R.drawable.mitanix_send_button, getStyle().sendButtonDisabledColor));
                        }
                    });
                    sendButtonEnabled = false;
                }
            }

        }

        // The enabled flag is applied at once, while the icon swap waits for the scale-down
        // animation to run its Runnable.
        sendButton.setEnabled(sendButtonEnabled);

    }

    @Override
    public void onPause() {
        // The ConnectionChangeReceiver component is disabled while the chat is not in the
        // foreground and re-enabled in onResume; the flag on the Mitanix singleton avoids repeated
        // PackageManager calls, and DONT_KILL_APP keeps the process alive through the change.
        if (getActivity() != null) {
            Mitanix chatSdk = Mitanix.getInstance();
            Context context = getActivity().getApplicationContext();
            if (chatSdk.connectionReceiverEnabled) {
                ComponentName receiver = new ComponentName(context, ConnectionChangeReceiver.class);
                context.getPackageManager().setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                chatSdk.connectionReceiverEnabled = false;
            }
        }

        // Stops a pending timeout so no history reload starts while the screen is paused; onResume
        // fetches again on return.
        TimeoutTrigger scheduler = this.scheduler;
        if (scheduler.pending) {
            scheduler.handler.removeCallbacks(scheduler.timeoutRunnable);
            scheduler.pending = false;
        }

        Mitanix chatSdk = Mitanix.getInstance();

        // chatViews is the singleton's list of chat fragments currently showing; onResume,
        // setUserVisibleHint and onHiddenChanged add to it, and the contains checks keep at most
        // one entry per fragment.
        if (chatSdk.chatViews.contains(this)) {
            chatSdk.chatViews.remove(this);
        }
        // Saved here so onResume can put the list back at the same position after returning from
        // another screen.
        scrollState = layoutManager.onSaveInstanceState();

        // Finds the observer by identity and stops right after removing it, so the for-each loop
        // is not advanced over the collection it just changed.
        for (RecyclerView.AdapterDataObserver observer : chatSession.networkClient.messageStore.observers) {
            if (observer == adapterObserver) {
                chatSession.networkClient.messageStore.observers.remove(observer);
                break;
            }
        }
        // Without this removal, session events would keep calling updateLoadingState on a paused
        // fragment.
        chatSession.networkClient.sessionStore.listeners.remove(sessionListener);

        // Re-applies the store's current filter list to the store itself before the screen goes
        // away.
        chatSession.networkClient.messageStore.applyFilters(chatSession.networkClient.messageStore.filters, true);

        super.onPause();

        // Text is saved as a draft under "local_draft_text" in the user store's preferences only
        // when non-empty; an empty field removes the key, so onResume never restores stale text.
        // Whitespace-only text is saved because isEmpty does not trim.
        if (!messageField.getText().toString().isEmpty()) {
            SharedPreferences.Editor editor = chatSession.networkClient.userStore.storage.prefs.edit();
            editor.putString("local_draft_text", messageField.getText().toString());
            editor.apply();
        } else {
            SharedPreferences.Editor editor = chatSession.networkClient.userStore.storage.prefs.edit();
            editor.remove("local_draft_text");
            editor.apply();
        }
    }

    /**
     * Adds or removes the welcome message depending on the content of the conversation
     */
    public final void updateLoadingState(boolean isCritical) {
        // A welcome message is wanted when the store is empty, or when its only message is the
        // pending one, which is the welcome message itself.
        boolean isEmpty = chatSession.networkClient.messageStore.messages.isEmpty();
        boolean needsWelcomeMessage = isEmpty || (chatSession.networkClient.messageStore.messages.size() == 1 && chatSession.networkClient.messageStore.pendingMessage != null);
        boolean hasPendingMessage = chatSession.networkClient.messageStore.pendingMessage != null;

        // Returns early when the state already matches: for example an empty store with no pending
        // message gives needs=true and has=false, so the method continues; a store holding only
        // the welcome gives true and true, so it returns. isCritical, passed by sessionListener,
        // forces the full pass anyway.
        if (needsWelcomeMessage == hasPendingMessage && !isCritical) {
            return;
        }

        // Nothing is inserted until the network client reports it has loaded, so the welcome does
        // not appear before the real history.
        if (!chatSession.networkClient.loaded) {
            return;
        }

        int pendingIndex;
        ChatMessage pendingMessage = chatSession.networkClient.messageStore.pendingMessage;
        pendingIndex = chatSession.networkClient.messageStore.pendingIndex;

        if (pendingMessage != null) {
            Iterator<MessageFilter> iterator = chatSession.networkClient.messageStore.filters.iterator();
            while (iterator.hasNext() && !iterator.next().matches(pendingMessage)) {
            }
            // Drops the reference to the old pending message, asks the adapter to redraw
            // everything on the UI thread, and posts an ItemRangeUpdateRunnable for its old index
            // with a count of 0.
            pendingMessage = null;
            getActivity().runOnUiThread(new NotifyDataRunnable(this));
            postAdapterUpdate(new ItemRangeUpdateRunnable(this, pendingIndex, 0), false);
        }

        // The welcome text comes from the session store; when it is null no message is added and
        // pendingMessage stays null in the store.
        if (needsWelcomeMessage) {
            String message = chatSession.networkClient.sessionStore.welcomeMessage;
            if (message != null) {
                // The welcome is stored as an ordinary ChatMessage of type "system" at the end of
                // the list, so it renders like other system messages.
                pendingMessage = new ChatMessage(message, null, null, null, "system");
                chatSession.networkClient.messageStore.addMessage(pendingMessage);
                // With an empty store the message lands at index 0, since the size becomes 1 after
                // the add.
                pendingIndex = chatSession.networkClient.messageStore.messages.size() - 1;

                getActivity().runOnUiThread(new NotifyDataRunnable(this));
                // A count of 0 sends the insert through the multi-item branch of
                // notifyItemInserted, which scrolls with an offset when the row is last.
                notifyItemInserted(pendingIndex, 0);
            }
        }

        // Writing both values back keeps the store's pending message and its index in step for the
        // next call.
        chatSession.networkClient.messageStore.pendingMessage = pendingMessage;
        chatSession.networkClient.messageStore.pendingIndex = pendingIndex;
    }

    /**
     * Hides the input bar when {@code hidden} is true, shows it otherwise
     *
     * @param hidden Whether the input bar is hidden
     */
    public void setInputBarVisible(boolean hidden) {
        // The parameter hides the bar when true; the keyboard and the attachment menu are closed
        // first so neither stays open over a hidden bar.
        if (hidden) {
            hideKeyboard();
            hideAttachmentMenu();
        }

        inputBar.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The request code is turned back into a Permission by its position in values(); a code
        // outside the enum's range throws ArrayIndexOutOfBoundsException here.
        PermissionHelper.Permission permission = PermissionHelper.Permission.values()[requestCode];
        // An empty results array, as when the request is interrupted, counts as denied and nothing
        // is retried.
        Boolean allowed = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (!allowed) {
            return;
        }

        // On a grant the interrupted action is repeated: position 0 reruns the camera click, 1 the
        // location click, 2 rebuilds the attachment menu. The listeners ignore their View
        // argument, so passing null is fine.
        switch (permission.ordinal()) {
            case 0:
                cameraClickListener.onClick(null);
                break;
            case 1:
                locationClickListener.onClick(null);
                break;
            case 2:
                setupAttachmentMenu(getView());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Coming back from an attachment viewer lands here, so clearing the flag lets
        // openAttachment open the next one.
        attachmentOpen = Boolean.FALSE;

        if (getActivity() != null) {
            Mitanix chatSdk = Mitanix.getInstance();
            Context context = getActivity().getApplicationContext();
            // Counterpart of the disable step in onPause; the singleton flag prevents redundant
            // enables when several chat views resume.
            if (!chatSdk.connectionReceiverEnabled) {
                ComponentName receiver = new ComponentName(context, ConnectionChangeReceiver.class);
                context.getPackageManager().setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                chatSdk.connectionReceiverEnabled = true;
            }
        }

        Mitanix chatSdk = Mitanix.getInstance();

        if (!chatSdk.chatViews.contains(this)) {
            chatSdk.chatViews.add(this);
        }

        // Registered on every resume and removed on every pause, so the adapter only receives
        // store changes while the fragment is in the foreground.
        chatSession.networkClient.messageStore.observers.add(adapterObserver);

        // Replays a full change when messages already exist, so anything that changed while paused
        // reaches the adapter.
        if (!chatSession.networkClient.messageStore.messages.isEmpty()) {
            adapterObserver.onChanged();
        }

        chatSession.networkClient.sessionStore.listeners.add(sessionListener);

        // Skips fetching while a send is in progress, as sendCallback.onStarted cancels the
        // scheduler. An empty store uses latestCallback; otherwise historyCallback, which may page
        // back through unread messages.
        if (!scheduler.cancelled) {
            if (chatSession.networkClient.messageStore.messages.size() == 0) {
                chatSession.networkClient.fetchLatestMessages(20, latestCallback);
            } else {
                chatSession.networkClient.fetchLatestMessages(20, historyCallback);
            }
        }

        // Same restore as restoreScrollState, using the state captured in onPause.
        if (scrollState != null) {
            layoutManager.onRestoreInstanceState(scrollState);
            scrollState = null;
        }

        // Restores the draft saved by onPause and places the cursor after its last character.
        if (chatSession.networkClient.userStore.storage.prefs.getString("local_draft_text", null) != null) {
            messageField.setText(chatSession.networkClient.userStore.storage.prefs.getString("local_draft_text", null));
            messageField.setSelection(messageField.getText().length());
        }
        // When the first row sits exactly at the top padding, the content already starts at the
        // top, so stacking from the end is switched off; the comparison is between a float
        // position and an integer pixel size.
        if (adapter.getItemCount() > 0) {
            View child = layoutManager.getChildAt(0);
            if (child != null) {
                if (child.getY() == getContext().getResources().getDimensionPixelSize(R.dimen.rc_chat_view_padding_top)) {
                    if (layoutManager.getStackFromEnd()) {
                        layoutManager.setStackFromEnd(false);
                    }
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The scroll position is saved only when the last item is not visible; at the bottom
        // nothing is stored, so a recreated view simply stacks from the end again.
        if (layoutManager != null && adapter != null) {
            if (layoutManager.findLastVisibleItemPosition() != (adapter.getItemCount() - 1)) {
                outState.putParcelable("mitanix_chat_scroll_position",
                        layoutManager.onSaveInstanceState());
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Maps is initialized only on devices that can show a map; the location option is hidden
        // in the same case by setupAttachmentMenu.
        if (DeviceCapabilities.canShowMap(view.getContext().getApplicationContext())) {
            // Instantiate Google Maps
            MapsInitializer.initialize(view.getContext().getApplicationContext());
        }

        view.findViewById(R.id.mitanix_send_button).setOnClickListener(sendClickListener);
        openGalleryFab = view.findViewById(R.id.open_gallery_fab);
        galleryListView = view.findViewById(R.id.gallery_list_view);
        // SpacingItemDecoration adds the gaps between gallery thumbnails in the horizontal list.
        galleryListView.addItemDecoration(new SpacingItemDecoration());

        View attachmentView = view.findViewById(R.id.mitanix_attachment_image_view);
        attachmentView.setOnClickListener(attachmentClickListener);

        // A fresh selection list for every view; the gallery selection listener adds and removes
        // paths in it, and updateSendButton reads its size.
        selectedImagePaths = new ArrayList<>();

        inputBar = view.findViewById(R.id.mitanix_chat_inputbar);
        messageField = view.findViewById(R.id.mitanix_message_field);
        // The bar's height minus the field's height gives the space taken around the field.
        int inputHeight = inputBar.getHeight() - messageField.getHeight();
        int displayHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        // Caps the bar at one fifth of the display: on a 2000 px display the limit is 400 px, and
        // with 40 px around the field the field may grow to 360 px.
        int maxContentHeight = displayHeight / 5;
        int maxInputHeight = maxContentHeight - inputHeight;
        messageField.setMaxHeight(maxInputHeight);

        // Each text change re-evaluates the send button; updateSendButton animates only when the
        // enabled state flips.
        messageField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSendButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

        messageList = view.findViewById(R.id.message_list);

        messageList.setHasFixedSize(false);

        FragmentActivity context = getActivity();
        layoutManager = new LinearLayoutManager(context);
        // Stacking from the end keeps a short conversation at the bottom of the screen; the scroll
        // listener below switches it off once the first row is pushed below the top padding.
        layoutManager.setStackFromEnd(true);

        messageList.setLayoutManager(layoutManager);

        // Applies the style to views that exist outside the adapter; it is stored as the style's
        // changeListener so it can be run again when the style changes, and it stops if the view
        // is already gone.
        Runnable styleChange = new Runnable() {
            @Override
            public void run() {
                // A background of -2 means "not set", so the layout's own background is kept.
                if (style.backgroundColor != -2) {
                    messageList.setBackgroundColor(style.backgroundColor);
                }

                // Nothing else to style until the view exists
                View view = getView();
                if (view == null) {
                    return;
                }
                inputBar.setBackgroundColor(style.inputBarColor);
                ImageView sendImage = view.findViewById(R.id.mitanix_send_button_image_view);
                sendImage.setContentDescription(getActivity().getString(Mitanix.getInstance().resolveStringId(getActivity(), "send_message_image", R.string.rc_send_message_image)));
                sendImage.setImageDrawable(ChatUtils.loadTintedDrawable(sendImage.getContext(), R.drawable.mitanix_send_button, getStyle().sendButtonDisabledColor));

                EditText messageField = view.findViewById(R.id.mitanix_message_field);
                // Assumes the field's background drawable is a GradientDrawable; any other
                // drawable type makes this cast throw ClassCastException.
                GradientDrawable drawable = (GradientDrawable) messageField.getBackground();
                drawable.setColor(style.inputBarColor);
                messageField.setBackground(drawable);
                // The size from ChatStyle is in pixels because applyResources stores getDimension
                // results, hence COMPLEX_UNIT_PX.
                messageField.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.messageFieldTextSize);
                View attachmentSelector = view.findViewById(R.id.attachment_selector);
                attachmentSelector.setBackgroundColor(style.inputBarColor);
                ImageView attachmentsButton = getView().findViewById(R.id.mitanix_attachment_image_view);
                attachmentsButton.setContentDescription(getActivity().getString(Mitanix.getInstance().resolveStringId(getActivity(), "select_attachment_img", R.string.rc_select_attachment_img)));
                ImageView galleryImageView = getView().findViewById(R.id.gallery_image_view);
                ImageView photoCameraImageView = getView().findViewById(R.id.photo_camera_image_view);
                ImageView myLocationImageView = getView().findViewById(R.id.my_location_image_view);
                galleryImageView.setContentDescription(getActivity().getString(Mitanix.getInstance().resolveStringId(getActivity(), "select_from_album_img", R.string.rc_select_from_album_img)));
                photoCameraImageView.setContentDescription(getActivity().getString(Mitanix.getInstance().resolveStringId(getActivity(), "select_from_camera_img", R.string.rc_select_from_camera_img)));
                myLocationImageView.setContentDescription(getActivity().getString(Mitanix.getInstance().resolveStringId(getActivity(), "select_from_map_img", R.string.rc_select_from_map_img)));
                //Changing style of the icons
                tintIcon(galleryImageView, R.drawable.ic_photo_white);
                // Only the gallery icon uses the enabled color via tintIcon; the attachment,
                // camera and location icons start in the disabled color.
                attachmentsButton.setImageDrawable(ChatUtils.loadTintedDrawable(getActivity(), R.drawable.ic_attachment_black_24dp, style.iconsDisabledColor));
                photoCameraImageView.setImageDrawable(ChatUtils.loadTintedDrawable(view.getContext(), R.drawable.ic_photo_camera_white, style.iconsDisabledColor));
                myLocationImageView.setImageDrawable(ChatUtils.loadTintedDrawable(view.getContext(), R.drawable.ic_my_location_white, style.iconsDisabledColor));
            }
        };

        // A host-supplied style is completed from resources: fallbackStyle starts from resource
        // values and takes every set host value, then the host style copies all of fallbackStyle
        // back. For example, a host backgroundColor of -2 ends as the resource color, while a host
        // inputBarColor keeps its own value.
        if (this.style != null) {
            ChatStyle fallbackStyle = new ChatStyle(styleChange);
            fallbackStyle.applyResources(getContext(), getResources());
            fallbackStyle.applyOverrides(this.style);

            this.style.applyOverrides(fallbackStyle);
            this.style.changeListener = styleChange;
            // With a host style the runnable is run at once so the merged values reach the views
            // immediately.
            styleChange.run();
        } else {
            // Without a host style the style is built from resources alone and keeps styleChange
            // as its listener.
            this.style = new ChatStyle(styleChange);
            this.style.applyResources(getContext(), getResources());
        }

        Mitanix.Config chatSession = this.chatSession;
        ChatStyle style = this.style;
        ArrayList<ChatMessage> messages = chatSession.networkClient.messageStore.messages;
        // The adapter runs this when it needs older messages; it reuses the refresh listener's
        // fetch logic.
        Runnable loadHistory = new Runnable() {
            @Override
            public void run() {
                refreshListener.onRefresh();
            }
        };
        adapter = new ChatAdapter(this, chatSession, style, messages, loadHistory);
        messageList.setAdapter(adapter);
        // With no item animator, the adapter notifications posted by the observer redraw rows
        // without change animations.
        messageList.setItemAnimator(null);

        // A saved position means the user had scrolled away from the bottom; scrollPending stops
        // the first onChanged pass from overriding it.
        if (savedInstanceState != null) {
            Parcelable restoredState = savedInstanceState.getParcelable("mitanix_chat_scroll_position");
            if (restoredState != null) {
                layoutManager.onRestoreInstanceState(restoredState);
                scrollPending = true; // Handles positioning in adapter observer
            }
        }

        // After recreation the keyboard state is left unchanged; on a fresh start the system
        // decides. Both modes resize the window so the input bar stays above the keyboard.
        if (savedInstanceState != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        } else {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }


        // Adds the welcome message at once if the store is loaded and empty.
        updateLoadingState(false);

        // Once the first row moves below the top padding, stacking from the end is turned off;
        // adapterObserver.onChanged turns it back on when the first row returns to or above the
        // padding.
        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (adapter.getItemCount() > 0) {

                    View child = layoutManager.getChildAt(0);
                    if (child != null) {
                        if (child.getY() > getContext().getResources().getDimensionPixelSize(R.dimen.rc_chat_view_padding_top)) {
                            if (layoutManager.getStackFromEnd()) {
                                layoutManager.setStackFromEnd(false);
                            }
                        }

                    }
                }
            }
        });
        // The floating gallery button takes the style's primary color, which applyResources reads
        // from the theme's colorPrimary.
        openGalleryFab.setBackgroundTintList(ColorStateList.valueOf(this.style.primaryColor));

    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        // Keeps chatViews in step with visibility for fragments shown inside a pager or similar
        // host that reports visibility through this hint.
        if (visible) {
            Mitanix chatSdk = Mitanix.getInstance();

            if (!chatSdk.chatViews.contains(this)) {
                chatSdk.chatViews.add(this);
            }
        } else {
            Mitanix chatSdk = Mitanix.getInstance();

            if (chatSdk.chatViews.contains(this)) {
                chatSdk.chatViews.remove(this);
            }
        }

        super.setUserVisibleHint(visible);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result, successful or not, first slides the footer back and resets the attachment
        // icon tint.
        View view = getView();
        if (view != null) {
            resetAttachmentIcon(view.findViewById(R.id.footer));
        }

        if (resultCode == Activity.RESULT_OK) {
            // Request code 3 comes from the location listener, 2 from the gallery and 4 from the
            // camera; other successful codes are ignored.
            if (requestCode != 2 && requestCode != 4) {
                if (requestCode == 3) { // Location picker
                    // The picked place is handed over through a static field and cleared
                    // immediately, so the same location is not sent twice.
                    LocationData location = StartAndValidateAttachmentProvider.selectedPlace;
                    StartAndValidateAttachmentProvider.selectedPlace = null;
                    chatSession.networkClient.createMessage(null, null, null, null, null, location, sendCallback);
                }
            } else if (requestCode == 2) { // Gallery
                // The gallery path sends the image held statically by the attachment provider,
                // together with a file path resolved from the returned Uri.
                ImageResult imageResult = StartAndValidateAttachmentProvider.capturedImage;
                Uri uri = data.getData();
                final String[] projection = {
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA
                };
                // Looks up the file path in MediaStore's DATA column; when the cursor is null or
                // empty, or the column holds null, the Uri's own path is used instead.
                Cursor cursor = MediaStore.Images.Media.query(getActivity().getContentResolver(), uri, projection);
                String filePath;
                if (cursor == null || cursor.getCount() <= 0) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    filePath = uri.getPath();
                } else {
                    cursor.moveToFirst();
                    String storedPath = cursor.getString(cursor.getColumnIndex(projection[1]));
                    cursor.close();
                    filePath = storedPath == null ? uri.getPath() : storedPath;
                }
                chatSession.networkClient.sendMessageForUuid(imageResult, filePath, sendCallback);
            } else { // Camera
                // The camera path decodes the photo saved at ChatUtils.cameraImagePath and sends
                // it without raw bytes; a null path yields a null bitmap.
                String cameraImagePath = ChatUtils.cameraImagePath;
                Bitmap bitmap = cameraImagePath == null ? null : ChatUtils.decodeBitmap(cameraImagePath);
                String filePath = ChatUtils.cameraImagePath;
                // The captured image state is cleared before sending, and the gallery loader is
                // restarted so the new photo can show up in the thumbnail list.
                ChatUtils.clearCapturedImage(getActivity());
                initAttachmentMenu();
                ImageResult imageResult = new ImageResult(bitmap, null);
                chatSession.networkClient.sendMessageForUuid(imageResult, filePath, sendCallback);
            }
        } else if (requestCode == 5) {
            // For request code 5 only a non-OK result dismisses the shared progress dialog.
            progressDialog.dismiss();
        }

    }

    public final void hideKeyboard() {
        // The field may already be released by onDestroyView; without a view there is no window
        // token to hide the keyboard from.
        if (getView() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) this.messageField.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(messageField.getWindowToken(), 0);
    }

    public void openAttachment(Attachment attachment) {
        // Guards against double taps: the flag stays TRUE until onResume runs after returning from
        // the opened viewer.
        if (attachmentOpen) {
            return;
        } else {
            attachmentOpen = Boolean.TRUE;
        }

        if (getActivity() == null)
            return;

        // Anything not of an image MIME type is handed to another app with ACTION_VIEW, using the
        // URL as returned by withJwt.
        if (!attachment.mimeType.contains("image/")) {
            String attachmentUrl = attachment.url;

            String loadUrl = Mitanix.getInstance().withJwt(attachmentUrl);
            Uri uri = Uri.parse(loadUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri,
                    attachment.mimeType);

            try {
                // When no installed app handles the type, startActivity throws and the file is
                // downloaded by FileDownloadTask with the URL and file name instead.
                startActivity(intent);
            } catch (Exception e) {
                String[] data = new String[]{loadUrl, attachment.fileName};
                // The dialog is built once and reused; it is not cancelable, so it stays up until
                // it is dismissed elsewhere.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage(getActivity().getString(Mitanix.getInstance().resolveStringId(getActivity(), "loading", R.string.rc_loading)));
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                }
                // Showing a dialog over a finishing activity would fail, so it is only shown while
                // the activity is alive.
                if (!getActivity().isFinishing()) {
                    progressDialog.show();
                }

                new FileDownloadTask(getActivity(), this).execute(data);
            }
        } else {
            // Images open in AttachmentActivity, receiving the URL, file name and navigation bar
            // colors as extras.
            Intent intent = new Intent(getActivity(), AttachmentActivity.class);

            Bundle bundle = new Bundle();
            // A Typeface cannot be put in a Bundle directly, so it travels inside a TypefaceBinder
            // passed with putBinder.
            TypefaceBinder binder = new TypefaceBinder(style.navigationBarTitleFont);
            bundle.putBinder("navigationBarTitleFont", binder);
            bundle.putString("dataURL", attachment.url);
            bundle.putString("fileName", attachment.fileName);
            bundle.putInt("navigationBarTitleColor", style.navigationBarTitleColor);
            bundle.putInt("navigationBarItemTintColor", style.navigationBarItemTintColor);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ScreenFragment retained;
        // The retained fragment, found by tag, keeps the session config across activity
        // recreation, so a recreated chat fragment reuses the same Mitanix.Config.
        FragmentManager fm = getActivity().getSupportFragmentManager();

        // find the retained fragment on activity restarts
        retained = (ScreenFragment) fm.findFragmentByTag("mitanix_internal_retained_fragment");
        // create the fragment and data the first time
        if (retained == null) {
            // add the fragment
            retained = new ScreenFragment();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(retained, "mitanix_internal_retained_fragment");
            transaction.commit();
        }

        // retrieve config
        if (retained.pendingData == null) {
            // Only the first creation asks the singleton for its config; later creations read the
            // one stored in the retained fragment.
            retained.pendingData = Mitanix.instanceOrInit(getActivity()).config;
        }
        chatSession = ((Mitanix.Config) retained.pendingData);

        // The timeout forms a loop with the callbacks: a reload finishes in historyCallback, which
        // calls notifyScheduler, whose timeout reloads again. While the screen is hidden the
        // runnable only re-arms, and with no activity it also removes this view from the
        // singleton.
        if (scheduler == null) {
            scheduler = new TimeoutTrigger(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) {
                        Mitanix.getInstance().removeChatView(ChatFragment.this);
                    }

                    if (isResumedAndVisible()) {
                        requestHistoryReload(ChatFragment.this);
                    } else {
                        notifyScheduler(ChatFragment.this);
                    }
                }
            });
        }

        // Reloads the network client on every creation, if both the config and its client exist.
        if (this.chatSession != null && this.chatSession.networkClient != null) {
            this.chatSession.networkClient.reload();
        }
    }

    /**
     * Get the chat style to be used on the Chat View, creating a default one when missing
     * @return the chat style to be used on the Chat View
     */
    public ChatStyle getStyle() {
        // Before onViewCreated, or after onDestroyView, callers get a style with every value unset
        // (-2, 0 or null) and no change listener, which makes the icon helpers take their
        // resource-lookup branch.
        if (this.style == null)
            this.style = new ChatStyle(null);

        return this.style;
    }

    public void resetAttachmentIcon(View footer) {
        // Restores the footer to its shown position and tints the attachment icon in the disabled
        // color; this is the closing half of attachmentClickListener.
        View view = getView();

        if (view == null) {
            return;
        }

        ViewAnimations.slideUpAndShow(footer);
        ImageView untouchedIcon = view.findViewById(R.id.mitanix_attachment_image_view);
        untouchedIcon.setImageDrawable(ChatUtils.loadTintedDrawable(getActivity(),
                R.drawable.ic_attachment_black_24dp, getStyle().iconsDisabledColor));
    }

    public final boolean hideAttachmentMenu() {
        View v = getView();
        // A non-zero footer translation is the state attachmentClickListener treats as open; true
        // is returned only when the menu was open and has now been closed.
        if (v == null) return false;
        View footer = v.findViewById(R.id.footer);
        float translationY = footer.getTranslationY();
        if (translationY != 0.0F) {
            resetAttachmentIcon(footer);
            return true;
        }
        return false;
    }

    /**
     * Inflates the chat layout and notifies the callbacks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Callback
        Mitanix.Callbacks callbacks = Mitanix.getInstance().callbacks;
        // Host callbacks learn about the attachment before the layout is inflated.
        if (callbacks != null) {
            callbacks.onAttached(Mitanix.getInstance());
        }

        return inflater.inflate(R.layout.mitanix_chat_view, container, false);
    }

    public void initAttachmentMenu() {
        // The first call creates the loader callbacks, whose host puts the gallery cursor adapter
        // into galleryListView and whose listener keeps selectedImagePaths in step with the taps;
        // later calls only restart the loader.
        if (this.attachmentMenu == null) {
            this.attachmentMenu = new GalleryLoaderCallbacks(this, new GalleryLoaderCallbacks.GalleryHost() {
                @Override
                public void setupGalleryAdapter(CursorAdapter adapter) {
                    // The gallery grid shows the device pictures the loader found.
                    if (galleryListView != null) galleryListView.setAdapter(adapter);
                }
            });
            this.attachmentMenu.selectionListener = new GalleryAdapter.SelectionListener() {
                @Override
                public void removeSelectedUrl(String url, boolean bool) {
                    selectedImagePaths.remove(url);
                    updateSendButton();
                }

                @Override
                public void addSelectedUrl(String url) {
                    // The contains check keeps each path once even if the adapter reports the same
                    // selection twice.
                    if (!selectedImagePaths.contains(url)) selectedImagePaths.add(url);
                    updateSendButton();
                }
            };
        } else {
            this.attachmentMenu.initLoader();
        }
    }

    /**
     * Notifies the callbacks and releases the input field and style.
     */
    @Override
    public void onDestroyView() {

        // Callback
        Mitanix.Callbacks callbacks = Mitanix.getInstance().callbacks;
        // Host callbacks are told about the detachment before the view's references are released.
        if (callbacks != null) {
            callbacks.onDetached(Mitanix.getInstance());
        }

        messageField = null;
        // With the style cleared, the next onViewCreated takes the branch that builds the style
        // from resources alone.
        this.style = null;
        super.onDestroyView();
    }

    public boolean isResumedAndVisible() {
        Fragment parent = getParentFragment();
        boolean fragmentsExist;
        boolean fragmentsVisible;

        // A nested fragment counts as shown only when both it and its parent are added and
        // visible.
        if (parent == null) {
            fragmentsExist = this.isAdded();
            fragmentsVisible = this.isVisible();
        } else {
            fragmentsExist = this.isAdded() && parent.isAdded();
            fragmentsVisible = this.isVisible() && getParentFragment().isVisible();
        }

        return fragmentsVisible && fragmentsExist;
    }

    @Override
    public void onDestroy() {
        // The singleton may already be gone here, so it is checked before the chatViews cleanup.
        if (Mitanix.getInstance() != null) {
            Mitanix chatSdk = Mitanix.getInstance();
            if (chatSdk.chatViews.contains(this)) {
                chatSdk.chatViews.remove(this);
            }
        }

        // Detaching the adapters lets the lists release their adapters and the rows they hold.
        messageList.setAdapter(null);

        if (galleryListView != null) {
            galleryListView.setAdapter(null);
            galleryListView = null;
        }

        messageList = null;
        adapter = null;
        layoutManager = null;
        attachmentMenu = null;
        selectedImagePaths = null;
        // With chatSession null, isUnavailable is true, so late network callbacks and queued
        // runnables return early.
        chatSession = null;
        scheduler = null;

        super.onDestroy();
    }

    public final void notifyItemInserted(final int position, final int count) {
        // The last affected index is clamped to the end of the list: inserting 1 row at position 5
        // into 6 items gives 6, clamped to 5.
        int lastIndex = position + count;

        if (lastIndex > adapter.getItemCount() - 1) {
            lastIndex = adapter.getItemCount() - 1;
        }

        final int finalLastIndex = lastIndex;
        Runnable action;
        // A single new row scrolls to the end only when it really is last; when the screen is not
        // visible it jumps straight to the end.
        if (count == 1) {
            action = new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemRangeInserted(position, 1);

                    if (!isResumedAndVisible()) {
                        messageList.scrollToPosition(adapter.getItemCount() - 1);
                        return;
                    }

                    if (finalLastIndex == adapter.getItemCount() - 1) {
                        messageList.scrollToPosition(finalLastIndex);
                        ChatMessage chatMessage = chatSession.networkClient.messageStore.messages.get(finalLastIndex);

                        // Rows flagged needsScroll and attachments get an extra scroll by half
                        // their height; a row not yet laid out gives a height of 0 and no extra
                        // scroll.
                        if (chatMessage.needsScroll || chatMessage.isAttachment()) {
                            View view = layoutManager.findViewByPosition(finalLastIndex);
                            int viewHeight = view == null ? 0 : view.getHeight();
                            messageList.scrollBy(0, viewHeight / 2);
                        }
                    }

                }
            };
        } else {
            action = new Runnable() {
                @Override
                public void run() {
                    // Several or zero rows are notified as one range, and when the range ends at
                    // the last item the list is positioned on it with an offset of that row's
                    // height.
                    adapter.notifyItemRangeInserted(position, count);
                    if (finalLastIndex == adapter.getItemCount() - 1) {
                        View view = layoutManager.findViewByPosition(finalLastIndex);
                        int viewHeight = view == null ? 0 : view.getHeight();
                        layoutManager.scrollToPositionWithOffset(finalLastIndex, viewHeight);
                    }
                }
            };
        }

        postAdapterUpdate(action, true);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stopping removes the fragment from chatViews even if onPause already did, since contains
        // makes the second removal a no-op.
        Mitanix chatSdk = Mitanix.getInstance();

        if (chatSdk.chatViews.contains(this)) {
            chatSdk.chatViews.remove(this);
        }
    }

    /**
     * Runs an adapter update on the UI thread, then marks the messages as read after a short delay.
     *
     * @param action  The adapter update to perform.
     * @param animate Unused.
     */
    public final void postAdapterUpdate(final Runnable action, final boolean animate) {

        // isUnavailable is checked when the runnable runs, not when it is posted, because the
        // fragment can be torn down in between.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (isUnavailable(ChatFragment.this)) {
                    return;
                }
                Mitanix.Callbacks callbacks = Mitanix.getInstance().callbacks;
                action.run();

                if (ChatFragment.this.handler == null) {
                    ChatFragment.this.handler = new Handler(Looper.getMainLooper());
                }

                // Removing the old task means the mark-as-read call is debounced: only the update
                // that comes last starts the 500 ms wait.
                if (hideFooterRunnable != null) {
                    handler.removeCallbacks(hideFooterRunnable);
                }

                hideFooterRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) {
                            return;
                        }

                        // Messages are marked read only while the screen is visible and the unread
                        // count is above zero.
                        if (isResumedAndVisible()) {
                            MessageManager networkClient = chatSession.networkClient;
                            if (networkClient.userStore.unreadCount > 0) {
                                networkClient.markMessagesRead();
                            }
                        }

                        hideFooterRunnable = null;
                    }
                };

                handler.postDelayed(hideFooterRunnable, 500);
            }
        };

        // RecyclerView rejects adapter notifications while it is computing a layout, so that case
        // is deferred to a later main-loop turn; otherwise runOnUiThread runs it at once when
        // already on the main thread.
        if (messageList.isComputingLayout()) {
            new Handler(Looper.getMainLooper()).post(runnable);
        } else {
            getActivity().runOnUiThread(runnable);
        }
    }

    public final void sendDraftMessage(DraftMessage draft) {
        String text = draft.text;
        String subject = draft.subject;
        String channel = draft.channel;

        // Text that is blank after removing CR and LF characters and trimming is not sent; for
        // example "\n  \r" becomes "" and returns here.
        if (text.replaceAll("\\r|\\n", "").trim().equals("")) {
            return;
        }

        String encodedText = null;
        Mitanix.Callbacks callbacks = Mitanix.getInstance().callbacks;
        try {
            // The text is encoded with the platform default charset and decoded as UTF-8; if that
            // throws, encodedText stays null and is still passed to createTextMessage.
            encodedText = new String(text.getBytes(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        chatSession.networkClient.createTextMessage(encodedText, subject, channel, sendCallback);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding and showing the fragment keeps its chatViews membership in step, like onPause and
        // onResume.
        if (hidden) {
            Mitanix chatSdk = Mitanix.getInstance();

            if (chatSdk.chatViews.contains(this)) {
                chatSdk.chatViews.remove(this);
            }
        } else {
            Mitanix chatSdk = Mitanix.getInstance();

            if (!chatSdk.chatViews.contains(this)) {
                chatSdk.chatViews.add(this);
            }
        }
    }

    public final void tintIcon(ImageView imageView, int resourceId) {
        // Same lookup as updateSendButtonIcon but for the enabled icon color; applyResources never
        // sets iconsEnabledColor, so without an override this branch is taken.
        if (getStyle().iconsEnabledColor == -2) {
            int colorId = getResources().getIdentifier("mitanix_bottom_sheet_icons_enabled_color",
                    "color", getContext().getPackageName());
            if (colorId != 0) {
                imageView.setImageDrawable(ChatUtils.loadTintedDrawableByName(imageView.getContext(), resourceId, colorId));
            } else {
                imageView.setImageDrawable(ChatUtils.loadDrawable(imageView.getContext(), resourceId));
            }
        } else {
            imageView.setImageDrawable(ChatUtils.loadTintedDrawable(imageView.getContext(), resourceId, getStyle().iconsEnabledColor));
        }
    }

    public final void setupAttachmentMenu(View view) {
        // Gallery access depends on the storage permission; when it is not yet granted, the grant
        // arrives in onRequestPermissionsResult, whose third case calls this method again.
        boolean hasGalleryAccess = PermissionHelper.requestPermissionFromFragment(this, PermissionHelper.Permission.WRITE_EXTERNAL_STORAGE);
        boolean canOpenCamera = DeviceCapabilities.isCameraReady(view.getContext());
        boolean canAccessMap = DeviceCapabilities.canShowMap(view.getContext());

        // The floating button and the gallery icon open the same picker; options whose capability
        // is missing are hidden.
        setupAttachmentOption(view, R.id.open_gallery_fab, hasGalleryAccess, galleryClickListener);
        setupAttachmentOption(view, R.id.gallery_image_view, hasGalleryAccess, galleryClickListener);
        setupAttachmentOption(view, R.id.photo_camera_image_view, canOpenCamera, cameraClickListener);
        setupAttachmentOption(view, R.id.my_location_image_view, canAccessMap, locationClickListener);

        View footer = view.findViewById(R.id.footer);

        ViewGroup.LayoutParams footerLayoutParams = footer.getLayoutParams();
        // With gallery access the footer grows to the configured footer height to fit a horizontal
        // thumbnail list; without it the footer is only as tall as the attachment selector row.
        if (hasGalleryAccess) {
            initAttachmentMenu();

            galleryListView.setNestedScrollingEnabled(true);
            galleryListView.setHasFixedSize(true);
            SimpleItemAnimator animator = (SimpleItemAnimator) galleryListView.getItemAnimator();

            // Change animations are off so toggling a thumbnail's selection redraws it without a
            // fade.
            if (animator != null) {
                animator.setSupportsChangeAnimations(false);
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            galleryListView.setLayoutManager(layoutManager);

            footerLayoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.mitanix_footer_height);
        } else {
            View selector = view.findViewById(R.id.attachment_selector);
            footerLayoutParams.height = selector.getLayoutParams().height;
        }
        footer.setLayoutParams(footerLayoutParams);

    }

    public final void setupAttachmentOption(View view, int id, Boolean enabled, View.OnClickListener clickListener) {
        View v = view.findViewById(id);

        // A disabled option is only hidden; a listener attached by an earlier call stays on the
        // view.
        if (enabled) {
            v.setOnClickListener(clickListener);
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the location picker
     */
    public final View.OnClickListener locationClickListener = new View.OnClickListener() {
        // Opens the location picker only after the location permission check; if the check does
        // not pass, onRequestPermissionsResult repeats this click once the permission is granted.
        @Override
        public void onClick(View v) {
            Boolean allowed = PermissionHelper.requestPermissionFromFragment(ChatFragment.this, PermissionHelper.Permission.LOCATION);
            if (allowed) {
                Bundle bundle = new Bundle();
                Intent attachmentIntent = new Intent(getActivity(), StartAndValidateAttachmentProvider.class);
                // The picker mode 2 goes to the attachment provider, and request code 3 selects
                // the location branch in onActivityResult.
                bundle.putInt("param", 2);
                attachmentIntent.putExtras(bundle);
                startForResult(ChatFragment.this, attachmentIntent, 3);
                // The scroll state saved by onPause is put back right after launching.
                restoreScrollState(ChatFragment.this);
            }
        }
    };

    /**
     * Opens the camera
     */
    public final View.OnClickListener cameraClickListener = new View.OnClickListener() {
        // Same pattern as the location listener, using the camera permission, picker mode 0 and
        // request code 4, which onActivityResult handles in its camera branch.
        @Override
        public void onClick(View v) {
            Boolean allowed = PermissionHelper.requestPermissionFromFragment(ChatFragment.this, PermissionHelper.Permission.CAMERA);
            if (allowed) {
                Bundle bundle = new Bundle();
                bundle.putInt("param", 0);
                Intent attachmentIntent = new Intent(getActivity(), StartAndValidateAttachmentProvider.class);
                attachmentIntent.putExtras(bundle);
                startForResult(ChatFragment.this, attachmentIntent, 4);
                restoreScrollState(ChatFragment.this);
            }
        }
    };

    /**
     * Opens the gallery
     */
    public final View.OnClickListener galleryClickListener = new View.OnClickListener() {
        // No permission check is made here because setupAttachmentMenu shows the gallery options
        // only when storage access was granted; picker mode 1 and request code 2 lead to the
        // gallery branch.
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            Intent attachmentIntent = new Intent(getActivity(), StartAndValidateAttachmentProvider.class);
            bundle.putInt("param", 1);
            attachmentIntent.putExtras(bundle);
            startForResult(ChatFragment.this, attachmentIntent, 2);
            restoreScrollState(ChatFragment.this);
        }
    };

    /**
     * Opens or closes the attachment menu
     */
    public final View.OnClickListener attachmentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            final View view = getView();
            if (view == null) {
                return;
            }
            final View footer = view.findViewById(R.id.footer);

            // A translation of 0 is treated as closed: tapping then hides the keyboard, slides the
            // footer down, tints the icon as enabled and builds the menu; any other translation
            // closes it again.
            float elementPosition = footer.getTranslationY();

            if (elementPosition == 0.0F) {

                hideKeyboard();
                ChatFragment chatFragment = ChatFragment.this;
                if (chatFragment.getView() != null) {
                    ViewAnimations.slideDownAndHide(footer);

                    ImageView untouchedIcon = chatFragment.getView().findViewById(R.id.mitanix_attachment_image_view);
                    chatFragment.tintIcon(untouchedIcon, R.drawable.ic_attachment_black_24dp);
                }

                setupAttachmentMenu(getView());
            } else {
                resetAttachmentIcon(footer);
            }
        }
    };

    /**
     * Sends the typed text and the selected image
     */
    public final View.OnClickListener sendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The text is sent only when it is not blank after removing CR and LF and trimming;
            // both text and a selected image can go out in one tap, text first.
            if (!messageField.getText().toString().
                    replaceAll("\\r|\\n", "").
                    trim().
                    equals("")) {

                Mitanix.Callbacks callbacks = Mitanix.getInstance().callbacks;

                String encodedText;
                try {
                    encodedText = new String(
                            messageField.getText().toString().getBytes(),
                            "UTF-8"
                    );
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    encodedText = null;
                }

                // Clearing the field runs the text watcher, which resets the send button before
                // the message goes out.
                messageField.setText("");
                chatSession.networkClient.createTextMessage(encodedText, null, null, sendCallback);
                // The stored draft is dropped as soon as the text is sent.
                SharedPreferences.Editor editor = chatSession.networkClient.userStore.storage.prefs.edit();
                editor.remove("local_draft_text");
                editor.apply();
            }

            // Only the first selected path is sent; the whole selection is cleared, and the
            // gallery adapter's selected position is toggled off so the thumbnail no longer shows
            // as chosen.
            if (!selectedImagePaths.isEmpty()) {

                String path = selectedImagePaths.get(0);
                Bitmap bitmap = ChatUtils.decodeBitmap(path);

                selectedImagePaths.clear();
                if (attachmentMenu.adapter instanceof GalleryAdapter) {
                    GalleryAdapter adapter = (GalleryAdapter) attachmentMenu.adapter;
                    adapter.toggleSelection(adapter.selectedPosition, null);
                }
                updateSendButton();

                // The raw file bytes are read alongside the bitmap; an IOException leaves them
                // null and the image is still sent if it decoded.
                byte[] data = null;
                try {
                    FileInputStream stream = new FileInputStream(path);
                    data = ChatUtils.readBytes(stream);
                } catch (IOException ignored) {
                }

                // A path that does not decode to a bitmap is only logged and nothing is sent.
                if (bitmap == null) {
                    ChatUtils.logError("Cannot sendMessage: No image found for path: " + path);
                } else {
                    hideAttachmentMenu();

                    chatSession.networkClient.sendMessageForUuid(
                            new ImageResult(bitmap, data),
                            path,
                            sendCallback
                    );
                }
            }
        }
    };

    /**
     * Tells the chat to refresh the history
     */
    public final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // An empty store requests 20 messages with both bounds at 0; otherwise the timestamp
            // of the first message in the first filter's list is passed as the third argument. An
            // empty filter list or message list would throw IndexOutOfBoundsException there.
            MessageManager networkClient = chatSession.networkClient;
            if (networkClient.messageStore.isEmpty()) {
                networkClient.fetchMessages(20, 0L, 0L, latestCallback);
            } else {
                networkClient.fetchMessages(20, 0L, networkClient.messageStore.filters.get(0).messages.get(0).timestamp, latestCallback);
            }
        }
    };

    /**
     * Updates the welcome message when a session event comes in
     */
    public final ChatEventSource.ChatEventListener sessionListener = new ChatEventSource.ChatEventListener() {
        @Override
        public void onEvent(String eventName) {
            // Session events force a full welcome re-check, even when the pending state already
            // looks consistent.
            updateLoadingState(true);
        }
    };

    /**
     * Forwards the message store changes to the adapter and keeps the list scrolled to the latest message
     */
    public final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            // A full change redraws every row and, unless a restored position is pending, scrolls
            // to the last message.
            final Runnable reloadHistory = new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();

                    if (!scrollPending) {
                        if (adapter.getItemCount() > 0) {
                            // Make sure we're at the end
                            int lastIndex = adapter.getItemCount() - 1;
                            messageList.scrollToPosition(lastIndex);

                            ChatMessage chatMessage = chatSession.networkClient.messageStore.messages.get(lastIndex);

                            // A last row needing extra scroll that is not laid out yet is nudged
                            // by 100 px after 50 ms; a laid-out row is scrolled by half its height
                            // at once.
                            if (chatMessage.needsScroll || chatMessage.isAttachment()) {
                                View view = layoutManager.findViewByPosition(lastIndex);

                                if (view == null) {
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (messageList != null) {
                                                messageList.scrollBy(0, 100);
                                            }
                                        }
                                    }, 50);
                                } else {
                                    int viewHeight = view.getHeight();
                                    messageList.scrollBy(0, viewHeight / 2);
                                }
                            }
                        }
                    }

                    // Cleared after every run, so a restored position protects only the first full
                    // change after recreation.
                    scrollPending = false;
                }
            };

            postAdapterUpdate(reloadHistory, true);
            updateLoadingState(false);

            // Counterpart of the scroll listener: once the first row is at or above the top
            // padding, stacking from the end is switched back on so new messages appear at the
            // bottom.
            if (adapter.getItemCount() > 0) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        View child = layoutManager.getChildAt(0);
                        if (child != null) {
                            if (!layoutManager.getStackFromEnd()) {
                                if (child.getY() <= getContext().getResources().getDimensionPixelSize(R.dimen.rc_chat_view_padding_top)) {
                                    layoutManager.setStackFromEnd(true);
                                }
                            }

                        }

                    }
                });

            }

        }

        @Override
        public void onItemRangeChanged(final int position, final int count) {
            // The last index is captured when the change is reported and compared again when the
            // update runs: with 6 items it is 5, and if a 7th item arrives before the runnable
            // runs, no scroll happens.
            final int lastIndex = adapter.getItemCount() - 1;

            Runnable updatePosition;
            if (count == 1) {
                updatePosition = new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyItemRangeChanged(position, count, null);

                        // For a single changed row the list scrolls to the end whenever no items
                        // were added in between, whatever position changed.
                        if (lastIndex == adapter.getItemCount() - 1) {
                            messageList.scrollToPosition(lastIndex);
                            ChatMessage chatMessage = chatSession.networkClient.messageStore.messages.get(lastIndex);

                            if (chatMessage.needsScroll || chatMessage.isAttachment()) {
                                View view = layoutManager.findViewByPosition(lastIndex);
                                int viewHeight = view == null ? 0 : view.getHeight();
                                messageList.scrollBy(0, viewHeight / 2);
                            }
                        }
                    }
                };
            } else {
                updatePosition = new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyItemRangeChanged(position, count, null);

                        if (lastIndex == adapter.getItemCount() - 1) {
                            View view = layoutManager.findViewByPosition(lastIndex);
                            int viewHeight = view == null ? 0 : view.getHeight();
                            layoutManager.scrollToPositionWithOffset(lastIndex, viewHeight);
                        }
                    }
                };
            }

            postAdapterUpdate(updatePosition, true);
            updateLoadingState(false);
        }

        @Override
        public void onItemRangeInserted(int position, int count) {
            // Without a host the fragment is not attached, so insert notifications are dropped.
            if (getHost() == null) {
                return;
            }
            notifyItemInserted(position, count);
            updateLoadingState(false);
        }

        @Override
        public void onItemRangeRemoved(int position, int count) {
            // Removals go through ItemRangeUpdateRunnable, the same helper used for the pending
            // welcome message.
            postAdapterUpdate(new ItemRangeUpdateRunnable(ChatFragment.this, position, count), false);
            updateLoadingState(false);
        }

        @Override
        public void onItemRangeMoved(final int fromPosition, final int toPosition, int itemCount) {
            Runnable action = new Runnable() {
                @Override
                public void run() {
                    // After the move, the item is also marked changed so it is rebound for its new
                    // position.
                    adapter.notifyItemMoved(fromPosition, toPosition);
                    adapter.notifyItemChanged(toPosition);
                }
            };

            postAdapterUpdate(action, false);
            updateLoadingState(false);
        }
    };

    /**
     * Callback to perform when listing historical messages
     */
    public final MessageManager.MessagesListener historyCallback = new MessageManager.MessagesListener() {
        @Override
        public void onStarted() {
            // historyLoaded on the singleton is false while a history load runs and becomes true
            // once it ends in error or on its last page.
            Mitanix.getInstance().historyLoaded = false;
        }

        @Override
        public void onError(@NonNull ChatManager.ApiError error) {
            if (isUnavailable(ChatFragment.this)) {
                return;
            }

            // A failed load still re-arms the timer, so the reload is tried again after the
            // timeout.
            Mitanix.getInstance().historyLoaded = true;
            notifyScheduler(ChatFragment.this);
        }

        @Override
        public void onMessagesLoaded(List<ChatMessage> messages, long downloadTimestampMs, long serverTimestampNs, boolean hasMore) {
            if (isUnavailable(ChatFragment.this)) {
                return;
            }

            // The welcome state is re-checked on every page, since the store may have gone from
            // empty to filled.
            updateLoadingState(false);

            // While there are unread messages and more pages, load the next page
            if (chatSession.networkClient.userStore.unreadCount > 0 && hasMore && messages != null && !messages.isEmpty()) {
                // While unread messages remain and the server reports more, the next page of 20 is
                // fetched using the first message's timestamp; this returns early, so
                // historyLoaded stays false until the final page.
                long firstTimestamp = messages.get(0).timestamp;
                chatSession.networkClient.fetchMessages(20, downloadTimestampMs, firstTimestamp, historyCallback);
                return;
            }

            if (!chatSession.networkClient.messageStore.isEmpty()) {
                // Messages are marked read here only for a nested fragment that is visible and has
                // unread messages.
                if (getParentFragment() != null &&
                        chatSession.networkClient.userStore.unreadCount > 0 && isResumedAndVisible()) {
                    chatSession.networkClient.markMessagesRead();
                }
            }
            Mitanix.getInstance().historyLoaded = true;
            notifyScheduler(ChatFragment.this);
        }

        @Override
        public void onFinished() {
        }
    };

    /**
     * Callback to perform when loading the latest messages
     */
    public final MessageManager.MessagesListener latestCallback = new MessageManager.MessagesListener() {
        @Override
        public void onError(@NonNull ChatManager.ApiError error) {
            if (isUnavailable(ChatFragment.this)) {
                return;
            }
            // A failed load of the latest messages re-arms the timer so it is tried again later.
            notifyScheduler(ChatFragment.this);
        }

        @Override
        public void onMessagesLoaded(List<ChatMessage> messages, long downloadTimestampMs, long serverTimestampNs, boolean hasMore) {
            if (isUnavailable(ChatFragment.this)) {
                return;
            }
            // Only re-checks the welcome and re-arms the timer; paging and marking read are left
            // to historyCallback.
            updateLoadingState(false);

            notifyScheduler(ChatFragment.this);
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onFinished() {
        }
    };

    /**
     * Callback to perform when sending messages
     */
    public final MessageManager.MessageCallback<Void> sendCallback = new MessageManager.MessageCallback<Void>() {
        @Override
        public void onStarted() {
            // Cancelling while a send runs stops both the timeout reload and the onResume fetch
            // from racing with the send.
            if (scheduler != null) {
                scheduler.cancel();
            }
        }

        @Override
        public void onError(@Nullable ChatMessage message, @NonNull ChatManager.ApiError error) {
            // Any error other than status code -3 reloads history so the list reflects what the
            // server holds.
            if (error.statusCode != -3) {
                requestHistoryReload(ChatFragment.this);
            }

            if (scheduler != null) {
                // Only the flag is cleared; the timer is armed again by the next notifyScheduler
                // call, such as the one made when the reload's callback finishes.
                scheduler.cancelled = false;
            }

            Mitanix.Callbacks callbacks = Mitanix.getInstance().callbacks;
        }

        @Override
        public void onSuccess(@Nullable Void result) {
            // A successful send reloads history to show the message as stored by the server, but
            // only while the fragment is attached.
            if (getActivity() != null) {
                requestHistoryReload(ChatFragment.this);
            }

            if (scheduler != null) {
                scheduler.cancelled = false;
            }
        }

        @Override
        public void onFinished() {
        }
    };

    /**
     * Visual settings of the chat view
     */
    public static class ChatStyle {
        /**
         * Visual settings shared by the fragment and its adapter; in the fields below, -2 marks an
         * unset color, 0 an unset size, margin or drawable, and null an unset font, padding or
         * date format.
         */
        public Runnable changeListener;
        public Typeface systemMessageFont;
        public Typeface agentMessageFont;
        public Typeface agentNameFont;
        public Typeface welcomeMessageFont;
        public Typeface hourTimeTextFont;
        public Typeface agentStructuredTitleFont;
        public Typeface agentStructuredSubtitleFont;
        public Typeface navigationBarTitleFont;
        public Typeface dateFont;
        public Typeface agentTimeFont;
        public Typeface errorFont;
        public Typeface userMessageFont;
        /**
         * applyOverrides skips a -2 color and loadTintedDrawable draws without tint for -2, so a
         * field left at -2 falls back to the resource value or to the drawable's own color.
         */
        public int backgroundColor = -2;
        public int inputBarColor = -2;
        public int templateWithImageBodyBackgroundColor = -2;
        public int structuredBodyBackgroundColor = -2;
        /**
         * Copied by applyOverrides without any unset check, so the last override always decides
         * it.
         */
        public boolean keepBubbleStyle = true;
        public int structuredItemBackgroundColor = -2;
        public int structuredItemTappedBackgroundColor = -2;
        public int templateBorderColor = -2;
        /**
         * applyResources does not fill this, so without an override it stays -2 and
         * updateSendButtonIcon looks the color up by resource name.
         */
        public int sendButtonEnabledColor = -2;
        public int sendButtonDisabledColor = -2;
        public int iconsDisabledColor = -2;
        public int iconsEnabledColor = -2;
        public int userBubbleColor = -2;
        public int agentBubbleColor = -2;
        public int systemBubbleColor = -2;
        public int primaryColor = -2;
        /**
         * Final objects edited in place by applyResources and applyOverrides, so the reference
         * never changes but its contents do.
         */
        public final ChatStyle.BubbleStyle userBubble = new ChatStyle.BubbleStyle();
        public final ChatStyle.BubbleStyle agentBubble = new ChatStyle.BubbleStyle();
        public final ChatStyle.BubbleStyle systemBubble = new ChatStyle.BubbleStyle();
        public int userAttachmentBubbleColor = -2;
        public int agentAttachmentBubbleColor = -2;
        public int systemAttachmentBubbleColor = -2;
        public final ChatStyle.BubbleStyle userAttachmentBubble = new ChatStyle.BubbleStyle();
        public final ChatStyle.BubbleStyle agentAttachmentBubble = new ChatStyle.BubbleStyle();
        public final ChatStyle.BubbleStyle systemAttachmentBubble = new ChatStyle.BubbleStyle();
        /**
         * A null format is left as null by applyResources and replaced only by a non-null
         * override.
         */
        public SimpleDateFormat dateFormat;
        public int errorIconColor = -2;
        public int agentMessageTextColor = -2;
        public int quickRepliesTextColor = -2;
        public int quickRepliesTappedTextColor = -2;
        public int quickRepliesBorderColor = -2;
        public int quickRepliesTappedBorderColor = -2;
        public int quickRepliesBackgroundColor = -2;
        public int quickRepliesTappedBackgroundColor = -2;
        public int userMessageTextColor = -2;
        public int systemMessageTextColor = -2;
        public int welcomeMessageTextColor = -2;
        public int agentNameColor = -2;
        public int agentTimeColor = -2;
        public int hourTimeTextColor = -2;
        public int agentStructuredTitleColor = -2;
        public int agentStructuredSubtitleColor = -2;
        public int agentStructuredUrlColor = -2;
        public int agentStructuredItemColor = -2;
        public int agentStructuredItemColorAlt = -2;
        public int dateColor = -2;
        public int navigationBarTitleColor = -2;
        public int navigationBarItemTintColor = -2;
        /**
         * Sizes are in pixels once applyResources has filled them; 0 marks one that was never set.
         */
        public int quickRepliesTextSize = 0;
        public int messageTextSize = 0;
        public int systemMessageTextSize = 0;
        public int agentNameTextSize = 0;
        public int agentTimeTextSize = 0;
        public int hourTimeTextSize = 0;
        public int dateTextSize = 0;
        public int messageFieldTextSize = 0;
        public int agentStructuredTitleTextSize = 0;
        public int agentStructuredSubtitleTextSize = 0;
        public int agentStructuredUrlTextSize = 0;
        public int agentStructuredItemTextSize = 0;
        /**
         * Each padding starts null and is filled by applyResources; applyOverrides replaces a
         * whole Padding object, never single sides.
         */
        public ChatStyle.Padding quickRepliesItemPadding = null;
        public ChatStyle.Padding agentNamePadding = null;
        public ChatStyle.Padding agentTimePadding = null;
        public ChatStyle.Padding userMessagePadding = null;
        public ChatStyle.Padding agentMessagePadding = null;
        public ChatStyle.Padding agentStructuredItemPadding = null;
        public ChatStyle.Padding agentStructuredBodyPadding = null;
        public ChatStyle.Padding systemMessagePadding = null;
        public ChatStyle.Padding userAttachmentPadding = null;
        public ChatStyle.Padding agentAttachmentPadding = null;
        public ChatStyle.Padding systemAttachmentPadding = null;
        public int agentStructuredSubtitleMarginTop = 0;
        public int agentStructuredUrlMarginTop = 0;
        public int quickRepliesBorderWidth = 0;
        public int quickRepliesHorizontalSpacing = 0;
        public int quickRepliesVerticalSpacing = 0;
        /** Bubble heights set by the chat activity (-2: wrap the content). */
        public int userTextBubbleHeight = 0;
        public int userAttachmentBubbleHeight = 0;
        public int agentTextBubbleHeight = 0;
        public int agentAttachmentBubbleHeight = 0;
        public int botTextBubbleHeight = 0;
        public int botAttachmentBubbleHeight = 0;

        /**
         * The listener may be null, as with the fallback style made by getStyle.
         */
        public ChatStyle(Runnable changeListener) {
            this.changeListener = changeListener;
        }

        /**
         * DrawableCompat.wrap makes the drawable tintable through the compat API on every platform
         * level.
         */
        public final Drawable loadDrawable(Context context, int resource) {
            return androidx.core.graphics.drawable.DrawableCompat.wrap(ContextCompat.getDrawable(context, resource));
        }

        public final Drawable loadTintedDrawable(Context context, int resource, int color) {
            Drawable drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(ContextCompat.getDrawable(context, resource));
            // A color of -2 leaves the drawable in its original colors.
            if (color != -2) {
                drawable.setTint(color);
            }
            return drawable;
        }

        public Drawable getAgentBubble(Context context) {
            // A tinted bubble uses agentBubbleColor; an untinted one shows the drawable as
            // designed, ignoring the color.
            return agentBubble.tinted ? loadTintedDrawable(context, agentBubble.drawableRes, agentBubbleColor) :
                    loadDrawable(context, agentBubble.drawableRes);
        }


        public Drawable getUserAttachmentBubble(Context context) {
            // Same choice as getAgentBubble, driven by the user attachment bubble's tinted flag
            // and color.
            return userAttachmentBubble.tinted ? loadTintedDrawable(context, userAttachmentBubble.drawableRes, userAttachmentBubbleColor) :
                    loadDrawable(context, userAttachmentBubble.drawableRes);
        }

        /**
         * Resets the style to the app's resource values: colors, bubble drawables marked as
         * tinted, pixel sizes and paddings; fonts and the date format are cleared to null.
         * sendButtonEnabledColor and iconsEnabledColor are left untouched.
         */
        public void applyResources(Context context, Resources res) {
            this.backgroundColor = ContextCompat.getColor(context, R.color.mitanix_background_color);
            this.inputBarColor = ContextCompat.getColor(context, R.color.mitanix_inputbar_background_color);
            this.templateWithImageBodyBackgroundColor = ContextCompat.getColor(context, R.color.rc_agent_template_with_image_body_background_color);
            this.structuredBodyBackgroundColor = ContextCompat.getColor(context, R.color.rc_agent_structured_message_body_background_color);
            this.structuredItemBackgroundColor = ContextCompat.getColor(context, R.color.rc_agent_structured_message_item_background_color);
            this.structuredItemTappedBackgroundColor = ContextCompat.getColor(context, R.color.rc_agent_structured_message_item_tapped_background_color);
            this.templateBorderColor = ContextCompat.getColor(context, R.color.rc_agent_template_border_color);
            this.sendButtonDisabledColor = ContextCompat.getColor(context, R.color.mitanix_send_button_disabled_color);
            this.iconsDisabledColor = ContextCompat.getColor(context, R.color.mitanix_bottom_sheet_icons_disabled_color);

            int color;

            // Message bubbles
            color = ContextCompat.getColor(context, R.color.mitanix_user_bubble_color);
            this.userBubble.drawableRes = R.drawable.row_user_message_bubble;
            this.userBubble.tinted = true;
            this.userBubbleColor = color;

            color = ContextCompat.getColor(context, R.color.mitanix_agent_bubble_color);
            this.agentBubble.drawableRes = R.drawable.row_agent_message_bubble;
            this.agentBubble.tinted = true;
            this.agentBubbleColor = color;

            color = ContextCompat.getColor(context, R.color.mitanix_system_bubble_color);
            this.systemBubble.drawableRes = R.drawable.row_system_message_bubble;
            this.systemBubble.tinted = true;
            this.systemBubbleColor = color;

            // Attachment bubbles
            color = ContextCompat.getColor(context, R.color.mitanix_user_attachment_bubble_color);
            this.userAttachmentBubble.drawableRes = R.drawable.row_user_attachment_bubble;
            this.userAttachmentBubble.tinted = true;
            this.userAttachmentBubbleColor = color;

            color = ContextCompat.getColor(context, R.color.mitanix_agent_attachment_bubble_color);
            this.agentAttachmentBubble.drawableRes = R.drawable.row_agent_attachment_bubble;
            this.agentAttachmentBubble.tinted = true;
            this.agentAttachmentBubbleColor = color;

            color = ContextCompat.getColor(context, R.color.mitanix_system_attachment_bubble_color);
            this.systemAttachmentBubble.drawableRes = R.drawable.row_system_attachment_bubble;
            this.systemAttachmentBubble.tinted = true;
            this.systemAttachmentBubbleColor = color;

            this.systemMessageFont = null;
            this.welcomeMessageFont = null;
            this.hourTimeTextFont = null;
            this.agentMessageFont = null;
            this.agentNameFont = null;
            this.agentTimeFont = null;
            this.userMessageFont = null;
            this.agentStructuredTitleFont = null;
            this.agentStructuredSubtitleFont = null;
            this.errorFont = null;
            this.dateFont = null;

            this.dateFormat = null;

            TypedValue tv = new TypedValue();
            // The primary color comes from the theme's colorPrimary attribute when it resolves,
            // otherwise from the library's own primary color resource.
            this.primaryColor = context.getTheme().resolveAttribute(R.attr.colorPrimary, tv, true) ?
                    tv.data : ContextCompat.getColor(context, R.color.mitanix_color_primary);

            this.errorIconColor = ContextCompat.getColor(context, R.color.mitanix_error_icon_color);

            // Chat text fields
            this.agentMessageTextColor = ContextCompat.getColor(context, R.color.mitanix_agent_message_text_color);

            this.quickRepliesTextColor = ContextCompat.getColor(context, R.color.rc_quick_replies_text_color);
            this.quickRepliesTappedTextColor = ContextCompat.getColor(context, R.color.rc_quick_replies_tapped_text_color);
            this.quickRepliesBorderColor = ContextCompat.getColor(context, R.color.rc_quick_replies_border_color);
            this.quickRepliesTappedBorderColor = ContextCompat.getColor(context, R.color.rc_quick_replies_tapped_border_color);
            this.quickRepliesBackgroundColor = ContextCompat.getColor(context, R.color.rc_quick_Replies_background_color);
            this.quickRepliesTappedBackgroundColor = ContextCompat.getColor(context, R.color.rc_quick_Replies_tapped_background_color);

            this.userMessageTextColor = ContextCompat.getColor(context, R.color.mitanix_user_message_text_color);
            this.systemMessageTextColor = ContextCompat.getColor(context, R.color.mitanix_system_message_text_color);
            this.welcomeMessageTextColor = ContextCompat.getColor(context, R.color.rc_welcome_message_text_color);
            this.agentNameColor = ContextCompat.getColor(context, R.color.mitanix_agent_name_color);
            this.agentTimeColor = ContextCompat.getColor(context, R.color.rc_agent_time_color);
            this.hourTimeTextColor = ContextCompat.getColor(context, R.color.rc_hour_time_text_color);
            this.agentStructuredTitleColor = ContextCompat.getColor(context, R.color.rc_agent_structured_message_title_color);
            this.agentStructuredSubtitleColor = ContextCompat.getColor(context, R.color.rc_agent_structured_message_subtitle_color);
            this.agentStructuredUrlColor = ContextCompat.getColor(context, R.color.rc_agent_structured_message_url_color);
            // Both item colors start from the same resource; applyOverrides can later set each on
            // its own.
            this.agentStructuredItemColorAlt = this.agentStructuredItemColor = ContextCompat.getColor(context, R.color.rc_agent_structured_message_item_color);

            this.dateColor = ContextCompat.getColor(context, R.color.mitanix_date_color);

            this.navigationBarTitleColor = ContextCompat.getColor(context, R.color.mitanix_navigation_bar_title_color);
            this.navigationBarItemTintColor = ContextCompat.getColor(context, R.color.mitanix_navigation_bar_item_tint_color);

            // getDimension returns pixels as a float and the cast truncates, so a 14.7 px
            // dimension becomes 14.
            quickRepliesTextSize = (int) res.getDimension(R.dimen.rc_quick_replies_text_size);
            this.messageTextSize = (int) res.getDimension(R.dimen.mitanix_message_text_size);
            this.systemMessageTextSize = (int) res.getDimension(R.dimen.mitanix_system_message_text_size);
            this.agentNameTextSize = (int) res.getDimension(R.dimen.mitanix_agent_name_text_size);
            agentTimeTextSize = (int) res.getDimension(R.dimen.rc_agent_time_text_size);
            hourTimeTextSize = (int) res.getDimension(R.dimen.rc_hour_time_text_size);
            this.dateTextSize = (int) res.getDimension(R.dimen.mitanix_date_text_size);
            this.messageFieldTextSize = (int) res.getDimension(R.dimen.mitanix_message_field_text_size);
            agentStructuredTitleTextSize = (int) res.getDimension(R.dimen.rc_agent_structured_message_title_text_size);
            agentStructuredSubtitleTextSize = (int) res.getDimension(R.dimen.rc_agent_structured_message_subtitle_text_size);
            agentStructuredUrlTextSize = (int) res.getDimension(R.dimen.rc_agent_structured_message_url_text_size);
            agentStructuredItemTextSize = (int) res.getDimension(R.dimen.rc_agent_structured_message_item_text_size);
            agentStructuredSubtitleMarginTop = (int) res.getDimension(R.dimen.rc_agent_structured_message_subtitle_margin_top);
            agentStructuredUrlMarginTop = (int) res.getDimension(R.dimen.rc_agent_structured_message_url_margin_top);
            quickRepliesBorderWidth = (int) res.getDimension(R.dimen.rc_quick_replies_border_width);
            quickRepliesHorizontalSpacing = (int) res.getDimension(R.dimen.rc_quick_replies_horizontal_spacing);
            quickRepliesVerticalSpacing = (int) res.getDimension(R.dimen.rc_quick_replies_vertical_spacing);

            // Padding takes its four sides in the order left, top, right, bottom, matching the
            // resource names passed here.
            quickRepliesItemPadding = new Padding((int) res.getDimension(R.dimen.rc_quick_replies_item_left_padding),
                    (int) res.getDimension(R.dimen.rc_quick_replies_item_top_padding),
                    (int) res.getDimension(R.dimen.rc_quick_replies_item_right_padding),
                    (int) res.getDimension(R.dimen.rc_quick_replies_item_bottom_padding)
            );

            agentNamePadding = new Padding((int) res.getDimension(R.dimen.mitanix_agent_name_left_padding),
                    (int) res.getDimension(R.dimen.mitanix_agent_name_top_padding),
                    (int) res.getDimension(R.dimen.mitanix_agent_name_right_padding),
                    (int) res.getDimension(R.dimen.mitanix_agent_name_bottom_padding)
            );

            agentTimePadding = new Padding((int) res.getDimension(R.dimen.rc_agent_time_left_padding),
                    (int) res.getDimension(R.dimen.rc_agent_time_top_padding),
                    (int) res.getDimension(R.dimen.rc_agent_time_right_padding),
                    (int) res.getDimension(R.dimen.rc_agent_time_bottom_padding)
            );

            userMessagePadding = new Padding((int) res.getDimension(R.dimen.mitanix_user_message_bubble_left_padding),
                    (int) res.getDimension(R.dimen.mitanix_user_message_bubble_top_padding),
                    (int) res.getDimension(R.dimen.mitanix_user_message_bubble_right_padding),
                    (int) res.getDimension(R.dimen.mitanix_user_message_bubble_bottom_padding)
            );

            agentMessagePadding = new Padding((int) res.getDimension(R.dimen.mitanix_agent_message_bubble_left_padding),
                    (int) res.getDimension(R.dimen.mitanix_agent_message_bubble_top_padding),
                    (int) res.getDimension(R.dimen.mitanix_agent_message_bubble_right_padding),
                    (int) res.getDimension(R.dimen.mitanix_agent_message_bubble_bottom_padding)
            );

            agentStructuredItemPadding = new Padding((int) res.getDimension(R.dimen.rc_agent_structured_message_item_left_padding),
                    (int) res.getDimension(R.dimen.rc_agent_structured_message_item_top_padding),
                    (int) res.getDimension(R.dimen.rc_agent_structured_message_item_right_padding),
                    (int) res.getDimension(R.dimen.rc_agent_structured_message_item_bottom_padding)
            );

            agentStructuredBodyPadding = new Padding((int) res.getDimension(R.dimen.rc_agent_structured_message_body_left_padding),
                    (int) res.getDimension(R.dimen.rc_agent_structured_message_body_top_padding),
                    (int) res.getDimension(R.dimen.rc_agent_structured_message_body_right_padding),
                    (int) res.getDimension(R.dimen.rc_agent_structured_message_body_bottom_padding)
            );

            systemMessagePadding = new Padding((int) res.getDimension(R.dimen.mitanix_system_message_bubble_left_padding),
                    (int) res.getDimension(R.dimen.mitanix_system_message_bubble_top_padding),
                    (int) res.getDimension(R.dimen.mitanix_system_message_bubble_right_padding),
                    (int) res.getDimension(R.dimen.mitanix_system_message_bubble_bottom_padding)
            );

            userAttachmentPadding = new Padding((int) res.getDimension(R.dimen.mitanix_user_attachment_bubble_left_padding),
                    (int) res.getDimension(R.dimen.mitanix_user_attachment_bubble_top_padding),
                    (int) res.getDimension(R.dimen.mitanix_user_attachment_bubble_right_padding),
                    (int) res.getDimension(R.dimen.mitanix_user_attachment_bubble_bottom_padding)
            );

            agentAttachmentPadding = new Padding((int) res.getDimension(R.dimen.mitanix_agent_attachment_bubble_left_padding),
                    (int) res.getDimension(R.dimen.mitanix_agent_attachment_bubble_top_padding),
                    (int) res.getDimension(R.dimen.mitanix_agent_attachment_bubble_right_padding),
                    (int) res.getDimension(R.dimen.mitanix_agent_attachment_bubble_bottom_padding)
            );

            this.systemAttachmentPadding = new Padding((int) res.getDimension(R.dimen.mitanix_system_attachment_bubble_left_padding),
                    (int) res.getDimension(R.dimen.mitanix_system_attachment_bubble_top_padding),
                    (int) res.getDimension(R.dimen.mitanix_system_attachment_bubble_right_padding),
                    (int) res.getDimension(R.dimen.mitanix_system_attachment_bubble_bottom_padding)
            );
        }

        public boolean isAgentBubble() {
            // True only while the agent bubble still uses the default agent drawable; an override
            // with a different drawable makes it false.
            return this.agentBubble.drawableRes == R.drawable.row_agent_message_bubble;
        }

        public void applyOverrides(ChatFragment.ChatStyle overrides) {
            // Copies only the set values from overrides: -2 colors, 0 sizes, margins and
            // drawables, and null fonts, paddings and date format are skipped. For example, an
            // override with backgroundColor -2 and inputBarColor set changes only inputBarColor.
            int newNavigationBarTitleColor = overrides.navigationBarTitleColor;
            if (newNavigationBarTitleColor != -2) {
                navigationBarTitleColor = newNavigationBarTitleColor;
            }

            int newNavigationBarItemTintColor = overrides.navigationBarItemTintColor;
            if (newNavigationBarItemTintColor != -2) {
                navigationBarItemTintColor = newNavigationBarItemTintColor;
            }

            int newBackgroundColor = overrides.backgroundColor;
            if (newBackgroundColor != -2) {
                this.backgroundColor = newBackgroundColor;
            }

            int newInputBarBackgroundColor = overrides.inputBarColor;
            if (newInputBarBackgroundColor != -2) {
                this.inputBarColor = newInputBarBackgroundColor;
            }

            int newTemplateWithImageBodyBackgroundColor = overrides.templateWithImageBodyBackgroundColor;
            if (newTemplateWithImageBodyBackgroundColor != -2) {
                this.templateWithImageBodyBackgroundColor = newTemplateWithImageBodyBackgroundColor;
            }

            int newAgentStructuredBodyBackgroundColor = overrides.structuredBodyBackgroundColor;
            if (newAgentStructuredBodyBackgroundColor != -2) {
                this.structuredBodyBackgroundColor = newAgentStructuredBodyBackgroundColor;
            }

            int newItemBackgroundColor = overrides.structuredItemBackgroundColor;
            if (newItemBackgroundColor != -2) {
                this.structuredItemBackgroundColor = newItemBackgroundColor;
            }

            int newItemTappedBackgroundColor = overrides.structuredItemTappedBackgroundColor;
            if (newItemTappedBackgroundColor != -2) {
                this.structuredItemTappedBackgroundColor = newItemTappedBackgroundColor;
            }

            int newAgentTemplateBorderColor = overrides.templateBorderColor;
            if (newAgentTemplateBorderColor != -2) {
                this.templateBorderColor = newAgentTemplateBorderColor;
            }


            int newSendButtonDisabledColor = overrides.sendButtonDisabledColor;
            if (newSendButtonDisabledColor != -2) {
                this.sendButtonDisabledColor = newSendButtonDisabledColor;
            }

            int newSendButtonEnabledColor = overrides.sendButtonEnabledColor;
            if (newSendButtonEnabledColor != -2) {
                this.sendButtonEnabledColor = newSendButtonEnabledColor;
            }

            int newIconsDisabledColor = overrides.iconsDisabledColor;
            if (newIconsDisabledColor != -2) {
                this.iconsDisabledColor = newIconsDisabledColor;
            }

            int newIconsEnabledColor = overrides.iconsEnabledColor;
            if (newIconsEnabledColor != -2) {
                this.iconsEnabledColor = newIconsEnabledColor;
            }

            int newPrimaryColor = overrides.primaryColor;
            if (newPrimaryColor != -2) {
                primaryColor = newPrimaryColor;
            }

            ChatStyle.BubbleStyle newUserBubble = overrides.userBubble;
            final int newUserBubbleRes = newUserBubble.drawableRes;
            // A drawable of 0 means no override, so the current bubble drawable stays.
            if (newUserBubbleRes != 0) {
                this.userBubble.drawableRes = newUserBubbleRes;
            }

            ChatStyle.BubbleStyle newAgentBubble = overrides.agentBubble;
            final int newAgentBubbleRes = newAgentBubble.drawableRes;
            if (newAgentBubbleRes != 0) {
                this.agentBubble.drawableRes = newAgentBubbleRes;
            }

            ChatStyle.BubbleStyle newSystemBubble = overrides.systemBubble;
            final int newSystemBubbleRes = newSystemBubble.drawableRes;
            if (newSystemBubbleRes != 0) {
                systemBubble.drawableRes = newSystemBubbleRes;
            }

            int newUserBubbleColor = overrides.userBubbleColor;
            if (newUserBubbleColor != -2) {
                userBubbleColor = newUserBubbleColor;
            }

            int newAgentBubbleColor = overrides.agentBubbleColor;
            if (newAgentBubbleColor != -2) {
                agentBubbleColor = newAgentBubbleColor;
            }

            int newSystemBubbleColor = overrides.systemBubbleColor;
            if (newSystemBubbleColor != -2) {
                systemBubbleColor = newSystemBubbleColor;
            }

            // The tinted flags are copied even when no drawable was overridden; since a new
            // BubbleStyle defaults to true, an untouched override resets each flag to tinted.
            this.userBubble.tinted = newUserBubble.tinted;
            this.agentBubble.tinted = newAgentBubble.tinted;
            this.systemBubble.tinted = newSystemBubble.tinted;

            ChatStyle.BubbleStyle newUserAttachmentBubble = overrides.userAttachmentBubble;
            final int newUserAttachmentBubbleRes = newUserAttachmentBubble.drawableRes;
            if (newUserAttachmentBubbleRes != 0) {
                userAttachmentBubble.drawableRes = newUserAttachmentBubbleRes;
            }

            ChatStyle.BubbleStyle newAgentAttachmentBubble = overrides.agentAttachmentBubble;
            final int newAgentAttachmentBubbleRes = newAgentAttachmentBubble.drawableRes;
            if (newAgentAttachmentBubbleRes != 0) {
                agentAttachmentBubble.drawableRes = newAgentAttachmentBubbleRes;
            }

            ChatStyle.BubbleStyle newSystemAttachmentBubble = overrides.systemAttachmentBubble;
            final int newSystemAttachmentBubbleRes = newSystemAttachmentBubble.drawableRes;
            if (newSystemAttachmentBubbleRes != 0) {
                systemAttachmentBubble.drawableRes = newSystemAttachmentBubbleRes;
            }

            int newAttachmentBubbleUserColor = overrides.userAttachmentBubbleColor;
            if (newAttachmentBubbleUserColor != -2) {
                userAttachmentBubbleColor = newAttachmentBubbleUserColor;
            }
            int newAttachmentBubbleAgentColor = overrides.agentAttachmentBubbleColor;
            if (newAttachmentBubbleAgentColor != -2) {
                agentAttachmentBubbleColor = newAttachmentBubbleAgentColor;
            }
            int newAttachmentBubbleSystemColor = overrides.systemAttachmentBubbleColor;
            if (newAttachmentBubbleSystemColor != -2) {
                systemAttachmentBubbleColor = newAttachmentBubbleSystemColor;
            }

            // Same unconditional copy for the attachment bubbles as for the message bubbles above.
            this.userAttachmentBubble.tinted = newUserAttachmentBubble.tinted;
            this.agentAttachmentBubble.tinted = newAgentAttachmentBubble.tinted;
            this.systemAttachmentBubble.tinted = newSystemAttachmentBubble.tinted;

            Typeface newNavigationBarTitleFont = overrides.navigationBarTitleFont;
            if (newNavigationBarTitleFont != null) {
                this.navigationBarTitleFont = newNavigationBarTitleFont;
            }

            Typeface newAgentMessageFont = overrides.agentMessageFont;
            if (newAgentMessageFont != null) {
                this.agentMessageFont = newAgentMessageFont;
            }

            Typeface newAgentNameFont = overrides.agentNameFont;
            if (newAgentNameFont != null) {
                this.agentNameFont = newAgentNameFont;
            }

            Typeface newAgentTimeFont = overrides.agentTimeFont;
            if (newAgentTimeFont != null) {
                this.agentTimeFont = newAgentTimeFont;
            }

            Typeface newUserMessageFont = overrides.userMessageFont;
            if (newUserMessageFont != null) {
                this.userMessageFont = newUserMessageFont;
            }

            Typeface newSystemMessageFont = overrides.systemMessageFont;
            if (newSystemMessageFont != null) {
                this.systemMessageFont = newSystemMessageFont;
            }

            Typeface welcomeMessageFont = overrides.welcomeMessageFont;
            if (welcomeMessageFont != null) {
                this.welcomeMessageFont = welcomeMessageFont;
            }

            Typeface newHourTimeTextFont = overrides.hourTimeTextFont;
            if (newHourTimeTextFont != null) {
                this.hourTimeTextFont = newHourTimeTextFont;
            }

            Typeface newAgentStructuredTitleFont = overrides.agentStructuredTitleFont;
            if (newAgentStructuredTitleFont != null) {
                this.agentStructuredTitleFont = newAgentStructuredTitleFont;
            }

            Typeface newAgentStructuredSubtitleFont = overrides.agentStructuredSubtitleFont;
            if (newAgentStructuredSubtitleFont != null) {
                this.agentStructuredSubtitleFont = newAgentStructuredSubtitleFont;
            }

            Typeface newErrorFont = overrides.errorFont;
            if (newErrorFont != null) {
                this.errorFont = newErrorFont;
            }

            Typeface newDateFont = overrides.dateFont;
            if (newDateFont != null) {
                this.dateFont = newDateFont;
            }

            SimpleDateFormat newDateFormat = overrides.dateFormat;
            if (newDateFormat != null) {
                this.dateFormat = newDateFormat;
            }

            int newAgentMessageTextColor = overrides.agentMessageTextColor;
            if (newAgentMessageTextColor != -2) {
                agentMessageTextColor = newAgentMessageTextColor;
            }
            int newQuickReplyTextColor = overrides.quickRepliesTextColor;
            if (newQuickReplyTextColor != -2) {
                quickRepliesTextColor = newQuickReplyTextColor;
            }
            int newQuickReplyTappedTextColor = overrides.quickRepliesTappedTextColor;
            if (newQuickReplyTappedTextColor != -2) {
                quickRepliesTappedTextColor = newQuickReplyTappedTextColor;
            }
            int newUserMessageTextColor = overrides.userMessageTextColor;
            if (newUserMessageTextColor != -2) {
                userMessageTextColor = newUserMessageTextColor;
            }
            int newSystemMessageTextColor = overrides.systemMessageTextColor;
            if (newSystemMessageTextColor != -2) {
                systemMessageTextColor = newSystemMessageTextColor;
            }
            int newWelcomeMessageTextColor = overrides.welcomeMessageTextColor;
            if (newWelcomeMessageTextColor != -2) {
                welcomeMessageTextColor = newWelcomeMessageTextColor;
            }
            int newAgentNameColor = overrides.agentNameColor;
            if (newAgentNameColor != -2) {
                agentNameColor = newAgentNameColor;
            }
            int newAgentTimeColor = overrides.agentTimeColor;
            if (newAgentTimeColor != -2) {
                agentTimeColor = newAgentTimeColor;
            }
            int newHourTimeTextColor = overrides.hourTimeTextColor;
            if (newHourTimeTextColor != -2) {
                hourTimeTextColor = newHourTimeTextColor;
            }
            int newAgentStructuredTitleColor = overrides.agentStructuredTitleColor;
            if (newAgentStructuredTitleColor != -2) {
                agentStructuredTitleColor = newAgentStructuredTitleColor;
            }
            int newAgentStructuredSubtitleColor = overrides.agentStructuredSubtitleColor;
            if (newAgentStructuredSubtitleColor != -2) {
                agentStructuredSubtitleColor = newAgentStructuredSubtitleColor;
            }
            int newAgentStructuredUrlColor = overrides.agentStructuredUrlColor;
            if (newAgentStructuredUrlColor != -2) {
                agentStructuredUrlColor = newAgentStructuredUrlColor;
            }
            int newAgentStructuredItemColorAlt = overrides.agentStructuredItemColorAlt;
            if (newAgentStructuredItemColorAlt != -2) {
                agentStructuredItemColorAlt = newAgentStructuredItemColorAlt;
            }

            int newAgentStructuredItemColor = overrides.agentStructuredItemColor;
            if (newAgentStructuredItemColor != -2) {
                agentStructuredItemColor = newAgentStructuredItemColor;
            }
            int newDateColor = overrides.dateColor;
            if (newDateColor != -2) {
                dateColor = newDateColor;
            }
            int newQuickRepliesBorderColor = overrides.quickRepliesBorderColor;
            if (newQuickRepliesBorderColor != -2) {
                quickRepliesBorderColor = newQuickRepliesBorderColor;
            }
            int newQuickRepliesTappedBorderColor = overrides.quickRepliesTappedBorderColor;
            if (newQuickRepliesTappedBorderColor != -2) {
                quickRepliesTappedBorderColor = newQuickRepliesTappedBorderColor;
            }
            int newQuickRepliesBackgroundColor = overrides.quickRepliesBackgroundColor;
            if (newQuickRepliesBackgroundColor != -2) {
                quickRepliesBackgroundColor = newQuickRepliesBackgroundColor;
            }
            int newQuickRepliesTappedBackgroundColor = overrides.quickRepliesTappedBackgroundColor;
            if (newQuickRepliesTappedBackgroundColor != -2) {
                quickRepliesTappedBackgroundColor = newQuickRepliesTappedBackgroundColor;
            }

            int newErrorIconColor = overrides.errorIconColor;
            if (newErrorIconColor != -2) {
                this.errorIconColor = newErrorIconColor;
            }

            int newQuickReplyTextSize = overrides.quickRepliesTextSize;
            // Because 0 marks an unset size, an override cannot set any size or margin to exactly
            // 0.
            if (newQuickReplyTextSize != 0) {
                quickRepliesTextSize = newQuickReplyTextSize;
            }

            int newMessageTextSize = overrides.messageTextSize;
            if (newMessageTextSize != 0) {
                messageTextSize = newMessageTextSize;
            }
            int newSystemMessageTextSize = overrides.systemMessageTextSize;
            if (newSystemMessageTextSize != 0) {
                systemMessageTextSize = newSystemMessageTextSize;
            }
            int newAgentNameTextSize = overrides.agentNameTextSize;
            if (newAgentNameTextSize != 0) {
                agentNameTextSize = newAgentNameTextSize;
            }
            int newAgentTimeTextSize = overrides.agentTimeTextSize;
            if (newAgentTimeTextSize != 0) {
                agentTimeTextSize = newAgentTimeTextSize;
            }
            int newHourTimeTextSize = overrides.hourTimeTextSize;
            if (newHourTimeTextSize != 0) {
                hourTimeTextSize = newHourTimeTextSize;
            }
            int newDateTextSize = overrides.dateTextSize;
            if (newDateTextSize != 0) {
                this.dateTextSize = newDateTextSize;
            }
            int newAgentStructuredTitleTextSize = overrides.agentStructuredTitleTextSize;
            if (newAgentStructuredTitleTextSize != 0) {
                this.agentStructuredTitleTextSize = newAgentStructuredTitleTextSize;
            }
            int newAgentStructuredSubtitleTextSize = overrides.agentStructuredSubtitleTextSize;
            if (newAgentStructuredSubtitleTextSize != 0) {
                this.agentStructuredSubtitleTextSize = newAgentStructuredSubtitleTextSize;
            }
            int newAgentStructuredUrlTextSize = overrides.agentStructuredUrlTextSize;
            if (newAgentStructuredUrlTextSize != 0) {
                this.agentStructuredUrlTextSize = newAgentStructuredUrlTextSize;
            }
            int newAgentStructuredItemTextSize = overrides.agentStructuredItemTextSize;
            if (newAgentStructuredItemTextSize != 0) {
                this.agentStructuredItemTextSize = newAgentStructuredItemTextSize;
            }
            int newMessageFieldTextSize = overrides.messageFieldTextSize;
            if (newMessageFieldTextSize != 0) {
                this.messageFieldTextSize = newMessageFieldTextSize;
            }
            int newAgentStructuredSubtitleMarginTop = overrides.agentStructuredSubtitleMarginTop;
            if (newAgentStructuredSubtitleMarginTop != 0) {
                this.agentStructuredSubtitleMarginTop = newAgentStructuredSubtitleMarginTop;
            }
            int newAgentStructuredUrlMarginTop = overrides.agentStructuredUrlMarginTop;
            if (newAgentStructuredUrlMarginTop != 0) {
                this.agentStructuredUrlMarginTop = newAgentStructuredUrlMarginTop;
            }

            int newQuickRepliesBorderWidth = overrides.quickRepliesBorderWidth;
            if (newQuickRepliesBorderWidth != 0) {
                quickRepliesBorderWidth = newQuickRepliesBorderWidth;
            }
            int newQuickRepliesHorizontalSpacing = overrides.quickRepliesHorizontalSpacing;
            if (newQuickRepliesHorizontalSpacing != 0) {
                quickRepliesHorizontalSpacing = newQuickRepliesHorizontalSpacing;
            }
            int newQuickRepliesVerticalSpacing = overrides.quickRepliesVerticalSpacing;
            if (newQuickRepliesVerticalSpacing != 0) {
                quickRepliesVerticalSpacing = newQuickRepliesVerticalSpacing;
            }

            Padding newQuickRepliesItemPadding = overrides.quickRepliesItemPadding;
            // A non-null padding replaces the whole object, so callers must supply all four sides.
            if (newQuickRepliesItemPadding != null) {
                this.quickRepliesItemPadding = newQuickRepliesItemPadding;
            }
            Padding newAgentNamePadding = overrides.agentNamePadding;
            if (newAgentNamePadding != null) {
                agentNamePadding = newAgentNamePadding;
            }
            Padding newAgentTimePadding = overrides.agentTimePadding;
            if (newAgentTimePadding != null) {
                this.agentTimePadding = newAgentTimePadding;
            }
            Padding newUserMessagePadding = overrides.userMessagePadding;
            if (newUserMessagePadding != null) {
                this.userMessagePadding = newUserMessagePadding;
            }
            Padding newAgentMessagePadding = overrides.agentMessagePadding;
            if (newAgentMessagePadding != null) {
                this.agentMessagePadding = newAgentMessagePadding;
            }
            Padding newAgentStructuredItemPadding = overrides.agentStructuredItemPadding;
            if (newAgentStructuredItemPadding != null) {
                this.agentStructuredItemPadding = newAgentStructuredItemPadding;
            }
            Padding newAgentStructuredBodyPadding = overrides.agentStructuredBodyPadding;
            if (newAgentStructuredBodyPadding != null) {
                this.agentStructuredBodyPadding = newAgentStructuredBodyPadding;
            }
            Padding newSystemMessagePadding = overrides.systemMessagePadding;
            if (newSystemMessagePadding != null) {
                this.systemMessagePadding = newSystemMessagePadding;
            }
            Padding newUserAttachmentPadding = overrides.userAttachmentPadding;
            if (newUserAttachmentPadding != null) {
                this.userAttachmentPadding = newUserAttachmentPadding;
            }
            Padding newAgentAttachmentPadding = overrides.agentAttachmentPadding;
            if (newAgentAttachmentPadding != null) {
                this.agentAttachmentPadding = newAgentAttachmentPadding;
            }
            Padding newSystemAttachmentPadding = overrides.systemAttachmentPadding;
            if (newSystemAttachmentPadding != null) {
                this.systemAttachmentPadding = newSystemAttachmentPadding;
            }

            // Copied without a check, so the overrides' value always wins, including its default
            // of true.
            keepBubbleStyle = overrides.keepBubbleStyle;
        }

        public static class BubbleStyle {
            /**
             * A drawable of 0 marks "not set" for applyOverrides; tinted decides whether the
             * bubble color is applied to the drawable.
             */
            public int drawableRes = 0;
            public boolean tinted = true;
        }

        public static class Padding {
            /**
             * Immutable once built, so one Padding can be shared between styles after
             * applyOverrides copies the reference.
             */
            public final int left;
            public final int top;
            public final int right;
            public final int bottom;

            public Padding(int left, int top, int right, int bottom) {
                this.left = left;
                this.top = top;
                this.right = right;
                this.bottom = bottom;
            }
        }
    }

}
