/*
 * Shows a WebView above a four-item menu. onCreate reads an optional "URL" extra, wires the views,
 * loads that address or START_URL, and highlights the first item. On the first launch it also
 * shows a permissions dialog and clears the AppData flag. Items one, three and four load fixed
 * pages in the same WebView, with a spinner that onPageFinished hides. Item two opens
 * SettingActivity.
 */
package de.lanvaro.modelcarworldapp.modules.main.activities;

import static de.lanvaro.modelcarworldapp.constants.Constants.DATEN_URL;
import static de.lanvaro.modelcarworldapp.constants.Constants.IMPRESSUM_URL;
import static de.lanvaro.modelcarworldapp.constants.Constants.START_URL;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import de.lanvaro.modelcarworldapp.AppData;
import de.lanvaro.modelcarworldapp.R;
import de.lanvaro.modelcarworldapp.modules.menu.MenuItemView;
import de.lanvaro.modelcarworldapp.modules.settings.SettingActivity;
import de.lanvaro.modelcarworldapp.utils.AlertUtils;

public class BrowserActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Address loaded on creation. The intent's "URL" extra replaces it when present.
     */
    private String mUrl = START_URL;

    private MenuItemView mMain;
    private MenuItemView mSettings;
    private MenuItemView mImpressum;
    private MenuItemView mDaten;

    private LinearLayout mMenuContainer;
    private ProgressBar mProgress;
    private WebView mWebView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_browser);
        // The order of this calls is important.
        getExtras();
        initUi();
        initMenu();
        setMenuItemEnabled(0);

        // isFirstStart reads true until it is stored, so the dialog appears on the first launch
        // and not again once false is saved.
        if (AppData.getInstance().isFirstStart()) {
            AlertUtils.showPermissionsDialog(this);
            AppData.getInstance().setFirstStart(false);
        }
    }

    /**
     * Initialize data coming form intent.
     */
    private void getExtras() {
        Intent calledFromIntent = getIntent();
        Bundle bundle = calledFromIntent.getExtras();

        if (bundle != null) {
            // Keeps the current value, START_URL, when the bundle has no "URL" key.
            mUrl = bundle.getString("URL", mUrl);
        }
    }

    /**
     * Initialize ui components.
     */
    private void initUi() {
        mMain = (MenuItemView) findViewById(R.id.menu_item_1);
        mSettings = (MenuItemView) findViewById(R.id.menu_item_2);
        mImpressum = (MenuItemView) findViewById(R.id.menu_item_3);
        mDaten = (MenuItemView) findViewById(R.id.menu_item_4);

        mMain.setOnClickListener(this);
        mSettings.setOnClickListener(this);
        mImpressum.setOnClickListener(this);
        mDaten.setOnClickListener(this);

        mMenuContainer = (LinearLayout) findViewById(R.id.menu_container);

        mProgress = (ProgressBar) findViewById(R.id.progressBar);

        mWebView = (WebView) findViewById(R.id.web_view);
        // JavaScript and DOM storage are switched on for every page the WebView shows.
        mWebView.getSettings().setJavaScriptEnabled(true);

        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);

        // Only onPageFinished is overridden, to hide the spinner that each load path shows before
        // calling loadUrl.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mProgress.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });

        mProgress.setVisibility(View.VISIBLE);
        mWebView.loadUrl(mUrl);
    }

    /**
     * Initialize menu item.
     */
    private void initMenu() {
        mMain.setIcon(R.mipmap.ic_home);
        mMain.setTitle(getString(R.string.main));

        mSettings.setIcon(R.mipmap.ic_settings);
        mSettings.setTitle(getString(R.string.settings));

        mImpressum.setIcon(R.mipmap.ic_impressum);
        mImpressum.setTitle(getString(R.string.impressum));

        mDaten.setIcon(R.mipmap.ic_daten);
        mDaten.setTitle(getString(R.string.daten));
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.menu_item_1:
                mProgress.setVisibility(View.VISIBLE);
                mWebView.loadUrl(START_URL);
                setMenuItemEnabled(0);
                break;
            // Highlights item two while the WebView keeps its current page underneath.
            case R.id.menu_item_2:
                startSettingsActivity();
                setMenuItemEnabled(1);
                break;
            case R.id.menu_item_3:
                mProgress.setVisibility(View.VISIBLE);
                mWebView.loadUrl(IMPRESSUM_URL);
                setMenuItemEnabled(2);
                break;
            case R.id.menu_item_4:
                mProgress.setVisibility(View.VISIBLE);
                mWebView.loadUrl(DATEN_URL);
                setMenuItemEnabled(3);
                break;
        }
    }

    /**
     * Index i counts children of mMenuContainer, so it must match the menu order in the layout.
     * For example, setMenuItemEnabled(2) dims all four items to alpha 0.5 and then sets child 2
     * back to 1. Every child is cast to MenuItemView, so the container must hold only such views.
     */
    private void setMenuItemEnabled(int i) {
        for (int j = 0; j < mMenuContainer.getChildCount(); j++) {
            MenuItemView menuItemView = (MenuItemView) mMenuContainer.getChildAt(j);
            menuItemView.getIcon().setAlpha(0.5f);
            menuItemView.getTitle().setAlpha(0.5f);
        }

        MenuItemView menuItemView = (MenuItemView) mMenuContainer.getChildAt(i);
        menuItemView.getIcon().setAlpha(1f);
        menuItemView.getTitle().setAlpha(1f);
    }

    /**
     * Start the SettingsActivity.
     */
    private void startSettingsActivity() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
    }
}
