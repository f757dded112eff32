/*
 * Shows the text of one push message: the screen inflates its layout and copies the intent's
 * string extra under the messaging service's MESSAGE_KEY into the message view.
 */
package de.lanvaro.modelcarworldapp.modules.notifications.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import de.lanvaro.modelcarworldapp.R;
import de.lanvaro.modelcarworldapp.modules.notifications.utils.MyFirebaseMessagingService;

public class MessageActivity extends AppCompatActivity {

    private TextView mMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        mMessage = (TextView) findViewById(R.id.message);
        // Without that extra getStringExtra gives null, which TextView shows as empty text.
        mMessage.setText(getIntent().getStringExtra(MyFirebaseMessagingService.MESSAGE_KEY));
    }
}
