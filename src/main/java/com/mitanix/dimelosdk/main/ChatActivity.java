package com.mitanix.dimelosdk.main;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.orange.myorange.ocd.R;

import app.chat.ChatUtils;
import app.chat.ui.ChatFragment;
import app.chat.ui.Mitanix;
import app.chat.ui.ToolbarClickListener;
import app.ui.ScreenFragment;
import app.chat.support.JwtUtils;

import java.util.concurrent.atomic.AtomicInteger;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * The {@link ChatActivity} wraps the {@link ChatFragment} in a full-screen activity with a configurable toolbar.
 */
public class ChatActivity extends AppCompatActivity implements androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Number of ChatActivity instances between onCreate and onDestroy; it is incremented in
     * onCreate and decremented in onDestroy, so a value above zero means a chat screen has not yet
     * been destroyed.
     */
    public static final AtomicInteger instanceCount = new AtomicInteger(0);

    public ChatFragment chatFragment;

    @Override
    public void onBackPressed() {
        // Back first closes an open attachment menu and stops there; the press reaches super.onBackPressed()
        // only when there was no menu to hide.
        if (chatFragment != null && chatFragment.hideAttachmentMenu()) return;
        super.onBackPressed();
    }

    public Mitanix sdk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instanceCount.incrementAndGet();
        setContentView(R.layout.mitanix_full_screen_chat);

        if(getIntent().getStringExtra("mitanix_jwt")!=null){
            if (!JwtUtils.isJwtValid(getIntent().getStringExtra("mitanix_jwt")))
                ChatUtils.logError("Error", "Expired signature");
        }

        // This branch runs when the JWT is missing or invalid and the API secret extra is present
        // but empty; a null secret skips it.
        if(!JwtUtils.isJwtValid(getIntent().getStringExtra("mitanix_jwt")) && getIntent().getStringExtra("mitanix_api_secret") != null && getIntent().getStringExtra("mitanix_api_secret").isEmpty()) {
            if (NavUtils.getParentActivityIntent(this) == null) onBackPressed();
            else NavUtils.navigateUpFromSameTask(ChatActivity.this);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tagged fragment is looked up before one is created, so a recreated activity reuses
        // the attached instance instead of adding a second one. Its pendingData keeps the Mitanix
        // across recreation.
        ScreenFragment captureFragment = (ScreenFragment) fragmentManager.findFragmentByTag("mitanix_chat_activity_retained_fragment");
        if (captureFragment == null) {
            captureFragment = new ScreenFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Container id 0 adds the fragment without a view; it only carries retained data.
            transaction.add(0, captureFragment, "mitanix_chat_activity_retained_fragment");
            transaction.commit();
        }
        if (captureFragment.pendingData == null)
            captureFragment.pendingData = Mitanix.instanceOrInit(ChatActivity.this);

        sdk = (Mitanix) captureFragment.pendingData;

        // The SDK is configured only when both extras exist and there is either a JWT or a
        // non-empty secret; otherwise the instance keeps its earlier configuration.
        if (getIntent().hasExtra("mitanix_jwt") && getIntent().hasExtra("mitanix_api_secret")
                && (getIntent().getStringExtra("mitanix_jwt")!=null || !getIntent().getStringExtra("mitanix_api_secret").isEmpty()))
            sdk.configure(getIntent().getStringExtra("mitanix_device_token"), getIntent().getStringExtra("mitanix_api_key"), getIntent().getBooleanExtra("mitanix_debug", false), getIntent().getStringExtra("mitanix_api_secret"), getIntent().getStringExtra("mitanix_domain_name"), getIntent().getStringExtra("mitanix_host_name"), getIntent().getStringExtra("mitanix_messageContext_info"), getIntent().getStringExtra("mitanix_authentication_info"), getIntent().getStringExtra("mitanix_user_identifier"), getIntent().getStringExtra("mitanix_user_name"), getIntent().getStringExtra("mitanix_jwt"));

        FragmentManager chatFragmentManager = getSupportFragmentManager();
        // The same tag lookup keeps a recreated activity from stacking a second ChatFragment.
        chatFragment = (ChatFragment) chatFragmentManager.findFragmentByTag("mitanix_activity_chat_fragment");
        if (chatFragment == null) {
            chatFragment = new ChatFragment();
            FragmentTransaction transaction = chatFragmentManager.beginTransaction();
            transaction.add(R.id.chat_container, chatFragment, "mitanix_activity_chat_fragment");
            transaction.commit();
        }
        toolbar = findViewById(R.id.toolbar);
        ChatFragment.ChatStyle chatStyle = chatFragment.getStyle();
        // The style is initialized before the listener overrides and the toolbar colours below
        // read it.
        chatStyle.applyResources(getApplicationContext(), getResources());

        final Mitanix.Hook instanceListener = Mitanix.getInstance().listener;

        // with a listener registered, the bubbles use the plain bubble drawables and wrap their content
        if (instanceListener != null) {
            chatStyle.userBubble.drawableRes = R.drawable.chat_user_bubble;
            chatStyle.userBubble.tinted = false;
            chatStyle.userTextBubbleHeight = -2;
            chatStyle.userAttachmentBubble.drawableRes = R.drawable.chat_user_bubble;
            chatStyle.userAttachmentBubble.tinted = false;
            chatStyle.userAttachmentBubbleHeight = -2;
            chatStyle.agentBubble.drawableRes = R.drawable.chat_agent_bubble;
            chatStyle.agentBubble.tinted = false;
            chatStyle.agentTextBubbleHeight = -2;
            chatStyle.agentAttachmentBubble.drawableRes = R.drawable.chat_agent_bubble;
            chatStyle.agentAttachmentBubble.tinted = false;
            chatStyle.agentAttachmentBubbleHeight = -2;
            chatStyle.systemBubble.drawableRes = R.drawable.chat_agent_bubble;
            chatStyle.systemBubble.tinted = false;
            chatStyle.botTextBubbleHeight = -2;
            chatStyle.systemAttachmentBubble.drawableRes = R.drawable.chat_agent_bubble;
            chatStyle.systemAttachmentBubble.tinted = false;
            chatStyle.botAttachmentBubbleHeight = -2;
        }

        toolbar.setTitleTextColor(chatStyle.navigationBarTitleColor);

        if (chatStyle.changeListener != null)
            chatStyle.changeListener.run();

        Bundle extras = getIntent().getExtras();
        // The toolbar is hidden only when "addActionBar" is present and false; a missing extra
        // leaves it shown.
        if (extras != null && extras.containsKey("addActionBar") && !extras.getBoolean("addActionBar")) {
            toolbar.setVisibility(View.GONE);
        } else {
            setSupportActionBar(toolbar);
            // These are looked up by name in the host app's resources. getIdentifier returns 0
            // when a name is not defined, so each one is optional.
            int backgroundColor = getResources().getIdentifier("mitanix_toolbar_background_color", "color", getPackageName());
            int ressourceTint = getResources().getIdentifier("mitanix_toolbar_background_drawable_tint", "color", getPackageName());
            int backgroundResource = getResources().getIdentifier("mitanix_toolbar_background_drawable", "drawable", getPackageName());
            if (backgroundResource != 0 && getSupportActionBar() != null) {
                Drawable drawable;
                if (ressourceTint != 0) {
                    drawable = DrawableCompat.wrap(getDrawable(backgroundResource));
                    drawable.setTint(ContextCompat.getColor(this, ressourceTint));
                } else {
                    drawable = getDrawable(backgroundResource);
                }
                ImageView imageView = toolbar.findViewById(R.id.myToolbarBackground);
                imageView.setImageDrawable(drawable);
            }

            if (backgroundColor != 0) {
                toolbar.setBackgroundColor(ContextCompat.getColor(this, backgroundColor));
            }
            // The theme's colorPrimary, then blue_500, is used only when neither a colour nor a
            // drawable is configured. With only a drawable, no background colour is set.
            if (backgroundColor == 0 && backgroundResource == 0) {
                TypedValue colorPrimary = new TypedValue();
                if (getTheme().resolveAttribute(R.attr.colorPrimary, colorPrimary, true)) {
                    toolbar.setBackgroundColor(colorPrimary.data);
                } else {
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_500));
                }
            }
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toolbar.setNavigationOnClickListener(new ToolbarClickListener(this));
                int navigationIcon = getResources().getIdentifier("mitanix_navigation_icon", "drawable", getPackageName());
                if (navigationIcon != 0) {
                    toolbar.setNavigationIcon(navigationIcon);
                }
            }

            // The title is shown unless a "mitanix_toolbar_display_title" bool exists and is false.
            int shouldDisplayTitle = getResources().getIdentifier("mitanix_toolbar_display_title", "bool", getPackageName());
            if (shouldDisplayTitle != 0 && !getResources().getBoolean(shouldDisplayTitle)) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            } else {
                getSupportActionBar().setDisplayShowTitleEnabled(true);

                int title = getResources().getIdentifier("mitanix_toolbar_title", "string", getPackageName());
                if (title != 0) {
                    getSupportActionBar().setTitle(getString(title));
                    if (chatFragment.getStyle()!=null && chatFragment.getStyle().navigationBarTitleFont != null) {
                        // The title view is taken as the toolbar's second child. The font is
                        // applied only when a title string resource exists.
                        TextView titleTextView = (TextView) toolbar.getChildAt(1);
                        titleTextView.setTypeface(chatFragment.getStyle().navigationBarTitleFont);
                    }
                }
            }
        }
    }

    public Toolbar toolbar;

    @Override
    public void onDestroy() {
        instanceCount.decrementAndGet();
        chatFragment = null;
        super.onDestroy();
    }
}
