/*
 * Shrinks ViewPager2 pages to 80% width, and to 74% height at centre falling to 60% one page away.
 */
package app.config;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class CarouselPageTransformer implements ViewPager2.PageTransformer {
    public CarouselPageTransformer() {
    }

    @Override
    public final void transformPage(View page, float position) {
        page.setScaleY(0.6f + ((1 - Math.abs(position)) * 0.14f));
        page.setScaleX(0.8f);
    }
}
