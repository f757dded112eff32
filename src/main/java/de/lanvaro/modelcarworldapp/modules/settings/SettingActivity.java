/*
 * Settings screen with one checkbox tied to AppData's push flag. It starts from the stored value
 * and writes each change back, and MyFirebaseMessagingService reads that flag before showing a
 * notification.
 */
package de.lanvaro.modelcarworldapp.modules.settings;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import de.lanvaro.modelcarworldapp.AppData;
import de.lanvaro.modelcarworldapp.R;

public class SettingActivity extends AppCompatActivity {

    private CheckBox mPushCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mPushCheck = (CheckBox) findViewById(R.id.checkBox);
        // The stored state is set before the listener is attached, so loading it does not write
        // back to AppData.
        mPushCheck.setChecked(AppData.getInstance().isPushEnabled());
        mPushCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                AppData.getInstance().setPushEnabled(isChecked);
            }
        });
    }
}
