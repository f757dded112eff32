/*
 * A TextView whose typeface is loaded from the app assets under "fonts/". The name comes from the
 * custom font attribute in XML, or from a later call to setFont. The single-argument constructor
 * applies no font.
 */
package de.lanvaro.modelcarworldapp.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import de.lanvaro.modelcarworldapp.R;

/**
 * TextView, welches eine Schriftart als Attribut verwenden kann
 */

public class FrontTextView extends TextView {
    public FrontTextView(Context context) {
        super(context);
    }

    public FrontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initTextFont(attrs);
    }

    public FrontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initTextFont(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FrontTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initTextFont(attrs);
    }

    /**
     * Liest die Schriftart aus den XML-Attributen
     *
     * @param attrs Map der XML-Attribute
     */
    private void initTextFont(AttributeSet attrs) {
        // Passing 0 for both style defaults means the constructor's defStyleAttr is not used when
        // reading the font.
        TypedArray typedArray = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.TextViewFont, 0, 0);

        try {
            String font = typedArray.getString(R.styleable.TextViewFont_font);

            // A missing attribute yields null, so the path ends in "null".
            this.setFont(font);
        } finally {
            // Recycling in finally returns the TypedArray to the pool, whatever setFont does.
            typedArray.recycle();
        }
    }

    /**
     * Setzt die Schriftart für die TextView
     *
     * @param font Name der Schriftart mit Dateiendung
     */
    public void setFont(String font) {
        try {
            // The name must include the extension; for example, "Roboto.ttf" loads
            // assets/fonts/Roboto.ttf. Any failure is swallowed, and the current typeface stays.
            Typeface tf = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/" + font);
            this.setTypeface(tf);
        } catch (Exception ignored) {
        }
    }
}
