/*
 * The URL comes from the "link" extra that start() puts in the intent, and is loaded with
 * JavaScript enabled. Navigation is handled by a plain WebViewClient, so pages keep loading inside
 * this view. The back key and the toolbar arrow behave differently: back steps through the page
 * history, while the arrow closes at once.
 */
package com.jalroza.edcr.tm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shows the web portal page given under "link" inside the app; links open in the same view and
 * back goes back in the page history first.
 */
public class WebPanelActivity extends AppCompatActivity {

    @BindView(R.id.webView)
    WebView webView;

    public static void start(Context context, String link) {
        Intent intent = new Intent(context, WebPanelActivity.class);
        intent.putExtra("link", link);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_panel);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Web Panel");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, a clicked link would be passed to another app instead of
        // loading here.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("link"));
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only when the WebView has no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow closes the screen even when the page history is not empty.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
