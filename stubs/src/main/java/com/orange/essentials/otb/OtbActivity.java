// Stand-in for the trust-badge consent library (its maker's library, not used here): the trust-badge screen:
// one row per element, a switch on the toggable ones; a switch change is passed to the listeners.
package com.orange.essentials.otb;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.orange.essentials.otb.event.TrustBadgeElementListener;
import com.orange.essentials.otb.manager.TrustBadgeManager;
import com.orange.essentials.otb.model.Term;
import com.orange.essentials.otb.model.TrustBadgeElement;
import com.orange.essentials.otb.model.type.UserPermissionStatus;

public class OtbActivity extends AppCompatActivity implements TrustBadgeElementListener {
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        show();
    }

    private void show() {
        list.removeAllViews();
        for (final TrustBadgeElement element : TrustBadgeManager.INSTANCE.elements) {
            if (element.toggable) {
                Switch toggle = new Switch(this);
                toggle.setText(element.elementType.name());
                toggle.setChecked(element.userPermissionStatus == UserPermissionStatus.GRANTED);
                toggle.setOnCheckedChangeListener((button, checked) -> {
                    for (TrustBadgeElementListener listener : TrustBadgeManager.INSTANCE.eventListeners) {
                        listener.onChange(element, checked, OtbActivity.this);
                    }
                });
                list.addView(toggle);
            } else {
                TextView row = new TextView(this);
                row.setText(element.elementType.name());
                list.addView(row);
            }
        }
        for (Term term : TrustBadgeManager.INSTANCE.terms) {
            TextView title = new TextView(this);
            title.setText(term.titleRes);
            list.addView(title);
        }
    }

    /** Redraws the list after an element changed. */
    @Override
    public void onChange(TrustBadgeElement element, boolean granted, AppCompatActivity callingActivity) {
        show();
    }
}
