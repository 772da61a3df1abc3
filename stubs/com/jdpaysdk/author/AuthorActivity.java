// Stand-in for the JD Pay authorisation screen (not served): closes at once as cancelled; nothing is authorised or paid.
package com.jdpaysdk.author;

import android.app.Activity;
import android.os.Bundle;

public class AuthorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
