/*
 * Wraps one inflated carousel item and caches its ImageView, found by id once at construction; the
 * Kotlin check throws if the layout lacks that view.
 */
package app.config;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldazo.auxacremotecontrol.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.imageView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.imageView = (ImageView) findViewById;
    }
}
