/*
 * Shows a restaurant website in a WebView and sends some links out to other apps. onCreate
 * inflates the layout, finds the WebView and installs an anonymous WebViewClient that checks each
 * URL the page navigates to against a fixed list of prefixes. It then loads the start page and
 * turns on JavaScript. A matching link goes to the system as an intent. When no app can handle it,
 * most branches load a fallback home page in the same WebView instead. The back key first steps
 * back through the WebView's history and only then leaves the activity.
 */
package com.example.sshyderabadbiriyaninew;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    /**
     * Set once in onCreate. Both onBackPressed and the link handler read it, so neither must run
     * before onCreate has assigned it.
     */
    private WebView mywebView;

    /**
     * The client must be installed before the first loadUrl so that links from the start page pass
     * through the prefix checks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.mywebView = findViewById(R.id.webview);
        this.mywebView.setWebViewClient(new WebViewClient() {
            // Known social and ordering links open in their apps; the web page is the fallback.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if ((url != null && url.startsWith("whatsapp://")) || (url != null && url.startsWith("https://api.whatsapp.com/"))) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        MainActivity.this.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        // Returning true stops the WebView from loading the original URL. It loads
                        // this generic page instead, because no installed app accepted the intent.
                        MainActivity.this.mywebView.loadUrl("https://web.whatsapp.com/");
                        return true;
                    }
                }
                if ((url != null && url.startsWith("fb://")) || (url != null && url.startsWith("https://www.facebook.com/"))) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        MainActivity.this.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        MainActivity.this.mywebView.loadUrl("https://facebook.com/");
                        return true;
                    }
                }
                // Mail links use ACTION_SENDTO rather than ACTION_VIEW. If no app can take the
                // intent, the link is consumed with no fallback page and nothing visible happens.
                if (url != null && url.startsWith("mailto:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse(url));
                        MainActivity.this.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        return true;
                    }
                }
                if (url != null && url.startsWith("https://www.youtube.com/")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        MainActivity.this.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        MainActivity.this.mywebView.loadUrl("https://www.youtube.com/");
                        return true;
                    }
                }
                if (url != null && url.startsWith("https://twitter.com/")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        MainActivity.this.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        MainActivity.this.mywebView.loadUrl("https://twitter.com/");
                        return true;
                    }
                }
                if (url != null && url.startsWith("https://www.instagram.com/")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        MainActivity.this.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        MainActivity.this.mywebView.loadUrl("https://www.instagram.com/");
                        return true;
                    }
                }
                if (url != null && url.startsWith("https://sharechat.com/")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        MainActivity.this.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        MainActivity.this.mywebView.loadUrl("https://sharechat.com/");
                        return true;
                    }
                }
                if ((url != null && url.startsWith("https://t.me/")) || (url != null && url.startsWith("https://telegram.me/share/"))) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        MainActivity.this.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        MainActivity.this.mywebView.loadUrl("https://www.telegram.org/");
                        return true;
                    }
                } else if (url != null && url.startsWith("https://www.justbiryani.app/")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        MainActivity.this.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        MainActivity.this.mywebView.loadUrl("https://www.justbiryani.app/brand/4/example-restaurant");
                        return true;
                    }
                } else {
                    // Any URL with no matching prefix, including a null one, goes to the default
                    // WebViewClient behaviour, so the WebView navigates to it itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        // The page loads asynchronously. The JavaScript setting on the next line is applied to the
        // same WebView's settings object.
        this.mywebView.loadUrl("https://restaurant.example/app/");
        this.mywebView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Back navigation first moves through the pages visited inside the WebView. Only when there is
     * no history left does the activity handle the key itself.
     */
    @Override
    public void onBackPressed() {
        if (this.mywebView.canGoBack()) {
            this.mywebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * This client is a separate, simpler link policy. It sends mailto, sms, tel and whatsapp
     * schemes to an ACTION_VIEW intent and silently ignores a missing handler. Other URLs are
     * loaded explicitly in the WebView that was passed in.
     */
    public class mywebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Unlike the anonymous client, this one calls startsWith without a null check, so it
            // assumes url is never null.
            if (url.startsWith("mailto:") || url.startsWith("sms:") || url.startsWith("tel:") || url.startsWith("whatsapp:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    MainActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                return true;
            }
            // The URL is loaded directly and false is then returned, so the WebView is asked to
            // show the same URL twice.
            view.loadUrl(url);
            return false;
        }
    }
}
