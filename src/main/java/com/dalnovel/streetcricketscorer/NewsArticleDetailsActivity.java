/*
 * Sets up a news screen whose custom toolbar back icon finishes the activity, then loads the
 * launching intent's URL into a JavaScript-enabled WebView and shows a progress bar while each
 * page loads.
 */
package com.dalnovel.streetcricketscorer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Shows the web page of a post's article (extra "url") inside the app; links on the page open in
 * the same view.
 */
public class NewsArticleDetailsActivity extends AppCompatActivity {

    Toolbar mToolbar;
    ImageView img_back;
    TextView titleBar;
    ProgressBar progressbar;
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_article_details);

        mToolbar = findViewById(R.id.customToolbar);
        setSupportActionBar(mToolbar);
        // Clears the action bar's own title so the toolbar shows only the custom text view set to
        // "News" below.
        getSupportActionBar().setTitle(null);
        img_back = findViewById(R.id.img_back);
        titleBar = findViewById(R.id.toolbar_title);
        progressbar = findViewById(R.id.progressbar);
        webview = findViewById(R.id.webview);

        titleBar.setText("News");
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle extras = getIntent().getExtras();
        // Without extras the method returns before the web view is configured or loaded, so the
        // screen stays blank.
        if (extras == null) return;
        String url = extras.getString("url");

        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start, including pages reached by following links, shows the bar
                // again.
                progressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressbar.setVisibility(View.GONE);
            }
        });
        // The client is installed before loading, so the first page's start and finish callbacks
        // also toggle the progress bar.
        webview.loadUrl(url);
    }
}
