/*
 * Compound menu entry: inflating view_menu_item into itself gives it an icon and a title, which
 * BrowserActivity fills in and fades through the getters.
 */
package de.lanvaro.modelcarworldapp.modules.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.lanvaro.modelcarworldapp.R;

public class MenuItemView extends LinearLayout {

    private ImageView mIcon;
    private TextView mTitle;

    /**
     * Only the XML-inflation constructor exists, so the view can only be created from a layout
     * file.
     */
    public MenuItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initComponent();
    }

    private void initComponent() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This view is the parent, so the layout's children attach directly to it and the two
        // lookups below can find them.
        inflater.inflate(R.layout.view_menu_item, this);
        mIcon = (ImageView) findViewById(R.id.menu_item_image);
        mTitle = (TextView) findViewById(R.id.menu_item_text);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setIcon(int resId) {
        mIcon.setImageResource(resId);
    }

    public ImageView getIcon() {
        return mIcon;
    }

    public TextView getTitle() {
        return mTitle;
    }
}
