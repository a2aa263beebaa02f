package com.zenletor.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

import org.json.JSONObject;

/**
 * Forwards App Link paths to page functions over the Capacitor bridge, both at launch and while
 * already open.
 */
public class MainActivity extends BridgeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent call comes first so the bridge exists before a link is forwarded.
        super.onCreate(savedInstanceState);
        
        // Handle App Links when app is first launched
        handleAppLinkIntent(getIntent());
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        
        // Handle App Links when app is already open
        handleAppLinkIntent(intent);
    }
    
    /**
     * A null intent, data or path, or a path other than /user/ or /join/, does nothing.
     */
    private void handleAppLinkIntent(Intent intent) {
        if (intent == null) return;
        
        Uri data = intent.getData();
        if (data == null) return;
        
        // Get the path from the intent
        String path = data.getPath();
        if (path == null) return;
        
        // Handle user links
        if (path.startsWith("/user/")) {
            // Every "/user/" is removed, so "/user/abc" gives "abc".
            String userId = path.replace("/user/", "");
            // Call the existing JavaScript function with the value as an escaped string literal
            bridge.eval("window.handleAppLink && window.handleAppLink(" + JSONObject.quote(userId) + ")", null);
        }
        // Handle club join links
        else if (path.startsWith("/join/")) {
            String joinCode = path.replace("/join/", "");
            // Call the existing JavaScript function with the value as an escaped string literal
            bridge.eval("window.handleClubJoinLink && window.handleClubJoinLink(" + JSONObject.quote(joinCode) + ")", null);
        }
    }
}
