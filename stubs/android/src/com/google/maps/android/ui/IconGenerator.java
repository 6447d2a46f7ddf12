// Stand-in for com.google.maps.android.ui.IconGenerator (android-maps-utils, built on
// play-services-maps, whose map needs Google Play services, which Robolectric lacks): draws its
// content view, with the text put in the view's TextView of id amu_text, into a bitmap. Without a
// content view the content is a bare TextView, where the library has a bubble.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Lacks the library's rotation, style and colour setters.
 */
public class IconGenerator {
    private final Context context;
    private final FrameLayout container;
    private TextView textView;

    public IconGenerator(Context context) {
        this.context = context;
        container = new FrameLayout(context);
        textView = new TextView(context);
        container.addView(textView);
    }

    public void setBackground(Drawable background) {
        container.setBackground(background);
    }

    public void setContentView(View contentView) {
        container.removeAllViews();
        container.addView(contentView);
        int id = context.getResources().getIdentifier("amu_text", "id", context.getPackageName());
        View text = contentView.findViewById(id);
        textView = text instanceof TextView ? (TextView) text : null;
    }

    public Bitmap makeIcon(CharSequence text) {
        if (textView != null) textView.setText(text);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(unspecified, unspecified);
        // Clamped to one pixel, so an empty view still gives a bitmap; the library passes zero to
        // createBitmap, which throws.
        int width = Math.max(1, container.getMeasuredWidth());
        int height = Math.max(1, container.getMeasuredHeight());
        container.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(bitmap));
        return bitmap;
    }
}
